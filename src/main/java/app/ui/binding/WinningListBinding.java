/*
 * Binds the dialog_winning_list layout. Its ConstraintLayout root holds text and image views, a
 * LinearLayout, a RecyclerView, a plain View, and an included layout wrapped by its own
 * LoadingDialogBinding. bind resolves the eleven direct children in order. For the loading view,
 * it hands the found view to LoadingDialogBinding.bind and stores the resulting binding rather
 * than the view. The inflate overloads create the layout from the resource and route through bind,
 * so the returned object carries a reference for every required view, including the nested
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class WinningListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView awardTitle;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView currentPaperIndex;

    /**
     * A nested binding, not a View; it is built from the view found under R.id.loading.
     */
    @NonNull
    public final LoadingDialogBinding loading;

    @NonNull
    public final View loadingBg;

    @NonNull
    public final AppCompatTextView nextPaper;

    @NonNull
    public final AppCompatTextView prePaper;

    @NonNull
    public final LinearLayout rankingListHeader;

    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final AppCompatTextView title;

    public WinningListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView2, @NonNull LoadingDialogBinding loadingDialogBinding, @NonNull View view, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.awardTitle = appCompatTextView;
        this.close = appCompatImageView;
        this.content = constraintLayout2;
        this.currentPaperIndex = appCompatTextView2;
        this.loading = loadingDialogBinding;
        this.loadingBg = view;
        this.nextPaper = appCompatTextView3;
        this.prePaper = appCompatTextView4;
        this.rankingListHeader = linearLayout;
        this.recycleView = recyclerView;
        this.title = appCompatTextView5;
    }

    @NonNull
    public static WinningListBinding bind(@NonNull View view) {
        int id = R.id.award_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
        if (appCompatTextView != null) {
            id = R.id.close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(id);
            if (appCompatImageView != null) {
                id = R.id.content;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.current_paper_index;
                    View findViewById;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(id);
                    // id becomes R.id.loading only if current_paper_index was found, so
                    // short-circuiting keeps the message pointing at the first absent view.
                    if (appCompatTextView2 != null && (findViewById = view.findViewById((id = R.id.loading))) != null) {
                        // The found view is passed to LoadingDialogBinding.bind. Anything that
                        // method throws leaves this method at once, skipping the remaining
                        // lookups.
                        LoadingDialogBinding bind = LoadingDialogBinding.bind(findViewById);
                        // Lookups resume after the nested bind, so loading_bg and the later IDs
                        // are checked only once the loading layout has bound.
                        id = R.id.loading_bg;
                        View findViewById2 = view.findViewById(id);
                        if (findViewById2 != null) {
                            id = R.id.next_paper;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(id);
                            if (appCompatTextView3 != null) {
                                id = R.id.pre_paper;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(id);
                                if (appCompatTextView4 != null) {
                                    id = R.id.ranking_list_header;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.recycle_view;
                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                                        if (recyclerView != null) {
                                            id = R.id.title;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(id);
                                            if (appCompatTextView5 != null) {
                                                // The constructor receives the nested binding in the
                                                // loading slot and the loading_bg view right after
                                                // it, matching the field order.
                                                return new WinningListBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, constraintLayout, appCompatTextView2, bind, findViewById2, appCompatTextView3, appCompatTextView4, linearLayout, recyclerView, appCompatTextView5);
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
        // id names the first lookup that returned null. For example, with content present but
        // current_paper_index absent, the message ends in id/current_paper_index.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WinningListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WinningListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false so bind gets the layout root. Attaching to
        // viewGroup happens only when attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_winning_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
