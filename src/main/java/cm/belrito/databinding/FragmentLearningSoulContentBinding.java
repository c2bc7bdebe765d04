/*
 * Binds the one text view of a Soul content page under its FrameLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind, whose private constructor resolves
 * tvContent once and throws a NullPointerException naming the id if it is missing.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of fragment_learning_soul_content: one text. */
public final class FragmentLearningSoulContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvContent;

    private FragmentLearningSoulContentBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        // findViewById also checks the root itself, but the cast above already requires the root
        // to be a FrameLayout, so tv_content has to be a descendant.
        tvContent = BindingViews.find(rootView, R.id.tv_content);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearningSoulContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearningSoulContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_learning_soul_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearningSoulContentBinding bind(@NonNull View rootView) {
        // No inflation happens here; the view passed in must contain a tv_content view under a
        // FrameLayout root.
        return new FragmentLearningSoulContentBinding(rootView);
    }
}
