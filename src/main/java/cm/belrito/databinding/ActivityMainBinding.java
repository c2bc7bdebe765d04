/*
 * Binds the main screen's pager and tab bar. Unlike the other bindings here it looks the views up
 * in bind rather than in the constructor and checks them itself, then hands the found views to a
 * constructor that only stores them.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.view.CMViewPager;

import cm.belrito.R;
import cm.belrito.view.MainTabLayout;

/** Views of activity_main: the page pager and the bottom tab bar. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CMViewPager viewPager;
    @NonNull
    public final MainTabLayout tabLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CMViewPager viewPager,
                                @NonNull MainTabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        CMViewPager viewPager = rootView.findViewById(R.id.view_pager);
        MainTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // Both lookups run before this check, so the message does not say which view was missing;
        // a view with the right id but another type fails with ClassCastException at its
        // assignment instead.
        if (viewPager == null || tabLayout == null) {
            throw new NullPointerException("Missing required view in activity_main");
        }
        // The root cast comes after the check, so a layout whose views are all found but whose
        // root is not a LinearLayout fails here with ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
}
