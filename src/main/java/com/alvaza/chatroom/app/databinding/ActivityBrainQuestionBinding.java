/*
 * Binds the brain quiz layout's views to typed fields. The constructor looks each one up once by
 * id, and every entry point ends in bind. So a layout lacking any of the eight views fails when
 * the binding is created, not later on first use. The static find helper is shared with the item
 * binding of the option grid.
 */
package com.alvaza.chatroom.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;
import com.alvaza.chatroom.app.view.CountDownView;

/**
 * Binding of activity_brain_question (the brain quiz): question, timer, spelled answer, option grid.
 */
public final class ActivityBrainQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CountDownView countDownView;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final RecyclerView rvBrain;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvQuestionTitle;
    @NonNull
    public final TextView tvQuestionIndex;
    @NonNull
    public final TextView tvCoreNumber;

    private ActivityBrainQuestionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        ivBack = find(rootView, R.id.iv_back);
        countDownView = find(rootView, R.id.count_down_view);
        pb = find(rootView, R.id.pb);
        rvBrain = find(rootView, R.id.rv_brain);
        tvAnswer = find(rootView, R.id.tv_answer);
        tvQuestionTitle = find(rootView, R.id.tv_question_title);
        tvQuestionIndex = find(rootView, R.id.tv_question_index);
        tvCoreNumber = find(rootView, R.id.tv_core_number);
    }

    /** A view the layout must hold; a missing one names its id. */
    static <T extends View> T find(View root, int id) {
        // findViewById searches the root and its descendants; a null result becomes an exception
        // naming the resource in the package:type/entry form from getResourceName.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and is not attached.
     */
    @NonNull
    public static ActivityBrainQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrainQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent for the root's layout params;
        // the view is added by hand only when asked.
        View root = inflater.inflate(R.layout.activity_brain_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrainQuestionBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout.
        return new ActivityBrainQuestionBinding((ConstraintLayout) rootView);
    }
}
