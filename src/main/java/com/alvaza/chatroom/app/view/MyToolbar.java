/*
 * Title bar that inflates layout_toolbar and exposes its left icon, title, right text and right
 * icon. The constructor reads the MyToolbar styled attributes to replace the icons, set the title,
 * right text and title colour, and optionally pad the content below the status bar. By default the
 * left icon calls the hosting Activity's onBackPressed. Public setters change each part later, and
 * the click setters ignore null so existing handlers remain.
 */
package com.alvaza.chatroom.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.logic.utils.ScreenUtils;

import com.alvaza.chatroom.app.R;

public class MyToolbar extends FrameLayout {

    public ImageView iconLeft;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivRight;

    public MyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_toolbar, this);
        iconLeft = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        // Default close behaviour; a non-null listener passed to setOnClickCloseListener replaces
        // it.
        iconLeft.setOnClickListener((v) -> {
            goBack();
        });
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        // Attribute icons replace the layout's images only when given; otherwise the inflated
        // drawables stay.
        Drawable left = ta.getDrawable(R.styleable.MyToolbar_mytoolbar_left_icon);
        if (left != null) {
            iconLeft.setImageDrawable(left);
        }
        Drawable right = ta.getDrawable(R.styleable.MyToolbar_mytoolbar_right_icon);
        if (right != null) {
            ivRight.setImageDrawable(right);
        }
        String title = ta.getString(R.styleable.MyToolbar_mytoolbar_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The colour is read as a string for Color.parseColor, so it must be a form like
        // "#RRGGBB", "#AARRGGBB" or a colour name; an unparseable value throws during inflation.
        // Without a value, the title is white.
        String titleColor = ta.getString(R.styleable.MyToolbar_mytoolbar_title_color);
        if (!TextUtils.isEmpty(titleColor)) {
            tvTitle.setTextColor(Color.parseColor(titleColor));
        } else {
            tvTitle.setTextColor(Color.WHITE);
        }

        String rightText = ta.getString(R.styleable.MyToolbar_mytoolbar_right_text);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
        boolean addStatusHeight = ta.getBoolean(R.styleable.MyToolbar_mytoolbar_add_status_bar_height, false);
        if (addStatusHeight) {
            // Adds the status bar height on top of any existing top padding, so the toolbar's
            // content starts below the status bar when drawn under it.
            setPadding(getPaddingLeft(), getPaddingTop() + ScreenUtils.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
        }
        // Recycled after the last read; the TypedArray must not be used after this.
        ta.recycle();
    }

    public void goBack() {
        try {
            Context context = getContext();
            // Only a context that is itself an Activity goes back; a wrapper such as
            // ContextThemeWrapper does nothing, and any exception from onBackPressed is swallowed.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } catch (Exception ignored) {

        }
    }

    public void triggerRightClick() {
        // Runs whatever click listener tvRight has, as if it had been tapped.
        tvRight.performClick();
    }

    public ImageView getIvClose() {
        return iconLeft;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public String getTitle() {
        // Returns an empty string rather than failing when the title view is absent.
        if (tvTitle == null) return "";
        return tvTitle.getText().toString();
    }

    public void setLeftIcon(Drawable drawable) {
        iconLeft.setImageDrawable(drawable);
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        // Null is ignored, so the default goBack handler stays in place.
        if (listener != null) {
            iconLeft.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (listener != null) {
            tvRight.setOnClickListener(listener);
        }
    }

    public void setOnRightIvClickListener(OnClickListener listener) {
        if (listener != null) {
            ivRight.setOnClickListener(listener);
        }
    }

    public void setOnRightIvVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setRightIcon(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTitleColor(int colorId) {
        // Expects a colour resource id resolved through Resources.getColor, not an ARGB colour
        // value.
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    public void setTitleSize(float sp) {
        // TextView.setTextSize(float) reads the value in sp, so 18 means 18sp.
        tvTitle.setTextSize(sp);
    }
}
