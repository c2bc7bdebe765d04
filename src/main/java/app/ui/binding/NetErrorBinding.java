/*
 * Binds layout_net_error: a RelativeLayout root with two linear layouts, llError and llLoading,
 * and a tvRefresh text view. bind finds the three children in that order and throws as soon as one
 * is absent. Every successful binding exposes all three plus the root through final fields.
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

import com.alvaza.chatroom.app.R;

public final class NetErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Both LinearLayout parameters share a type, so passing llLoading where llError belongs still
   * compiles; bind passes them in field order.
   */
  public NetErrorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llError,
      @NonNull LinearLayout llLoading, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.llError = llError;
    this.llLoading = llLoading;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrorBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = view.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = view.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = view.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only after llError, llLoading and tvRefresh were all found beneath the given view.
      return new NetErrorBinding((RelativeLayout) view, llError, llLoading, tvRefresh);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_net_error, parent, false);
    // The root is added before bind runs, so the same lookups run whether or not it sits in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
