/*
 * Shows a fix icon only while the auto-task manager reports items to fix, wobbles it to draw
 * attention and, the first time, shows a hint popup beside it. init must be called with a
 * LifecycleOwner: it registers this view as the manager's listener, hooks the owner's destroy
 * event for cleanup and asks for an asynchronous list refresh, whose result arrives in
 * onFixItemListRefresh. A click closes the popup, opens FixPermissionActivity with the "main"
 * source and records a click event.
 */
package com.evvetec.permission.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.utils.UtilsSize;
import cm.lib.utils.UtilsSp;

import com.evvetec.permission.FixPermissionActivity;
import com.evvetec.permission.R;
import com.evvetec.permission.bean.FixItem;
import cm.belrito.core.MyFactory;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgr;
import com.evvetec.permission.core.autoTask.intf.IAutoTaskMgrListener;

import java.util.List;

import lib.guide.fix.stat.FixImageEvents;
import lib.guide.fix.text.PermissionTexts;

/**
 * 显示修复图标
 */
public class FixImageView extends AppCompatImageView implements IAutoTaskMgrListener {

    public PopupWindow mPopupWindow;
    public ObjectAnimator mAnimator;

    /**
     * Posted rather than run directly, so the animator and pivot are set up on a later turn of the
     * UI message queue; kept as a field so destroy cleanup can remove it while it is still
     * pending.
     */
    public Runnable rotationRunnable = () -> startRotationAnimation();

    public FixImageView(Context context) {
        this(context, null);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setImageResource(R.drawable.fix_in);

        setOnClickListener(this::onViewClicked);

    }

    public void init(@NonNull LifecycleOwner owner) {
        IAutoTaskMgr mgr = MyFactory.getInstance().createInstance(IAutoTaskMgr.class);
        mgr.addListener(owner, this);
        // The observer captures mgr so that destroy cleanup unregisters from the same manager
        // instance that was registered above.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(mgr, source, event));
        mgr.refreshFixListAsync();
    }

    private void onViewClicked(View view) {
        onClick();
    }

    private void startRotationAnimation() {
        // Keyframes 0, -30, 0, 30, 0 degrees swing the icon left and then right; with a repeat
        // count of 2 the swing plays three times, 3 x 600 ms = 1800 ms in all.
        mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, -30, 0, 30, 0);

        setPivotX(getMeasuredWidth() / 2f);//旋转中心设置在中心
        setPivotY(getMeasuredHeight() / 2f);//旋转中心设置在中心
        mAnimator.setRepeatCount(2);
        mAnimator.setDuration(600L);
        mAnimator.start();
    }

    public void onClick() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        FixPermissionActivity.start(getContext(), "main");

        FixImageEvents.onFixImageClicked();
    }

    @Override
    public void onTaskFinish() {

    }

    @Override
    public void onFixItemListRefresh(List<FixItem> items) {
        // A null or empty list hides the icon; any item shows it and restarts the wobble.
        boolean needFixHomePage = items != null && items.size() > 0;
        if (needFixHomePage) {
            setVisibility(VISIBLE);
            startRightIconAnim();

            showPopupWindow();
        } else {
            setVisibility(GONE);
        }
    }

    private void showPopupWindow() {
        try {
            // The flag is cleared before the popup is built, so the hint appears at most once for
            // the stored preferences, even if building or showing it throws below.
            if (UtilsSp.getBoolean("show_fix_popup", true)) {
                UtilsSp.putBoolean("show_fix_popup", false);
                View view = View.inflate(getContext(), R.layout.layout_fix_pop, null);
                TextView contentView = view.findViewById(R.id.tv_content);
                contentView.setText(PermissionTexts.getInstance().getFixPopupText());
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int xOff = UtilsSize.dpToPx(getContext(), 7);
                int yOff = UtilsSize.dpToPx(getContext(), 70);
                // Placed at the window's top end corner, 7 dp in from the side and 70 dp down;
                // this view is passed only to supply the window.
                mPopupWindow.showAtLocation(this, Gravity.TOP | Gravity.END, xOff, yOff);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onLifecycleEvent(IAutoTaskMgr mgr, LifecycleOwner owner, Lifecycle.Event event) {
        // Cleanup undoes what init and startRightIconAnim set up: the manager listener, a wobble
        // still waiting in the queue and a wobble still running.
        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
            mgr.removeListener(this);

            removeCallbacks(rotationRunnable);
            //释放资源
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }
    }

    private void startRightIconAnim() {
        // A running wobble is cancelled before the next one is posted, because each refresh with
        // items creates a new animator on the same rotation property.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        post(rotationRunnable);
    }
}
