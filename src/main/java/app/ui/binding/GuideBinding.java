/*
 * Binds view_guide, a RelativeLayout root holding an llBottom linear layout, a Lottie animation
 * view, a guide text view and a viewAll view. bind looks the four children up by id in that order
 * and throws with the name of the first unresolved id. The inflate overloads produce the tree and
 * then call bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvaza.chatroom.app.R;

public final class GuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as the Lottie library's animation view, so a plain image view with id lottie_view would
   * throw ClassCastException in bind rather than report a missing id.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final View viewAll;

  public GuideBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvGuideText, @NonNull View viewAll) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lottieView = lottieView;
    this.tvGuideText = tvGuideText;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = view.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = view.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = view.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = view.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with any other top element throws
      // ClassCastException instead of returning.
      return new GuideBinding((RelativeLayout) view, llBottom, lottieView, tvGuideText, viewAll);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply that parent's layout
    // params to the root without adding it. The add is left to the attachToParent check.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
