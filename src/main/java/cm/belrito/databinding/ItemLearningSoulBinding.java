/*
 * Holds typed references to the views of the item_learning_soul layout, five child views under a
 * LinearLayout root. A caller either inflates through one of the inflate overloads or wraps an
 * existing tree with bind. Both paths end in the private constructor, which casts the root and
 * fills each final field via BindingViews.find with an id from R.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of item_learning_soul: a quote card: picture, text, source and like. */
public final class ItemLearningSoulBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llReference;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final ImageView ivLike;

    /**
     * A root that is not a LinearLayout fails here with ClassCastException.
     */
    private ItemLearningSoulBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        ivHead = BindingViews.find(rootView, R.id.iv_head);
        tvContent = BindingViews.find(rootView, R.id.tv_content);
        llReference = BindingViews.find(rootView, R.id.ll_reference);
        tvFlag = BindingViews.find(rootView, R.id.tv_flag);
        ivLike = BindingViews.find(rootView, R.id.iv_like);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearningSoulBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is attached to no parent, and its XML layout attributes are dropped,
        // so the caller must add it and give it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearningSoulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_learning_soul, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearningSoulBinding bind(@NonNull View rootView) {
        return new ItemLearningSoulBinding(rootView);
    }
}
