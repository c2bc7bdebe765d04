/*
 * Wraps the session title bar layout in typed references to a back image, a LinearLayout, two text
 * views and the root itself under the name container. inflate builds the layout, optionally adds
 * it to parent, and hands its root to bind. bind looks up four children by id and throws at the
 * first absent one; container needs no lookup because it is the root view cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class SessionTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same object as root; bind takes it from the root view instead of looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvTitle;

  public SessionTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llWithdraw,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.llWithdraw = llWithdraw;
    this.tvAccountBalance = tvAccountBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout's root, which bind needs; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_session_title_bar, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup or null check: container is the root itself, so this step cannot leave the
      // block, and a non-ConstraintLayout root fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The llWithdraw field is filled from the id ll_whitdraw, so that is the name to search for
      // in the layout.
      id = R.id.ll_whitdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // root and container receive the same view, so either field reaches the title bar's
      // top-level layout.
      return new SessionTitleBarBinding((ConstraintLayout) rootView, ivBack, container, llWithdraw,
          tvAccountBalance, tvTitle);
    }
    // id names the first missing child among iv_back, ll_whitdraw, tv_account_balance and
    // tv_title; container never causes this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
