/*
 * Binds the seven named child views of one item_winning_list row, whose root is a FrameLayout. The
 * row holds an award text, its FrameLayout container, ranking and avatar images, and texts under
 * integral, ranking_describe and usr_name. It matches RankingListItemBinding except that it has no
 * cut_off_rule divider. Both inflate overloads inflate the row and hand it to bind, which
 * validates every child before a binding exists.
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

public final class WinningListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView award;

  /**
   * The award_container FrameLayout is a required child of its own, separate from the award text.
   */
  @NonNull
  public final FrameLayout awardContainer;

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
   * Stores each view as passed, without null or type checks, so the caller keeps the non-null
   * contract.
   */
  public WinningListItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView award,
      @NonNull FrameLayout awardContainer, @NonNull AppCompatImageView imageRanking,
      @NonNull AppCompatTextView integral, @NonNull AppCompatTextView rankingDescribe,
      @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView usrName) {
    this.rootView = rootView;
    this.award = award;
    this.awardContainer = awardContainer;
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
  public static WinningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout row root comes back for bind. A parent gives only
    // layout params unless attachToParent calls addView.
    View root = inflater.inflate(R.layout.item_winning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinningListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order from award to usr_name, and the first null leaves the block
      // with later ids unchecked.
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
      return new WinningListItemBinding((FrameLayout) rootView, award, awardContainer, imageRanking,
          integral, rankingDescribe, userAvatar, usrName);
    }
    // Example: if integral and user_avatar are both missing, integral is checked first, so the
    // message names integral only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
