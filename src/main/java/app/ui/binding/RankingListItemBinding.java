/*
 * Binds the eight named child views of one item_ranking_list row, whose root is a FrameLayout. The
 * row holds an award text inside its own FrameLayout container, a plain divider View, a ranking
 * image, an avatar image, and texts under integral, ranking_describe and usr_name. Callers either
 * inflate a fresh row or pass an existing row view to bind, and every path validates all eight
 * children there. The field set matches WinningListItemBinding apart from cutOffRule.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class RankingListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView award;

  /**
   * A separate FrameLayout child under award_container. It and the award text are both required,
   * and neither lookup stands in for the other.
   */
  @NonNull
  public final FrameLayout awardContainer;

  /**
   * Typed as a plain View, so any view class under cut_off_rule satisfies the lookup.
   */
  @NonNull
  public final View cutOffRule;

  @NonNull
  public final AppCompatImageView imageRanking;

  @NonNull
  public final AppCompatTextView integral;

  @NonNull
  public final AppCompatTextView rankingDescribe;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView usrName;

  /**
   * Stores the arguments as given, with no null or type checks, so a caller building a row by hand
   * must supply real views.
   */
  public RankingListItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView award,
      @NonNull FrameLayout awardContainer, @NonNull View cutOffRule,
      @NonNull AppCompatImageView imageRanking, @NonNull AppCompatTextView integral,
      @NonNull AppCompatTextView rankingDescribe, @NonNull AppCompatImageView userAvatar,
      @NonNull AppCompatTextView usrName) {
    this.rootView = rootView;
    this.award = award;
    this.awardContainer = awardContainer;
    this.cutOffRule = cutOffRule;
    this.imageRanking = imageRanking;
    this.integral = integral;
    this.rankingDescribe = rankingDescribe;
    this.userAvatar = userAvatar;
    this.usrName = usrName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself comes back for bind. A parent, such as
    // the list container, only provides layout params unless attachToParent asks for the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.award;
      AppCompatTextView award = rootView.findViewById(id);
      if (award == null) {
        break missingId;
      }

      id = R.id.award_container;
      FrameLayout awardContainer = rootView.findViewById(id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_rule;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View cutOffRule = rootView.findViewById(id);
      if (cutOffRule == null) {
        break missingId;
      }

      id = R.id.image_ranking;
      AppCompatImageView imageRanking = rootView.findViewById(id);
      if (imageRanking == null) {
        break missingId;
      }

      id = R.id.integral;
      AppCompatTextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.ranking_describe;
      AppCompatTextView rankingDescribe = rootView.findViewById(id);
      if (rankingDescribe == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.usr_name;
      AppCompatTextView usrName = rootView.findViewById(id);
      if (usrName == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new RankingListItemBinding((FrameLayout) rootView, award, awardContainer, cutOffRule,
          imageRanking, integral, rankingDescribe, userAvatar, usrName);
    }
    // Example: with image_ranking and usr_name both missing, image_ranking is met first, so the
    // message names only image_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
