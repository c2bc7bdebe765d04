/*
 * Binds view_chat_item, a ConstraintLayout row with ivIcon, ivRedPacketSign, an ivDot view, a
 * Space and three text views (tvTitle, tvHint and tvInfoNum). bind resolves the seven children in
 * declaration order and throws on the first absent one. Both inflate overloads funnel into bind,
 * so each instance holds all seven views from one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, unlike the ImageView fields beside it, so bind does not require any
   * particular widget class for iv_dot.
   */
  @NonNull
  public final View ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPacketSign;

  /**
   * Space is an Android widget that takes up room but draws nothing; it is still required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfoNum;

  @NonNull
  public final TextView tvTitle;

  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ivDot, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedPacketSign, @NonNull Space space, @NonNull TextView tvHint, @NonNull TextView tvInfoNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.ivRedPacketSign = ivRedPacketSign;
    this.space = space;
    this.tvHint = tvHint;
    this.tvInfoNum = tvInfoNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_dot;
      View ivDot = view.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = view.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_sign;
      ImageView ivRedPacketSign = view.findViewById(id);
      if (ivRedPacketSign == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = view.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = view.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_info_num;
      TextView tvInfoNum = view.findViewById(id);
      if (tvInfoNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ChatItemBinding((ConstraintLayout) view, ivDot, ivIcon, ivRedPacketSign, space,
          tvHint, tvInfoNum, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so that combination
    // needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
