/*
 * Binds the Soul tab: a ViewPager2 and a linear container under a FrameLayout root, resolved once
 * in the private constructor that inflate and bind share. getRoot returns the FrameLayout itself,
 * typed as such for callers.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cm.belrito.R;

/** Views of fragment_learning_soul: the Soul tab: the vertical pager of quote cards and the state overlay. */
public final class FragmentLearningSoulBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 vpLearningSoul;
    @NonNull
    public final LinearLayout llContainer;

    private FragmentLearningSoulBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        // Typed as ViewPager2; a layout element with this id of another class fails with
        // ClassCastException at this assignment rather than with the missing-view message.
        vpLearningSoul = BindingViews.find(rootView, R.id.vp_learning_soul);
        llContainer = BindingViews.find(rootView, R.id.ll_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearningSoulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearningSoulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is detached at this point; with a null parent its layout_width and
        // layout_height attributes are not applied.
        View root = inflater.inflate(R.layout.fragment_learning_soul, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearningSoulBinding bind(@NonNull View rootView) {
        return new FragmentLearningSoulBinding(rootView);
    }
}
