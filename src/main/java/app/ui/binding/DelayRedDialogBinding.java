/*
 * Wraps the dialog_delay_red layout; its binding holds only the LinearLayout root, since no child
 * is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class DelayRedDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DelayRedDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayRedDialogBinding bind(@NonNull View view) {
    // The only check bind makes. With no child ids there is nothing else to fail, and the message
    // is the literal "rootView" rather than a resource name.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Any View that is not a LinearLayout throws ClassCastException here.
    return new DelayRedDialogBinding((LinearLayout) view);
  }

  @NonNull
  public static DelayRedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayRedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delay_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
