/*
 * Holds typed references to four child views of the activity_enter_page_question layout and its
 * ConstraintLayout root. Either inflate overload creates the view tree and calls bind. bind finds
 * each required id under the root in turn, throws if one is missing, and otherwise builds the
 * instance through the constructor.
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
import com.alvaza.chatroom.app.view.AnimatorCountDownView;

/**
 * Binding 类
 */
public final class ActivityEnterPageQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout answerBeforeContainer;

    @NonNull
    public final AppCompatTextView physicalPowerDescribe;

    @NonNull
    public final AnimatorCountDownView startCountDown;

    /**
     * Typed as plain View, so any view class with id start_count_down_bg satisfies bind.
     */
    @NonNull
    public final View startCountDownBg;

    /**
     * Stores the four views and the root unchecked; only bind verifies that none is null.
     */
    public ActivityEnterPageQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout answerBeforeContainer,
            @NonNull AppCompatTextView physicalPowerDescribe,
            @NonNull AnimatorCountDownView startCountDown,
            @NonNull View startCountDownBg) {
        this.root = rootView;
        this.answerBeforeContainer = answerBeforeContainer;
        this.physicalPowerDescribe = physicalPowerDescribe;
        this.startCountDown = startCountDown;
        this.startCountDownBg = startCountDownBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root stays detached until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent only shapes the layout parameters,
        // and addView below adds the view, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_enter_page_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterPageQuestionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Lookup order decides which missing view is reported: if both answer_before_container
            // and start_count_down are absent, only answer_before_container appears in the error.
            id = R.id.answer_before_container;
            ConstraintLayout answerBeforeContainer = rootView.findViewById(id);
            if (answerBeforeContainer == null) {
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

            // The root is cast to ConstraintLayout only after all four children are found, so a
            // root of another class raises ClassCastException instead of the missing-view message.
            return new ActivityEnterPageQuestionBinding((ConstraintLayout) rootView,
                    answerBeforeContainer, physicalPowerDescribe, startCountDown, startCountDownBg);
        }
        // Converts the failing int id to its package:type/entry name for the NullPointerException
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
