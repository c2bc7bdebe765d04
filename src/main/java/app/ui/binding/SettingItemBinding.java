/*
 * Wraps the setting item layout in typed references to four images, a LinearLayout, two text views
 * and the root itself under the name rlContainer. inflate creates the layout without attaching it
 * through the inflater, adds it to parent on request, and passes the root to bind. bind resolves
 * seven children by id in a fixed order and throws at the first one missing, so a returned binding
 * has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llDescribe;

  /**
   * Typed as an ImageView, so the view under rb_switch must be an ImageView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final ImageView rbSwitch;

  /**
   * The same object as root, taken from the root view in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given; only bind checks that they were present.
   */
  public SettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLine, @NonNull LinearLayout llDescribe,
      @NonNull ImageView rbSwitch, @NonNull RelativeLayout rlContainer, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.llDescribe = llDescribe;
    this.rbSwitch = rbSwitch;
    this.rlContainer = rlContainer;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's root, so bind searches the item's own children;
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_describe;
      LinearLayout llDescribe = rootView.findViewById(id);
      if (llDescribe == null) {
        break missingId;
      }

      id = R.id.rb_switch;
      ImageView rbSwitch = rootView.findViewById(id);
      if (rbSwitch == null) {
        break missingId;
      }

      // The root itself, with no lookup or null check, so this step never leaves the block; a root
      // that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlContainer and root receive the same view.
      return new SettingItemBinding((RelativeLayout) rootView, ivEnter, ivIcon, ivLine, llDescribe,
          rbSwitch, rlContainer, tvDescribe, tvTitle);
    }
    // For example, if tv_describe is absent, the five earlier lookups succeeded, and id, and so
    // the message, names tv_describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
