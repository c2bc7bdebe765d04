/*
 * Binds dialog_loading, a ConstraintLayout root around one Lottie animation view; inflate builds
 * the tree and bind checks the single child before wrapping it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.chatroom.app.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id named lottie, not lottie_view, so a failed lookup's message names lottie.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  public LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Only one id is tried, so any exception from this bind either names R.id.lottie's resource
      // or is a ClassCastException, raised when that view exists with a different type or the root
      // is not a ConstraintLayout.
      id = R.id.lottie;
      LottieAnimationView lottieView = view.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new LoadingDialogBinding((ConstraintLayout) view, lottieView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
