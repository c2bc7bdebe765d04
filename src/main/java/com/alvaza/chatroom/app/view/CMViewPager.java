/*
 * Gates both touch entry points on one flag. With noScroll set, the pager neither takes touches
 * from its pages nor handles its own, so swipes do nothing while setCurrentItem still works.
 */
package com.alvaza.chatroom.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe can be switched off; pages then change only from code.
 */
public class CMViewPager extends ViewPager {
    private boolean noScroll = false;

    public CMViewPager(Context context) {
        super(context);
    }

    public CMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is set, the super call is skipped altogether.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
