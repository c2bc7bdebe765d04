/*
 * Holds the views of the fragment_ranking_list layout: a ConstraintLayout root with thirteen
 * required children. These include nested ConstraintLayouts, text and image views, and the custom
 * CountDownView and StatusBarView. bind checks the children in declaration order and constructs
 * the binding only when the last lookup succeeds; any gap ends in a NullPointerException naming
 * the missing ID. The inflate overloads build the layout, optionally attach it to a parent, then
 * delegate to bind. Every path to an instance goes through the same checks except direct use of
 * the public constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;
import com.alvaza.chatroom.app.view.CountDownView;
import com.alvaza.chatroom.app.view.StatusBarView;

public final class RankingListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conTitle;

    @NonNull
    public final AppCompatTextView consumeStrength;

    @NonNull
    public final AppCompatTextView currentPhysicalPower;

    @NonNull
    public final AppCompatImageView currentPhysicalPowerBg;

    @NonNull
    public final ImageView ivSetting;

    /**
     * Typed as CountDownView, so the view with this ID must be that class or a subclass; otherwise
     * the cast in bind fails.
     */
    @NonNull
    public final CountDownView physicalPowerCountDown;

    @NonNull
    public final ConstraintLayout startChallenge;

    @NonNull
    public final AppCompatTextView startChallengeHint;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView tvFontSize;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatImageView videoAd;

    /**
     * Typed as a plain View, so bind only requires that some view carries this ID, whatever its
     * class.
     */
    @NonNull
    public final View viewPhysicalPowerLine;

    /**
     * Parameters follow the field order. The three ConstraintLayouts are told apart only by
     * position: root first, then con_title, then start_challenge. Swapping them still compiles but
     * binds the wrong views.
     */
    public RankingListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull CountDownView countDownView, @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatTextView appCompatTextView3, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.conTitle = constraintLayout2;
        this.consumeStrength = appCompatTextView;
        this.currentPhysicalPower = appCompatTextView2;
        this.currentPhysicalPowerBg = appCompatImageView;
        this.ivSetting = imageView;
        this.physicalPowerCountDown = countDownView;
        this.startChallenge = constraintLayout3;
        this.startChallengeHint = appCompatTextView3;
        this.statusBar = statusBarView;
        this.tvFontSize = textView;
        this.tvTitle = textView2;
        this.videoAd = appCompatImageView2;
        this.viewPhysicalPowerLine = view;
    }

    @NonNull
    public static RankingListBinding bind(@NonNull View view) {
        // The first missing view in this chain decides the error, because lookups stop at the
        // first null and id is not changed afterwards.
        int id = R.id.con_title;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.consume_strength;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
            if (appCompatTextView != null) {
                id = R.id.current_physical_power;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
                if (appCompatTextView2 != null) {
                    id = R.id.current_physical_power_bg;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
                    if (appCompatImageView != null) {
                        id = R.id.iv_setting;
                        ImageView imageView = (ImageView) view.findViewById(id);
                        if (imageView != null) {
                            id = R.id.physical_power_count_down;
                            // The cast to CountDownView happens before the null check, so a view
                            // of the wrong type fails with ClassCastException rather than the
                            // missing-view message.
                            CountDownView countDownView = (CountDownView) view.findViewById(id);
                            if (countDownView != null) {
                                id = R.id.start_challenge;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(id);
                                if (constraintLayout2 != null) {
                                    id = R.id.start_challenge_hint;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(id);
                                    if (appCompatTextView3 != null) {
                                        id = R.id.status_bar;
                                        StatusBarView statusBarView = (StatusBarView) view.findViewById(id);
                                        if (statusBarView != null) {
                                            id = R.id.tv_font_size;
                                            TextView textView = (TextView) view.findViewById(id);
                                            if (textView != null) {
                                                id = R.id.tv_title;
                                                TextView textView2 = (TextView) view.findViewById(id);
                                                if (textView2 != null) {
                                                    id = R.id.video_ad;
                                                    View findViewById;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(id);
                                                    // Two lookups share one condition. id is set to
                                                    // view_physical_power_line only if video_ad was
                                                    // found, so a missing video_ad is reported as
                                                    // video_ad and not as the line view.
                                                    if (appCompatImageView2 != null && (findViewById = view.findViewById((id = R.id.view_physical_power_line))) != null) {
                                                        // Reached only after all thirteen lookups succeed.
                                                        // The root argument is the same view bind was given,
                                                        // cast to ConstraintLayout.
                                                        return new RankingListBinding((ConstraintLayout) view, constraintLayout, appCompatTextView, appCompatTextView2, appCompatImageView, imageView, countDownView, constraintLayout2, appCompatTextView3, statusBarView, textView, textView2, appCompatImageView2, findViewById);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric ID back to its resource name for the message. For
        // example, a layout lacking status_bar produces a message ending in id/status_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RankingListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RankingListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // requires. The parent is still passed so the layout params fit it.
        View inflate = layoutInflater.inflate(R.layout.fragment_ranking_list, viewGroup, false);
        // A true flag with a null viewGroup throws NullPointerException here, before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
