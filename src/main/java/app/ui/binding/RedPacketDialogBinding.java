/*
 * Wraps the red packet dialog layout in typed references to three images, a user name text and a
 * plain view. inflate builds the layout, attaches it to parent only when asked, and returns bind
 * on the layout's root. bind resolves five ids in order and throws at the first missing one, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class RedPacketDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewOpen;

  /**
   * Performs no checks of its own; callers that build an instance directly must supply non-null
   * views themselves.
   */
  public RedPacketDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull TextView tvUserName,
      @NonNull View viewOpen) {
    this.root = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.tvUserName = tvUserName;
    this.viewOpen = viewOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's root; parent only shapes its layout params until
    // addView below.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_open;
      View viewOpen = rootView.findViewById(id);
      if (viewOpen == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a ConstraintLayout root.
      return new RedPacketDialogBinding((ConstraintLayout) rootView, ivBg, ivClose, ivHeader,
          tvUserName, viewOpen);
    }
    // id holds the first missing id; for example, if tv_user_name is absent, iv_bg, iv_close and
    // iv_header were found and the message names tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
