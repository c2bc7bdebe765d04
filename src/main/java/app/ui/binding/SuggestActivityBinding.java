/*
 * Binds the chat_activity_suggest layout, a LinearLayout root holding two EditText fields and a
 * Button. The binding reads no text and sets no listeners; it only resolves the three views by id
 * in bind. The inflate overloads call bind after inflating, and bind fails with a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class SuggestActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtConnect;

  @NonNull
  public final EditText edtDescribe;

  /**
   * Stores the three views unchecked; the binding does no lookup of its own here.
   */
  public SuggestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtConnect, @NonNull EditText edtDescribe) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtConnect = edtConnect;
    this.edtDescribe = edtDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back to bind. An optional parent only
    // supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.chat_activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_connect;
      EditText edtConnect = rootView.findViewById(id);
      if (edtConnect == null) {
        break missingId;
      }

      id = R.id.edt_describe;
      EditText edtDescribe = rootView.findViewById(id);
      if (edtDescribe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SuggestActivityBinding((LinearLayout) rootView, btnSubmit, edtConnect,
          edtDescribe);
    }
    // Example: with edt_connect and edt_describe both absent, btn_submit passes and edt_connect
    // fails next, so only edt_connect is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
