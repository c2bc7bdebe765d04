// Stand-in for the maker's scene SDK: the lock screen's page, which follows a sideways slide of the finger and
// unlocks when let go past a third of its width; a shorter slide springs back.
package cm.scene2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private OnUnlockListener mListener;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnUnlockListener(OnUnlockListener listener) {
        mListener = listener;
    }

    /** Takes the touch from the children (the news list) once the finger moves more sideways than up or down. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - mDownX;
            return dx > mTouchSlop && dx > Math.abs(ev.getRawY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = Math.max(0, ev.getRawX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                if (dx > getWidth() / 3f && mListener != null) {
                    mListener.onUnlock();
                } else {
                    setTranslationX(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                return true;
            default:
                return true;
        }
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
