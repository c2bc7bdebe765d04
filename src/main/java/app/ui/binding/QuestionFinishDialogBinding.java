/*
 * Wraps the question-finish dialog layout in typed references to two ChangeFontChatTextView
 * children, one AppCompatTextView and one ChangeFontChatButton. inflate creates the layout without
 * attaching it through the inflater, adds it to parent when asked, and passes the root to bind.
 * bind checks each id in turn and either returns a binding with all four views or throws an
 * exception naming the first id it could not find.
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
import com.alvaza.chatroom.app.view.ChangeFontChatButton;
import com.alvaza.chatroom.app.view.ChangeFontChatTextView;

public final class QuestionFinishDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChangeFontChatTextView answerResult;

  @NonNull
  public final AppCompatTextView finish;

  @NonNull
  public final ChangeFontChatButton finishBack;

  @NonNull
  public final ChangeFontChatTextView finishTitle;

  /**
   * Assigns the views without checks; only bind verifies that each was present in the layout.
   */
  public QuestionFinishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeFontChatTextView answerResult, @NonNull AppCompatTextView finish,
      @NonNull ChangeFontChatButton finishBack, @NonNull ChangeFontChatTextView finishTitle) {
    this.root = rootView;
    this.answerResult = answerResult;
    this.finish = finish;
    this.finishBack = finishBack;
    this.finishTitle = finishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the explicit addView
    // so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_question_finish, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFinishDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.answer_result;
      // findViewById infers the target type from the variable, so a view of another class under
      // this id fails with a ClassCastException at this assignment.
      ChangeFontChatTextView answerResult = rootView.findViewById(id);
      if (answerResult == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.finish_back;
      ChangeFontChatButton finishBack = rootView.findViewById(id);
      if (finishBack == null) {
        break missingId;
      }

      id = R.id.finish_title;
      ChangeFontChatTextView finishTitle = rootView.findViewById(id);
      if (finishTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new QuestionFinishDialogBinding((ConstraintLayout) rootView, answerResult, finish,
          finishBack, finishTitle);
    }
    // getResourceName gives the full package:type/entry form, so the exception message identifies
    // exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
