/*
 * Wraps the popularity ranking dialog layout in typed references: text views and images, two
 * LinearLayout children, a RecyclerView, a plain background view and a nested loading binding.
 * inflate builds the layout without letting the inflater attach it, optionally adds it to parent,
 * and delegates to bind. bind looks up the ids in a fixed order and stops at the first one it
 * cannot find, so a returned binding has every field set. The loading child is wrapped in its own
 * LoadingDialogBinding, so its inner views are reached through that field rather than from this
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class PopularityRankingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView currentPaperIndex;

  /**
   * Holds a nested binding around the loading child rather than the raw View, so its inner views
   * come from LoadingDialogBinding's fields.
   */
  @NonNull
  public final LoadingDialogBinding loading;

  /**
   * Typed as a plain View, so the lookup in bind accepts any view class under that id.
   */
  @NonNull
  public final View loadingBg;

  @NonNull
  public final AppCompatTextView nextPaper;

  @NonNull
  public final AppCompatTextView prePaper;

  @NonNull
  public final LinearLayout rankingListHeader;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout selfInfo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView useName;

  @NonNull
  public final AppCompatTextView usePopularity;

  @NonNull
  public final AppCompatTextView useRanking;

  @NonNull
  public final AppCompatImageView userAvatar;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees each
   * one was found.
   */
  public PopularityRankingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView currentPaperIndex,
      @NonNull LoadingDialogBinding loading, @NonNull View loadingBg, @NonNull AppCompatTextView nextPaper,
      @NonNull AppCompatTextView prePaper, @NonNull LinearLayout rankingListHeader,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout selfInfo, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView useName, @NonNull AppCompatTextView usePopularity,
      @NonNull AppCompatTextView useRanking, @NonNull AppCompatImageView userAvatar) {
    this.root = rootView;
    this.close = close;
    this.currentPaperIndex = currentPaperIndex;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.nextPaper = nextPaper;
    this.prePaper = prePaper;
    this.rankingListHeader = rankingListHeader;
    this.recycleView = recycleView;
    this.selfInfo = selfInfo;
    this.title = title;
    this.useName = useName;
    this.usePopularity = usePopularity;
    this.useRanking = useRanking;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopularityRankingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularityRankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's root instead of parent; parent is used only
    // to build layout params for the addView below.
    View root = inflater.inflate(R.layout.dialog_popularity_ranking, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularityRankingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_paper_index;
      AppCompatTextView currentPaperIndex = rootView.findViewById(id);
      if (currentPaperIndex == null) {
        break missingId;
      }

      id = R.id.loading;
      // Only the presence of this child is checked here, so it is fetched as a plain View; its
      // typed children are resolved on the next step.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LoadingDialogBinding binding_loading = LoadingDialogBinding.bind(loading);

      id = R.id.loading_bg;
      View loadingBg = rootView.findViewById(id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.next_paper;
      AppCompatTextView nextPaper = rootView.findViewById(id);
      if (nextPaper == null) {
        break missingId;
      }

      id = R.id.pre_paper;
      AppCompatTextView prePaper = rootView.findViewById(id);
      if (prePaper == null) {
        break missingId;
      }

      id = R.id.ranking_list_header;
      LinearLayout rankingListHeader = rootView.findViewById(id);
      if (rankingListHeader == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.self_info;
      LinearLayout selfInfo = rootView.findViewById(id);
      if (selfInfo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_name;
      AppCompatTextView useName = rootView.findViewById(id);
      if (useName == null) {
        break missingId;
      }

      id = R.id.use_popularity;
      AppCompatTextView usePopularity = rootView.findViewById(id);
      if (usePopularity == null) {
        break missingId;
      }

      id = R.id.use_ranking;
      AppCompatTextView useRanking = rootView.findViewById(id);
      if (useRanking == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // Passes binding_loading, not the raw loading view; the root cast requires the layout's root
      // to be a LinearLayout.
      return new PopularityRankingDialogBinding((LinearLayout) rootView, close, currentPaperIndex,
          binding_loading, loadingBg, nextPaper, prePaper, rankingListHeader, recycleView, selfInfo,
          title, useName, usePopularity, useRanking, userAvatar);
    }
    // id still holds the last id tried, which is the missing one; for example, if recycle_view is
    // absent, the seven earlier lookups succeeded and the message names recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
