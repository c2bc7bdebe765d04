/*
 * Binds the activity_main layout: a ConstraintLayout root holding a tab layout, a pager, a banner
 * view and a SavingPotView, each exposed as a typed final field. inflate builds the tree and
 * passes it to bind. bind resolves each id in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;
import com.alvaza.chatroom.app.view.BannerAdView;
import com.alvaza.chatroom.app.view.CMTabLayout;
import com.alvaza.chatroom.app.view.CMViewPager;
import com.alvaza.chatroom.app.view.SavingPotView;

/**
 * Binding 类
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CMTabLayout bottomTabLayout;

    /**
     * Filled from R.id.iv_saving_pot, whose name differs from the field name; renaming either side
     * must keep the two matched in bind.
     */
    @NonNull
    public final SavingPotView savingPot;

    @NonNull
    public final BannerAdView viewAdBanner;

    @NonNull
    public final CMViewPager viewPager;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull CMTabLayout bottomTabLayout,
            @NonNull SavingPotView savingPot,
            @NonNull BannerAdView viewAdBanner,
            @NonNull CMViewPager viewPager) {
        this.root = rootView;
        this.bottomTabLayout = bottomTabLayout;
        this.savingPot = savingPot;
        this.viewAdBanner = viewAdBanner;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only provides layout parameters. When
        // attachToParent is true, the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.bottom_tab_layout;
            CMTabLayout bottomTabLayout = rootView.findViewById(id);
            if (bottomTabLayout == null) {
                break missingId;
            }

            // Assigning to SavingPotView casts the found view, so a different view class under
            // iv_saving_pot throws ClassCastException here.
            id = R.id.iv_saving_pot;
            SavingPotView savingPot = rootView.findViewById(id);
            if (savingPot == null) {
                break missingId;
            }

            id = R.id.view_ad_banner;
            BannerAdView viewAdBanner = rootView.findViewById(id);
            if (viewAdBanner == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CMViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all four lookups succeeded. The root cast to ConstraintLayout is
            // the last check.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabLayout, savingPot,
                    viewAdBanner, viewPager);
        }
        // If, say, view_ad_banner is absent, id still holds R.id.view_ad_banner from the
        // assignment before its lookup, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
