/*
 * Binds a Recommend list row: the content text, a reference block, a divider view and a flag text,
 * all under a LinearLayout root. The private constructor, reached from inflate or bind, finds the
 * four views once and throws NullPointerException naming the first id it cannot find.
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

/** Views of item_learning_find: a Recommend row: text, line and source. */
public final class ItemLearningFindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llReference;
    @NonNull
    public final View vLine;
    @NonNull
    public final TextView tvFlag;

    private ItemLearningFindBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        tvContent = BindingViews.find(rootView, R.id.tv_content);
        llReference = BindingViews.find(rootView, R.id.ll_reference);
        // vLine is kept as a plain View, so any view type at this id is accepted and only its
        // presence is checked.
        vLine = BindingViews.find(rootView, R.id.v_line);
        tvFlag = BindingViews.find(rootView, R.id.tv_flag);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearningFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearningFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the list as parent with attachToParent false gives the row that list's layout
        // params without adding it.
        View root = inflater.inflate(R.layout.item_learning_find, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearningFindBinding bind(@NonNull View rootView) {
        return new ItemLearningFindBinding(rootView);
    }
}
