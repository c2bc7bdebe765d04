/*
 * Keeps a button's text size in step with font-scale changes. On attach it records the current
 * pixel size and registers with the RefreshManager obtained from MyFactory. Each onChanged passes
 * that recorded size to FontSizeUtils.setTextScale, the first window focus applies it once, and
 * detaching unregisters the view.
 */
package com.alvaza.chatroom.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import cm.belrito.core.MyFactory;
import app.event.observer.ChangeListener;
import app.event.observer.RefreshManager;
import app.chatroom.util.FontSizeUtils;

public class ChangeFontChatButton extends AppCompatButton implements ChangeListener {
    /**
     * Pixel size returned by getTextSize, re-read on every attach; onChanged always scales from
     * this value, not from the size currently shown.
     */
    public float originalTextSize;

    public ChangeFontChatButton(Context context) {
        this(context, null);
    }

    @Override
    public void onChanged() {
        FontSizeUtils.setTextScale(this, originalTextSize);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        originalTextSize = getTextSize();
        MyFactory.getSharedInstance().createInstance(RefreshManager.class).addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MyFactory.getSharedInstance().createInstance(RefreshManager.class).removeListener(this);
    }

    //true: 已经缩放过
    public boolean fontApplied;

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus && !fontApplied) {
            fontApplied = true;
            onChanged();
        }
    }

    public ChangeFontChatButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeFontChatButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
