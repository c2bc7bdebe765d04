/*
 * A single tab widget that inflates view_tab into itself and keeps its icon view and name label.
 * It holds a normal and a selected icon resource and text colour, and setState applies one pair.
 * The colour and icon setters only store values, which show on the next setState call. The
 * convenience constructors chain to the one-argument constructor first, so the layout is inflated
 * before the name or visibility is set.
 */
package com.alvaza.chatroom.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.chatroom.app.R;

public class MainTabView extends FrameLayout {

    /**
     * Used by setState(false); like the other three style fields, it stays 0 until a constructor
     * or setter assigns it.
     */
    @DrawableRes
    public int normalIconRes;
    @DrawableRes
    public int selectedIconRes;
    @ColorInt
    public int normalColor;
    @ColorInt
    public int selectedColor;
    public String name;

    public ImageView iconView;
    public TextView nameView;

    public MainTabView(@NonNull Context context) {
        this(context, null);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name,
                       int normalColor, int selectedColor) {
        // Runs initViews through the constructor chain first, so setName below finds nameView and
        // shows the text.
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name,
                       int normalColor, int selectedColor, int nameVisibility) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // Passed straight to View.setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE, for
        // example GONE for an icon-only tab.
        setNameVisibility(nameVisibility);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_tab, this);
        iconView = findViewById(R.id.iv_tab);
        nameView = findViewById(R.id.tv_tab);
    }

    public String getName() {
        return name;
    }

    /**
     * The name is kept even when the label is missing; the text changes only if nameView exists.
     */
    public void setName(String name) {
        this.name = name;
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setNameVisibility(int visibility) {
        if (nameView == null) {
            return;
        }
        nameView.setVisibility(visibility);
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalIconRes(@DrawableRes int normalIconRes) {
        this.normalIconRes = normalIconRes;
    }

    public void setSelectColor(@ColorInt int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedIconRes(@DrawableRes int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    /**
     * MainTabLayout calls this with true for the chosen tab and false for all others. The nameView
     * check guards both the icon and the colour update.
     */
    public void setState(boolean selected) {
        if (nameView == null) {
            return;
        }
        if (selected) {
            iconView.setImageResource(selectedIconRes);
            nameView.setTextColor(selectedColor);
        } else {
            iconView.setImageResource(normalIconRes);
            nameView.setTextColor(normalColor);
        }
    }
}
