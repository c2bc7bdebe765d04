/*
 * Holds typed references to the views of the item_learning_soul2 layout. It uses the same inflate,
 * bind and constructor chain as the other quote-card binding and adds one more field, vLine.
 * inflate creates the tree and may add it to a parent before bind wraps it. The constructor casts
 * the root to LinearLayout and looks up each field through BindingViews.find.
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

/** Views of item_learning_soul2: a quote card with a line before its source. */
public final class ItemLearningSoul2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llReference;
    @NonNull
    public final View vLine;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final ImageView ivLike;

    /**
     * Throws ClassCastException if the bound root is not a LinearLayout. Each final field is
     * filled from an id in R.
     */
    private ItemLearningSoul2Binding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        ivHead = BindingViews.find(rootView, R.id.iv_head);
        tvContent = BindingViews.find(rootView, R.id.tv_content);
        llReference = BindingViews.find(rootView, R.id.ll_reference);
        vLine = BindingViews.find(rootView, R.id.v_line);
        tvFlag = BindingViews.find(rootView, R.id.tv_flag);
        ivLike = BindingViews.find(rootView, R.id.iv_like);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearningSoul2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearningSoul2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; addView does the attaching instead, so
        // the parent only lends layout params. A null parent means no attach.
        View root = inflater.inflate(R.layout.item_learning_soul2, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearningSoul2Binding bind(@NonNull View rootView) {
        return new ItemLearningSoul2Binding(rootView);
    }
}
