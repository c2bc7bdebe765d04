/*
 * Plays the daily choice quiz and the brain quiz under Robolectric against the local server
 * started in setUp, and checks answer counts, scores and how a round ends. Rounds come either from
 * the server, through openServerRound, which goes through the entry page, or from hand-built beans
 * passed as the data extra by openRound and openBrainQuiz. Every opened controller goes into
 * screens so tearDown can end it. Time moves with pass and passUntil, and QUESTION_TIME sets how
 * far runOutOfTime may wait.
 */
package com.alvaza.chatroom.app.main;

import static app.ranking.ServerSupport.pass;
import static app.ranking.ServerSupport.passUntil;
import static app.ranking.ServerSupport.text;
import static app.ranking.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.elder.reading.PowerListener;
import app.elder.reading.PowerState;
import app.ranking.AwardRankingItem;
import app.ranking.ServerSupport;
import app.ui.binding.RankingListBinding;
import cm.belrito.main.MainActivity;
import app.ui.binding.QuestionDayBinding;
import cm.belrito.R;
import cm.belrito.core.MyFactory;
import com.alvaza.chatroom.app.bean.BrainQuestionBean;
import com.alvaza.chatroom.app.bean.BrainQuestionList;
import com.alvaza.chatroom.app.bean.DayAnswerListBean;
import com.alvaza.chatroom.app.bean.RequestionDayBean;
import com.alvaza.chatroom.app.bean.StrengthBean;
import com.alvaza.chatroom.app.databinding.ActivityBrainQuestionBinding;
import com.alvaza.chatroom.app.main.brain.BrainQuestionActivity;
import com.alvaza.chatroom.app.main.day_answer.EnterPageQuestionActivity;
import com.alvaza.chatroom.app.main.day_answer.QuestionDayActivity;
import com.alvaza.chatroom.app.main.dialog.BrainQuestionFinishDialog;
import com.alvaza.chatroom.app.main.dialog.QuestionFinishDialog;

/** The daily choice quiz's rounds and the brain quiz. */
@RunWith(RobolectricTestRunner.class)
public class DailyAnswerTest {
    /**
     * Time allowed per question in milliseconds.
     */
    private static final long QUESTION_TIME = 15_000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ServerSupport.startServer();
    }

    /** Screens end as Android would end them; their last requests are answered before the next test. */
    @After
    public void tearDown() throws Exception {
        // After the destroys, the real 300 ms sleep gives background replies time to come back,
        // and idling runs their callbacks, so none land in the next test.
        screens.forEach(ActivityController::destroy);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private String correct(int n) {
        // The count is formatted into the string resource the screen uses, so text comparisons
        // follow the resource.
        return app.getString(R.string.answer_challenge_answer_correct_number, n);
    }

    /** The page's start: the 3-2-1, then the server's round in QuestionDayActivity. */
    private QuestionDayActivity openServerRound() throws Exception {
        open(EnterPageQuestionActivity.class, null);
        // The 3000 ms pass covers the countdown; waitFor then covers the server's reply, after
        // which the round screen is started.
        pass(3000);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The round is built from the intent the entry page started, and taking it clears it from
        // the shadow's queue.
        QuestionDayActivity round = open(QuestionDayActivity.class, shadowOf(app).getNextStartedActivity());
        pass(100);
        return round;
    }

    private QuestionDayActivity openRound(RequestionDayBean... questions) {
        Intent intent = new Intent(app, QuestionDayActivity.class)
                .putExtra("data", new DayAnswerListBean(Arrays.asList(questions), questions.length));
        QuestionDayActivity round = open(QuestionDayActivity.class, intent);
        pass(100);
        return round;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first and then passing 50 ms gets the row bound, because
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(position);
        pass(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the right answer: the option (blank ones have no row) whose prefix is the answer. */
    private static int rightRow(RequestionDayBean q) {
        List<String> rows = new ArrayList<>();
        for (String option : Arrays.asList(q.getA(), q.getB(), q.getC(), q.getD(), q.getE(), q.getF())) {
            // Only the text before the first dot is kept. For options A.甲, blank, C.丙, D.丁, blank,
            // blank, the rows are A, C, D, and an answer of C gives row 1; an answer matching no
            // prefix gives -1.
            if (!option.isEmpty()) rows.add(option.split("\\.")[0]);
        }
        return rows.indexOf(q.getAnswer());
    }

    /** The remaining questions get no answer in time: the round ends. */
    private static QuestionFinishDialog runOutOfTime() {
        // Waits up to 5 * 15000 * 2 = 150000 ms, twice what five unanswered questions need.
        passUntil(() -> ShadowDialog.getLatestDialog() instanceof QuestionFinishDialog, 5 * QUESTION_TIME * 2);
        return finishDialog();
    }

    private static QuestionFinishDialog finishDialog() {
        return (QuestionFinishDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void answerPageShowsChoiceStrengthAndStartOpensTheQuiz() throws Exception {
        RankingListBinding page = ServerSupport.openPage(open(MainActivity.class, null), R.string.answer_title,
                AwardRankingItem.INSTANCE).getViewBinding();
        // The answer page shows the server's strength of 20 before start is tapped.
        waitFor(() -> text(page.currentPhysicalPower).equals(ServerSupport.strength(20)));
        page.startChallenge.performClick();
        assertEquals(EnterPageQuestionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roundCountsRightAnswersOnlyInTheFinishDialog() throws Exception {
        QuestionDayActivity round = openServerRound();
        QuestionDayBinding screen = round.getViewBinding();
        DayAnswerListBean data = round.getIntent().getParcelableExtra("data");
        // A server round is expected to hold five questions.
        assertEquals(5, data.getList().size());

        row(screen.rvQuestionAnswer, rightRow(data.getList().get(0))).performClick();
        pass(500);
        assertEquals(correct(1), text(screen.correctAnswerNumber));
        // The tapped row is a wrong one: row 1 when the right answer is row 0, otherwise row 0.
        row(screen.rvQuestionAnswer, rightRow(data.getList().get(1)) == 0 ? 1 : 0).performClick();
        pass(500);
        // After two answers the index reads question 3 of 5, and the dialog counts only the first,
        // right answer.
        assertEquals(app.getString(R.string.challenge_current_index, 3, 5), text(screen.currentIndex));
        assertEquals(correct(1), text(runOutOfTime().getViewBinding().answerResult));
    }

    @Test
    public void nextPlaysANewRoundWhileStrengthLasts() throws Exception {
        QuestionDayActivity round = openServerRound();
        // Going on from the finish dialog starts a new round in the same activity, back at the
        // first question.
        runOutOfTime().getViewBinding().finishBack.performClick();
        waitFor(() -> text(round.getViewBinding().tvQuestionNum).equals("第1题"));
        assertTrue(!round.isFinishing());
    }

    @Test
    public void nextEndsWithTheHintWhenStrengthRunsShort() throws Exception {
        PowerState power = MyFactory.getInstance().createInstance(PowerState.class);
        int[] replies = {0};
        PowerListener counter = new PowerListener() {
            @Override
            public void onStrengthChanged(StrengthBean strength) {
                replies[0]++;
            }
        };
        power.addListener(counter);
        for (int i = 1; i <= 3; i++) { // 20 -> 5: one round left
            int n = i;
            // Each consumption waits for its listener reply before the next one, so the three
            // calls take effect in order. The listener is removed before the round opens.
            power.consumeStrength();
            waitFor(() -> replies[0] == n);
        }
        power.removeListener(counter);
        QuestionDayActivity round = openServerRound();
        runOutOfTime().getViewBinding().finishBack.performClick();
        // With too little strength left, going on closes the round and shows the low-strength hint
        // as a toast.
        waitFor(round::isFinishing);
        assertEquals(app.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRightRowIsTheOptionWhosePrefixIsTheAnswer() {
        QuestionDayActivity round = openRound(
                new RequestionDayBean("q1", "C", "A.甲", "", "C.丙", "D.丁", "", ""),
                new RequestionDayBean("q2", "A", "A.子", "B.丑", "C.寅", "", "", ""));
        RecyclerView list = round.getViewBinding().rvQuestionAnswer;
        // The second question's tap is wrong (row 2, answer A is row 0), and row 0 shows the hint
        // tick.
        row(list, 1).performClick(); // "C.丙" is the second row: b is blank
        pass(500);
        row(list, 2).performClick(); // wrong: the right row gets the tick
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_hint).getVisibility());
        pass(500);
        // The finish dialog appears after the last question without waiting for time to run out,
        // and it counts one right answer.
        assertEquals(correct(1), text(finishDialog().getViewBinding().answerResult));
    }

    private BrainQuestionActivity openBrainQuiz(BrainQuestionBean... questions) throws Exception {
        Intent intent = new Intent(app, BrainQuestionActivity.class)
                .putExtra("data", new BrainQuestionList(new ArrayList<>(Arrays.asList(questions))));
        BrainQuestionActivity quiz = open(BrainQuestionActivity.class, intent);
        waitFor(() -> quiz.getViewBinding().rvBrain.getAdapter() != null && text(quiz.getViewBinding().tvQuestionIndex).equals("第1题"));
        pass(100);
        return quiz;
    }

    private static void tap(ActivityBrainQuestionBinding screen, int option) {
        row(screen.rvBrain, option).performClick();
    }

    @Test
    public void brainQuizRightSequenceSolvesAndAWrongTapEndsWithTheScore() throws Exception {
        BrainQuestionActivity quiz = openBrainQuiz(
                new BrainQuestionBean("什么门永远关不上？", "球门", Arrays.asList("大", "球", "铁", "门")),
                new BrainQuestionBean("什么东西越洗越脏？", "水", Arrays.asList("水", "火", "土", "木")));
        ActivityBrainQuestionBinding screen = quiz.getViewBinding();
        // Rows 1 and 3 are 球 and 门, spelling 球门, so the first question is solved and the score
        // becomes 1.
        tap(screen, 1);
        tap(screen, 3);
        pass(1000);
        assertEquals("第2题", text(screen.tvQuestionIndex));
        assertEquals("分数1", text(screen.tvCoreNumber));

        // Row 2 is 土, a wrong tap for 水. The answer is shown, and the finish dialog then gives the
        // score of 1.
        tap(screen, 2);
        assertEquals("水", text(screen.tvAnswer)); // the answer is shown
        pass(1000);
        BrainQuestionFinishDialog dialog = (BrainQuestionFinishDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.brain_question_score, 1), text(dialog.getViewBinding().answerResult));
    }

    @Test
    public void brainQuizAsksTheServerForMoreAfterTheLastQuestion() throws Exception {
        BrainQuestionActivity quiz = openBrainQuiz(
                new BrainQuestionBean("什么东西越洗越脏？", "水", Arrays.asList("火", "水", "土", "木")));
        // Row 1 is 水, the right answer to the only question given. Reaching question 2 shows the
        // quiz fetched more questions from the server.
        tap(quiz.getViewBinding(), 1);
        waitFor(() -> text(quiz.getViewBinding().tvQuestionIndex).equals("第2题"));
        assertEquals("分数1", text(quiz.getViewBinding().tvCoreNumber));
    }
}
