/*
 * Connects the activity_webview layout, a LinearLayout root, to a MyToolbar and a FixBugWebView.
 * inflate builds the tree and passes it to bind. bind finds both views or throws a
 * NullPointerException carrying the missing id's resource name.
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
import com.alvaza.chatroom.app.view.FixBugWebView;
import com.alvaza.chatroom.app.view.MyToolbar;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id web_title, not toolbar, so renaming that id in the layout means changing
   * the lookup in bind too.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final FixBugWebView webView;

  public WebViewActivityBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar,
      @NonNull FixBugWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned for bind. A parent only lends
    // layout params unless attachToParent requests the addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_title;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FixBugWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WebViewActivityBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
