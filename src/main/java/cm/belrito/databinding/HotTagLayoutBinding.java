/*
 * Binds a layout whose root is itself the tag text view, so the binding holds one view under two
 * names and performs no child lookup.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of hot_tag_layout: one hot-word tag. */
public final class HotTagLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvTag;

    private HotTagLayoutBinding(@NonNull View rootView) {
        this.rootView = (TextView) rootView;
        // tvTag and rootView are the same object; a layout whose root is not a TextView fails at
        // the cast above, and no missing-view exception can occur.
        tvTag = this.rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HotTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hot_tag_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotTagLayoutBinding bind(@NonNull View rootView) {
        // Any TextView passed in is accepted, since only its type is checked.
        return new HotTagLayoutBinding(rootView);
    }
}
