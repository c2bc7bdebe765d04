/*
 * Wraps the header_withdraw_record layout, a ConstraintLayout root with two required
 * AppCompatTextViews. inflate creates the layout and passes it to bind, which finds both children
 * and throws if either is missing, so a returned instance always holds both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class WithdrawRecordHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvLeftTitle;

    @NonNull
    public final AppCompatTextView tvRightTitle;

    public WithdrawRecordHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.tvLeftTitle = appCompatTextView;
        this.tvRightTitle = appCompatTextView2;
    }

    @NonNull
    public static WithdrawRecordHeaderBinding bind(@NonNull View view) {
        // tv_left_title is checked first. If it is absent, id keeps its value and the message
        // names it even when tv_right_title is also missing.
        int id = R.id.tv_left_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R.id.tv_right_title;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
            if (appCompatTextView2 != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException here instead of the missing-view message.
                return new WithdrawRecordHeaderBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WithdrawRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WithdrawRecordHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. With attachToParent
        // true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.header_withdraw_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
