/*
 * Gives typed, non-null access to the five named child views of the dialog_award layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. A
 * caller that already has the tree can call bind directly. bind looks up each child by id in a
 * fixed order and either builds the holder or throws a NullPointerException. The binding stores
 * references to views that stay owned by their view tree.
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

public final class AwardDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView awardTitle;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView rankingTitle;

  /**
   * Found under the recycle_view id; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  public AwardDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView awardTitle,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView rankingTitle,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.awardTitle = awardTitle;
    this.close = close;
    this.rankingTitle = rankingTitle;
    this.recycleView = recycleView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.award_title;
      // findViewById infers its type from this variable, so a view of another class under this id
      // throws ClassCastException at the assignment rather than later.
      AppCompatTextView awardTitle = rootView.findViewById(id);
      if (awardTitle == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ranking_title;
      AppCompatTextView rankingTitle = rootView.findViewById(id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AwardDialogBinding((LinearLayout) rootView, awardTitle, close, rankingTitle,
          recycleView, title);
    }
    // Reached only after a lookup returned null, and id still holds that lookup's id. If close and
    // title are both missing, close is checked first, so only close is named. The message uses the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
