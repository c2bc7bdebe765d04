/*
 * Holds typed references to the views of the item_award layout: a ConstraintLayout root with two
 * AppCompatTextViews, a FrameLayout and a plain View. Either inflate overload builds the layout
 * and passes the new root to bind. bind finds each required child by ID and throws as soon as one
 * is absent; it can also be called directly on a view inflated elsewhere. Once built, the instance
 * only holds final references, so callers read the fields and getRoot without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class AwardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView award;

    @NonNull
    public final FrameLayout awardContainer;

    @NonNull
    public final View cutOffRule;

    @NonNull
    public final AppCompatTextView ranking;

    public AwardItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.award = appCompatTextView;
        this.awardContainer = frameLayout;
        this.cutOffRule = view;
        this.ranking = appCompatTextView2;
    }

    @NonNull
    public static AwardItemBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // below reports exactly that one.
        int id = R.id.award;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R.id.award_container;
            View findViewById;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            // The assignment inside the condition moves id to cut_off_rule only after frameLayout
            // is non-null. If award_container is missing, short-circuiting leaves id on
            // award_container, so the message names that view.
            if (frameLayout != null && (findViewById = view.findViewById((id = R.id.cut_off_rule))) != null) {
                id = R.id.ranking;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
                if (appCompatTextView2 != null) {
                    // The root itself is cast to ConstraintLayout, so a layout whose root is
                    // another type fails here with ClassCastException.
                    return new AwardItemBinding((ConstraintLayout) view, appCompatTextView, frameLayout, findViewById, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_award, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
