/*
 * Holds typed references to the views of the item_learning_find_head layout, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree from the layout and end in bind,
 * which calls the private constructor. The constructor casts the root to LinearLayout and fills
 * each view field through BindingViews.find with the root and an id from R. getRoot hands back
 * that same root.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of item_learning_find_head: the Recommend header: four category buttons and the list title. */
public final class ItemLearningFindHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout btnWmgw;
    @NonNull
    public final LinearLayout btnJqzh;
    @NonNull
    public final LinearLayout btnWlrc;
    @NonNull
    public final LinearLayout btnTcjd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHeader;

    /**
     * The cast means bind accepts only a view tree whose root is a LinearLayout; any other root
     * throws ClassCastException here. Every field is set once in this constructor and stays fixed
     * after that.
     */
    private ItemLearningFindHeadBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        btnWmgw = BindingViews.find(rootView, R.id.btn_wmgw);
        btnJqzh = BindingViews.find(rootView, R.id.btn_jqzh);
        btnWlrc = BindingViews.find(rootView, R.id.btn_wlrc);
        btnTcjd = BindingViews.find(rootView, R.id.btn_tcjd);
        tvTitle = BindingViews.find(rootView, R.id.tv_title);
        tvSubtitle = BindingViews.find(rootView, R.id.tv_subtitle);
        tvNote = BindingViews.find(rootView, R.id.tv_note);
        tvDesc = BindingViews.find(rootView, R.id.tv_desc);
        tvHeader = BindingViews.find(rootView, R.id.tv_header);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearningFindHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's XML
        // layout attributes are dropped and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearningFindHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the parent only supplies layout
        // params and addView below does the attaching. A true flag with a null parent just skips
        // the attach.
        View root = inflater.inflate(R.layout.item_learning_find_head, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearningFindHeadBinding bind(@NonNull View rootView) {
        return new ItemLearningFindHeadBinding(rootView);
    }
}
