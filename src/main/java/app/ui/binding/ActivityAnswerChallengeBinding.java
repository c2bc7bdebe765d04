/*
 * Wraps the views of the activity_answer_challenge layout in one object, so callers reach its 25
 * child views through typed final fields instead of calling findViewById themselves. Both inflate
 * overloads end in bind. bind looks up every id under the root and passes the results to the
 * constructor, which stores them without checking. A missing id or a view of the wrong class makes
 * bind throw, so an instance built by bind never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;
import com.alvaza.chatroom.app.view.AnimatorCountDownView;
import com.alvaza.chatroom.app.view.BannerAdView;
import com.alvaza.chatroom.app.view.CountDownProgressView;
import com.alvaza.chatroom.app.view.CountDownView;
import com.alvaza.chatroom.app.view.StatusBarView;
import com.alvaza.chatroom.app.view.idiom.IdiomView;
import com.alvaza.chatroom.app.view.idiom.OptionsView;

/**
 * Binding 类
 */
public final class ActivityAnswerChallengeBinding implements ViewBinding {

    /**
     * Top view of the layout: the same object bind received, cast to ConstraintLayout. getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView answerAward;

    @NonNull
    public final ConstraintLayout answerBeforeContainer;

    /**
     * Taken from R.id.answer_count_down_progress. findViewById's generic result is cast to
     * CountDownProgressView on assignment, so a view of another class under that id throws
     * ClassCastException in bind instead of the missing-view error.
     */
    @NonNull
    public final CountDownProgressView answerCountDownProgress;

    @NonNull
    public final ConstraintLayout answerFinishBg;

    @NonNull
    public final ConstraintLayout answerFinishContainer;

    @NonNull
    public final ConstraintLayout answerProgress;

    @NonNull
    public final AppCompatTextView answerResult;

    @NonNull
    public final ConstraintLayout answeringBg;

    @NonNull
    public final ConstraintLayout answeringContainer;

    @NonNull
    public final CountDownView answeringCountDown;

    /**
     * Taken from R.id.banner_ad_container. bind treats it like every other field as required, so a
     * layout without that id cannot be bound at all.
     */
    @NonNull
    public final BannerAdView bannerAdContainer;

    @NonNull
    public final AppCompatTextView close;

    @NonNull
    public final AppCompatTextView correctAnswerNumber;

    @NonNull
    public final AppCompatImageView countDownBg;

    @NonNull
    public final AppCompatImageView countDownTimeRemainingBg;

    @NonNull
    public final AppCompatTextView currentIndex;

    @NonNull
    public final AppCompatTextView finishBack;

    @NonNull
    public final AppCompatTextView finishTitle;

    @NonNull
    public final IdiomView idiom;

    /**
     * Taken from R.id.option. Like idiom, it must be an instance of its declared view class or a
     * subclass for the cast in bind to pass.
     */
    @NonNull
    public final OptionsView option;

    @NonNull
    public final AppCompatTextView physicalPowerDescribe;

    @NonNull
    public final AnimatorCountDownView startCountDown;

    /**
     * Declared as plain View, so any view class under R.id.start_count_down_bg is accepted; only
     * its absence makes bind fail.
     */
    @NonNull
    public final View startCountDownBg;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final AppCompatTextView title;

    public ActivityAnswerChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView answerAward,
            @NonNull ConstraintLayout answerBeforeContainer,
            @NonNull CountDownProgressView answerCountDownProgress,
            @NonNull ConstraintLayout answerFinishBg,
            @NonNull ConstraintLayout answerFinishContainer,
            @NonNull ConstraintLayout answerProgress,
            @NonNull AppCompatTextView answerResult,
            @NonNull ConstraintLayout answeringBg,
            @NonNull ConstraintLayout answeringContainer,
            @NonNull CountDownView answeringCountDown,
            @NonNull BannerAdView bannerAdContainer,
            @NonNull AppCompatTextView close,
            @NonNull AppCompatTextView correctAnswerNumber,
            @NonNull AppCompatImageView countDownBg,
            @NonNull AppCompatImageView countDownTimeRemainingBg,
            @NonNull AppCompatTextView currentIndex,
            @NonNull AppCompatTextView finishBack,
            @NonNull AppCompatTextView finishTitle,
            @NonNull IdiomView idiom,
            @NonNull OptionsView option,
            @NonNull AppCompatTextView physicalPowerDescribe,
            @NonNull AnimatorCountDownView startCountDown,
            @NonNull View startCountDownBg,
            @NonNull StatusBarView statusBar,
            @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.answerAward = answerAward;
        this.answerBeforeContainer = answerBeforeContainer;
        this.answerCountDownProgress = answerCountDownProgress;
        this.answerFinishBg = answerFinishBg;
        this.answerFinishContainer = answerFinishContainer;
        this.answerProgress = answerProgress;
        this.answerResult = answerResult;
        this.answeringBg = answeringBg;
        this.answeringContainer = answeringContainer;
        this.answeringCountDown = answeringCountDown;
        this.bannerAdContainer = bannerAdContainer;
        this.close = close;
        this.correctAnswerNumber = correctAnswerNumber;
        this.countDownBg = countDownBg;
        this.countDownTimeRemainingBg = countDownTimeRemainingBg;
        this.currentIndex = currentIndex;
        this.finishBack = finishBack;
        this.finishTitle = finishTitle;
        this.idiom = idiom;
        this.option = option;
        this.physicalPowerDescribe = physicalPowerDescribe;
        this.startCountDown = startCountDown;
        this.startCountDownBg = startCountDownBg;
        this.statusBar = statusBar;
        this.title = title;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false. The root is
     * created detached, and without a parent the layout_ attributes on the root element get no
     * layout parameters.
     */
    @NonNull
    public static ActivityAnswerChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters and the
        // view is added separately by addView. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_answer_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids one after another in a fixed order. findViewById searches rootView and all
     * its descendants, and the first lookup that returns null ends the search.
     */
    @NonNull
    public static ActivityAnswerChallengeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // id is reassigned before every lookup so that, after a break, it holds exactly the id
            // that was not found, and the error message names that view.
            id = R.id.answer_award;
            AppCompatTextView answerAward = rootView.findViewById(id);
            if (answerAward == null) {
                break missingId;
            }

            id = R.id.answer_before_container;
            ConstraintLayout answerBeforeContainer = rootView.findViewById(id);
            if (answerBeforeContainer == null) {
                break missingId;
            }

            id = R.id.answer_count_down_progress;
            CountDownProgressView answerCountDownProgress = rootView.findViewById(id);
            if (answerCountDownProgress == null) {
                break missingId;
            }

            id = R.id.answer_finish_bg;
            ConstraintLayout answerFinishBg = rootView.findViewById(id);
            if (answerFinishBg == null) {
                break missingId;
            }

            id = R.id.answer_finish_container;
            ConstraintLayout answerFinishContainer = rootView.findViewById(id);
            if (answerFinishContainer == null) {
                break missingId;
            }

            id = R.id.answer_progress;
            ConstraintLayout answerProgress = rootView.findViewById(id);
            if (answerProgress == null) {
                break missingId;
            }

            id = R.id.answer_result;
            AppCompatTextView answerResult = rootView.findViewById(id);
            if (answerResult == null) {
                break missingId;
            }

            id = R.id.answering_bg;
            ConstraintLayout answeringBg = rootView.findViewById(id);
            if (answeringBg == null) {
                break missingId;
            }

            id = R.id.answering_container;
            ConstraintLayout answeringContainer = rootView.findViewById(id);
            if (answeringContainer == null) {
                break missingId;
            }

            id = R.id.answering_count_down;
            CountDownView answeringCountDown = rootView.findViewById(id);
            if (answeringCountDown == null) {
                break missingId;
            }

            id = R.id.banner_ad_container;
            BannerAdView bannerAdContainer = rootView.findViewById(id);
            if (bannerAdContainer == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatTextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.correct_answer_number;
            AppCompatTextView correctAnswerNumber = rootView.findViewById(id);
            if (correctAnswerNumber == null) {
                break missingId;
            }

            id = R.id.count_down_bg;
            AppCompatImageView countDownBg = rootView.findViewById(id);
            if (countDownBg == null) {
                break missingId;
            }

            id = R.id.count_down_time_remaining_bg;
            AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
            if (countDownTimeRemainingBg == null) {
                break missingId;
            }

            id = R.id.current_index;
            AppCompatTextView currentIndex = rootView.findViewById(id);
            if (currentIndex == null) {
                break missingId;
            }

            id = R.id.finish_back;
            AppCompatTextView finishBack = rootView.findViewById(id);
            if (finishBack == null) {
                break missingId;
            }

            id = R.id.finish_title;
            AppCompatTextView finishTitle = rootView.findViewById(id);
            if (finishTitle == null) {
                break missingId;
            }

            id = R.id.idiom;
            IdiomView idiom = rootView.findViewById(id);
            if (idiom == null) {
                break missingId;
            }

            id = R.id.option;
            OptionsView option = rootView.findViewById(id);
            if (option == null) {
                break missingId;
            }

            id = R.id.physical_power_describe;
            AppCompatTextView physicalPowerDescribe = rootView.findViewById(id);
            if (physicalPowerDescribe == null) {
                break missingId;
            }

            id = R.id.start_count_down;
            AnimatorCountDownView startCountDown = rootView.findViewById(id);
            if (startCountDown == null) {
                break missingId;
            }

            id = R.id.start_count_down_bg;
            View startCountDownBg = rootView.findViewById(id);
            if (startCountDownBg == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned a view. The cast of rootView to
            // ConstraintLayout comes last, so a root of another class fails with
            // ClassCastException only after every child was found.
            return new ActivityAnswerChallengeBinding((ConstraintLayout) rootView, answerAward,
                    answerBeforeContainer, answerCountDownProgress, answerFinishBg,
                    answerFinishContainer, answerProgress, answerResult, answeringBg,
                    answeringContainer, answeringCountDown, bannerAdContainer, close,
                    correctAnswerNumber, countDownBg, countDownTimeRemainingBg, currentIndex,
                    finishBack, finishTitle, idiom, option, physicalPowerDescribe, startCountDown,
                    startCountDownBg, statusBar, title);
        }
        // getResourceName turns the int id into package:type/entry text. For example, if every
        // view up to finish_back exists but finish_title does not, the loop breaks with id set to
        // R.id.finish_title and the message ends with the package name followed by
        // :id/finish_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
