/*
 * Binds the fragment_profile layout: a ConstraintLayout root holding five AppCompatTextViews and
 * two AppCompatImageViews. inflate builds the view tree from the layout resource and delegates to
 * bind. bind resolves all seven children in a fixed order and throws if any is missing, so a
 * ProfileBinding it returns always has every field set. The instance keeps no other state; its
 * fields point into the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class ProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView popularity;

    @NonNull
    public final AppCompatTextView setting;

    @NonNull
    public final AppCompatImageView userAvatar;

    @NonNull
    public final AppCompatTextView userId;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final AppCompatImageView userTopBg;

    @NonNull
    public final AppCompatTextView wallet;

    /**
     * Takes the root first, then the children in the same order bind finds them. The constructor
     * only assigns, so a direct caller must supply the non-null views itself.
     */
    public ProfileBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.popularity = appCompatTextView;
        this.setting = appCompatTextView2;
        this.userAvatar = appCompatImageView;
        this.userId = appCompatTextView3;
        this.userName = appCompatTextView4;
        this.userTopBg = appCompatImageView2;
        this.wallet = appCompatTextView5;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // Each step reassigns id before its lookup. For example, if user_avatar is absent, id is
        // R.id.user_avatar when control falls through to the throw.
        int id = R.id.popularity;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R.id.setting;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
            if (appCompatTextView2 != null) {
                id = R.id.user_avatar;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
                if (appCompatImageView != null) {
                    id = R.id.user_id;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(id);
                    if (appCompatTextView3 != null) {
                        id = R.id.user_name;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(id);
                        if (appCompatTextView4 != null) {
                            id = R.id.user_top_bg;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(id);
                            if (appCompatImageView2 != null) {
                                id = R.id.wallet;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(id);
                                if (appCompatTextView5 != null) {
                                    // All seven lookups succeeded. The root is cast to
                                    // ConstraintLayout, so binding a view with another root type
                                    // throws ClassCastException here.
                                    return new ProfileBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatTextView3, appCompatTextView4, appCompatImageView2, appCompatTextView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException is thrown rather than null returned, so callers never receive a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflate(layoutInflater, null, false): the new root is detached, and the caller
        // must place getRoot in a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent, so inflate returns the layout
        // root and bind receives the right view. Attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
