/*
 * Binds one hot-word row: rank, title, heat level and icon, found once so an adapter can reuse
 * them without further lookups. It is built through inflate or bind, both of which end in the
 * private constructor.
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

/** Views of cpu_hot_item: one hot word: rank, title, viewers and picture. */
public final class CpuHotItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemRank;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView itemHotlevel;
    @NonNull
    public final ImageView itemIcon;

    private CpuHotItemBinding(@NonNull View rootView) {
        // If the item layout's root is not a LinearLayout this cast throws before any child is
        // looked up.
        this.rootView = (LinearLayout) rootView;
        itemRank = BindingViews.find(rootView, R.id.item_rank);
        itemTitle = BindingViews.find(rootView, R.id.item_title);
        itemHotlevel = BindingViews.find(rootView, R.id.item_hotlevel);
        itemIcon = BindingViews.find(rootView, R.id.item_icon);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a RecyclerView as parent with attachToParent false gives the row that list's
        // layout params without adding it, which RecyclerView needs since it adds item views
        // itself.
        View root = inflater.inflate(R.layout.cpu_hot_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuHotItemBinding bind(@NonNull View rootView) {
        return new CpuHotItemBinding(rootView);
    }
}
