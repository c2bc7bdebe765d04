/*
 * Binds one option cell's text and error-hint icon. Both are looked up at creation through the
 * quiz screen binding's find, so a missing view fails as soon as the cell is built.
 */
package com.alvaza.chatroom.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

/**
 * Binding of item_brain_question: one option cell of the brain quiz grid.
 */
public final class ItemBrainQuestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivErrHint;

    private ItemBrainQuestionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        tvContent = ActivityBrainQuestionBinding.find(rootView, R.id.tv_content);
        ivErrHint = ActivityBrainQuestionBinding.find(rootView, R.id.iv_err_hint);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrainQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; the cell joins it only when
        // attachToParent is set, and the cast needs a FrameLayout root.
        View root = inflater.inflate(R.layout.item_brain_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBrainQuestionBinding((FrameLayout) root);
    }
}
