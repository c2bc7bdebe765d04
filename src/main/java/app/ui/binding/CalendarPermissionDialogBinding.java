/*
 * Wraps the dialog_calendar_permission layout so callers reach its root and its four required text
 * views through typed final fields. Callers either inflate the layout, which then binds it, or
 * call bind on a view inflated elsewhere. Either way bind checks each child id in turn and fails
 * fast on the first missing one, so a returned binding holds only non-null views.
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

public final class CalendarPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView denied;

  @NonNull
  public final AppCompatTextView ration;

  @NonNull
  public final AppCompatTextView title;

  public CalendarPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView denied, @NonNull AppCompatTextView ration,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.denied = denied;
    this.ration = ration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPermissionDialogBinding bind(@NonNull View view) {
    // Holds the id being looked up so the code after the labelled block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = view.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.denied;
      AppCompatTextView denied = view.findViewById(id);
      if (denied == null) {
        break missingId;
      }

      id = R.id.ration;
      AppCompatTextView ration = view.findViewById(id);
      if (ration == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new CalendarPermissionDialogBinding((ConstraintLayout) view, content, denied, ration,
          title);
    }
    // Reached only by a break. For example, if content is found but denied is not, id still holds
    // R.id.denied and the message ends with that id's resource name; ration and title are never
    // searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
