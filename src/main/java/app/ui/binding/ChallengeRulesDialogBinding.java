/*
 * Binds the dialog_challenge_rules layout: a ConstraintLayout root with a close text view, a
 * cutOffRule view, four tips text views and a title. bind walks the seven ids in a fixed order and
 * stops at the first one findViewById cannot resolve, so only a full set reaches the constructor.
 * inflate is the usual entry point and ends by calling bind on the fresh root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class ChallengeRulesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView close;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id and no cast can fail for
   * it.
   */
  @NonNull
  public final View cutOffRule;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  @NonNull
  public final AppCompatTextView tips4;

  @NonNull
  public final AppCompatTextView title;

  /**
   * tips1 to tips4 share one type, so swapped arguments compile silently; the constructor checks
   * none of them.
   */
  public ChallengeRulesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView close, @NonNull View cutOffRule, @NonNull AppCompatTextView tips1,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3, @NonNull AppCompatTextView tips4,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.cutOffRule = cutOffRule;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeRulesDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatTextView close = view.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cut_off_rule;
      View cutOffRule = view.findViewById(id);
      if (cutOffRule == null) {
        break missingId;
      }

      id = R.id.tips_1;
      AppCompatTextView tips1 = view.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips_2;
      AppCompatTextView tips2 = view.findViewById(id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips_3;
      AppCompatTextView tips3 = view.findViewById(id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips_4;
      AppCompatTextView tips4 = view.findViewById(id);
      if (tips4 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ChallengeRulesDialogBinding((ConstraintLayout) view, close, cutOffRule, tips1,
          tips2, tips3, tips4, title);
    }
    // For example, with tips_1 and tips_2 present but tips_3 absent, the checks break with id set
    // to R.id.tips_3. The exception names tips_3, and tips_4 and title are never searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChallengeRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so a given parent only
    // supplies layout params. The add happens below, before bind, and the lookups search the
    // root's own subtree either way.
    View root = inflater.inflate(R.layout.dialog_challenge_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
