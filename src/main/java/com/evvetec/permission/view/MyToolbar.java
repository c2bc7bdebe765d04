/*
 * A toolbar made of a close icon, a title and right-hand text, inflated from a layout and filled
 * from the mytoolbar_title and mytoolbar_right_text XML attributes. By default the close icon
 * calls onBackPressed on the host activity; setOnClickCloseListener replaces that, and the setters
 * change the texts after inflation.
 */
package com.evvetec.permission.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetec.permission.R;

public class MyToolbar extends FrameLayout {
    public ImageView closeIcon;    //关闭图标
    public TextView titleText;     //标题文本
    public TextView rightText;     //右侧文本

    public MyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_toolbar, this);
        closeIcon = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_right);

        // Acts only when the view was created with an Activity context; with any other context,
        // including a wrapper around an activity, the default click does nothing.
        closeIcon.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        String title = ta.getString(R.styleable.MyToolbar_mytoolbar_title);
        // An empty or missing attribute leaves the text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        String rightTxt = ta.getString(R.styleable.MyToolbar_mytoolbar_right_text);
        if (!TextUtils.isEmpty(rightTxt)) {
            rightText.setText(rightTxt);
        }

        ta.recycle();

    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        // A null listener is ignored, so the default back behavior stays and the handler cannot be
        // cleared through this method.
        if (listener != null) {
            closeIcon.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        // As with the close icon, null is ignored and any existing right-text handler is kept.
        if (listener != null) {
            rightText.setOnClickListener(listener);
        }
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
