/*
 * Binds the item_question_conten layout: a ConstraintLayout root, an image view and a title text
 * view, exposed as final fields. inflate builds the tree and calls bind, which reuses the root as
 * the container field and looks up the two children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

/**
 * Binding 类
 */
public final class ItemQuestionContenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Not found by id: bind assigns the root here, so container and root refer to the same view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivHint;

    @NonNull
    public final TextView tvQuestionTitle;

    public ItemQuestionContenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView ivHint,
            @NonNull TextView tvQuestionTitle) {
        this.root = rootView;
        this.container = container;
        this.ivHint = ivHint;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemQuestionContenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionContenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters since attachToRoot is false. Attaching is done by
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_question_conten, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionContenBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before either child id is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_hint;
            AppCompatImageView ivHint = rootView.findViewById(id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.tv_question_title;
            TextView tvQuestionTitle = rootView.findViewById(id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            // Passes the same root object twice, once as rootView and once as container.
            return new ItemQuestionContenBinding((ConstraintLayout) rootView, container, ivHint,
                    tvQuestionTitle);
        }
        // Reached only after a break, when id holds iv_hint or tv_question_title, whichever was
        // looked up and missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
