/*
 * Gives typed access to the twelve named child views of the activity_question_day layout, rooted
 * in a ConstraintLayout. Among them are a StatusBarView, a CountDownView, an image, a
 * RecyclerView, two LinearLayoutCompat containers and seven ChangeFontChatTextView texts.
 * Instances come from the public constructor or from bind, which both inflate overloads call right
 * after inflating. bind checks the ids in a fixed order and stops at the first absent one. The
 * fields are public and final, so a binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;
import com.alvaza.chatroom.app.view.ChangeFontChatTextView;
import com.alvaza.chatroom.app.view.CountDownView;
import com.alvaza.chatroom.app.view.StatusBarView;

/**
 * 日常的答题
 */
public final class QuestionDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat answerProgress;

  /**
   * Looked up under answering_count_down; the binding only stores this CountDownView and drives
   * none of its behaviour.
   */
  @NonNull
  public final CountDownView answeringCountDown;

  @NonNull
  public final ChangeFontChatTextView close;

  @NonNull
  public final ChangeFontChatTextView correctAnswerNumber;

  @NonNull
  public final AppCompatImageView countDownTimeRemainingBg;

  @NonNull
  public final ChangeFontChatTextView currentIndex;

  /**
   * Found under the id linearLayoutCompat, spelled like the field, unlike the snake_case ids of
   * the other children.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView rvQuestionAnswer;

  /**
   * Typed as StatusBarView, so a view of any other class under status_bar makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ChangeFontChatTextView title;

  @NonNull
  public final ChangeFontChatTextView tvQuestionNum;

  @NonNull
  public final ChangeFontChatTextView tvQuestionTitle;

  public QuestionDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat answerProgress, @NonNull CountDownView answeringCountDown,
      @NonNull ChangeFontChatTextView close, @NonNull ChangeFontChatTextView correctAnswerNumber,
      @NonNull AppCompatImageView countDownTimeRemainingBg,
      @NonNull ChangeFontChatTextView currentIndex, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView rvQuestionAnswer, @NonNull StatusBarView statusBar,
      @NonNull ChangeFontChatTextView title, @NonNull ChangeFontChatTextView tvQuestionNum,
      @NonNull ChangeFontChatTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.answerProgress = answerProgress;
    this.answeringCountDown = answeringCountDown;
    this.close = close;
    this.correctAnswerNumber = correctAnswerNumber;
    this.countDownTimeRemainingBg = countDownTimeRemainingBg;
    this.currentIndex = currentIndex;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rvQuestionAnswer = rvQuestionAnswer;
    this.statusBar = statusBar;
    this.title = title;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root that bind casts. If
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_question_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. The first null result leaves the block, and the ids after
      // it are never looked up.
      id = R.id.answer_progress;
      LinearLayoutCompat answerProgress = rootView.findViewById(id);
      if (answerProgress == null) {
        break missingId;
      }

      id = R.id.answering_count_down;
      // The generic return of findViewById is inferred from this variable, so a view of the wrong
      // class here fails at this assignment, not at first use.
      CountDownView answeringCountDown = rootView.findViewById(id);
      if (answeringCountDown == null) {
        break missingId;
      }

      id = R.id.close;
      ChangeFontChatTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.correct_answer_number;
      ChangeFontChatTextView correctAnswerNumber = rootView.findViewById(id);
      if (correctAnswerNumber == null) {
        break missingId;
      }

      id = R.id.count_down_time_remaining_bg;
      AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
      if (countDownTimeRemainingBg == null) {
        break missingId;
      }

      id = R.id.current_index;
      ChangeFontChatTextView currentIndex = rootView.findViewById(id);
      if (currentIndex == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rv_question_answer;
      RecyclerView rvQuestionAnswer = rootView.findViewById(id);
      if (rvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      ChangeFontChatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      ChangeFontChatTextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      ChangeFontChatTextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException before a binding exists.
      return new QuestionDayBinding((ConstraintLayout) rootView, answerProgress,
          answeringCountDown, close, correctAnswerNumber, countDownTimeRemainingBg, currentIndex,
          linearLayoutCompat, rvQuestionAnswer, statusBar, title, tvQuestionNum, tvQuestionTitle);
    }
    // Example: if current_index and title are both absent, current_index comes earlier in the
    // order, so the message ends with package:id/current_index and title is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
