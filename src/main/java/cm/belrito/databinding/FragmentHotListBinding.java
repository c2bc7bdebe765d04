/*
 * Binds the eight views of the hot-word ranking page: a back label, two title texts, the search
 * field with its clear and search controls, and the pull-to-refresh wrapper around the list. All
 * lookups happen once in the private constructor, reached through inflate or bind, and any missing
 * id aborts construction with a NullPointerException naming that id, so a layout change that drops
 * or renames one of these views fails as soon as the page is bound.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of fragment_hot_list: the hot-word ranking: title, search box and the list. */
public final class FragmentHotListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvRankTitle;
    @NonNull
    public final TextView tvRankSubTitle;
    @NonNull
    public final EditText hotEt;
    @NonNull
    public final ImageView hotTextDelete;
    @NonNull
    public final TextView hotSearch;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycleView;

    private FragmentHotListBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        tvBack = BindingViews.find(rootView, R.id.tv_back);
        tvRankTitle = BindingViews.find(rootView, R.id.tv_rank_title);
        tvRankSubTitle = BindingViews.find(rootView, R.id.tv_rank_sub_title);
        hotEt = BindingViews.find(rootView, R.id.hot_et);
        // hotTextDelete is typed ImageView; an element with this id of any other type fails with
        // ClassCastException when the field is assigned, not with the missing-view message.
        hotTextDelete = BindingViews.find(rootView, R.id.hot_text_delete);
        hotSearch = BindingViews.find(rootView, R.id.hot_search);
        refreshLayout = BindingViews.find(rootView, R.id.refresh_layout);
        recycleView = BindingViews.find(rootView, R.id.recycle_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hot_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotListBinding bind(@NonNull View rootView) {
        // bind does not inflate, so rootView must already be an inflated fragment_hot_list; a view
        // from another layout fails at the first missing id.
        return new FragmentHotListBinding(rootView);
    }
}
