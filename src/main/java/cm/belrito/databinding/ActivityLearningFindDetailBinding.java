/*
 * Holds typed references to the views of the detail layout, looked up once when the binding is
 * built. Callers create it either by inflate, which inflates the layout and then binds it, or by
 * bind on a view already inflated; both end in the private constructor, which fails at once if any
 * of the three ids is missing.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cm.belrito.R;

/** Views of activity_learning_find_detail: one Recommend category: title and the list that loads more. */
public final class ActivityLearningFindDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycleView;

    private ActivityLearningFindDetailBinding(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        tvTitle = BindingViews.find(rootView, R.id.tv_title);
        refreshLayout = BindingViews.find(rootView, R.id.refresh_layout);
        recycleView = BindingViews.find(rootView, R.id.recycle_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLearningFindDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearningFindDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which the cast in the
        // constructor needs; parent still supplies the root's layout params, and attaching happens
        // by hand below.
        View root = inflater.inflate(R.layout.activity_learning_find_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLearningFindDetailBinding bind(@NonNull View rootView) {
        return new ActivityLearningFindDetailBinding(rootView);
    }
}
