/*
 * Wraps the saving pot dialog layout in typed references to a close image, a LinearLayout and four
 * text views. inflate creates the layout without letting the inflater attach it, adds it to parent
 * on request, and delegates to bind. bind resolves six ids in a fixed order and throws at the
 * first one not found, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class SavingPotDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores the views unchecked; bind is the path that verifies each one exists.
   */
  public SavingPotDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGet, @NonNull TextView tvCoinCount, @NonNull TextView tvHint,
      @NonNull TextView tvTake, @NonNull TextView tvTimer) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.llGet = llGet;
    this.tvCoinCount = tvCoinCount;
    this.tvHint = tvHint;
    this.tvTake = tvTake;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SavingPotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingPotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures inflate returns the layout's own root; with true the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_saving_pot, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingPotDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_get;
      // The variable's type sets the cast, so the view under ll_get must be a LinearLayout or a
      // ClassCastException follows.
      LinearLayout llGet = rootView.findViewById(id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = rootView.findViewById(id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_take;
      TextView tvTake = rootView.findViewById(id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; the six children were all
      // found by this point.
      return new SavingPotDialogBinding((LinearLayout) rootView, ivClose, llGet, tvCoinCount, tvHint,
          tvTake, tvTimer);
    }
    // For example, if tv_take is missing, iv_close, ll_get, tv_coin_count and tv_hint were found,
    // and id, and so the message, names tv_take.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
