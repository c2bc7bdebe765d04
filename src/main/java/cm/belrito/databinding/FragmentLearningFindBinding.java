/*
 * Binds the Recommend tab: a pull-to-refresh layout wrapping a list, and a separate linear
 * container, all under a FrameLayout root. inflate and bind both lead to the private constructor,
 * which resolves the three views once and throws as soon as one id is missing.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cm.belrito.R;

/** Views of fragment_learning_find: the Recommend tab: the refreshable list and the state overlay. */
public final class FragmentLearningFindBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final LinearLayout llContainer;

    private FragmentLearningFindBinding(@NonNull View rootView) {
        // The root is a FrameLayout here, not a LinearLayout as in most of these bindings, so
        // getRoot's return type differs and the cast fails if the layout root changes kind.
        this.rootView = (FrameLayout) rootView;
        refreshLayout = BindingViews.find(rootView, R.id.refresh_layout);
        recycleView = BindingViews.find(rootView, R.id.recycle_view);
        // llContainer is found from the root like the others, so it may sit anywhere in the tree,
        // not only as a direct child of the FrameLayout.
        llContainer = BindingViews.find(rootView, R.id.ll_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearningFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearningFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_learning_find, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearningFindBinding bind(@NonNull View rootView) {
        return new FragmentLearningFindBinding(rootView);
    }
}
