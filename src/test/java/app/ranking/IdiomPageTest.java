/*
 * Robolectric tests that drive the idiom challenge against the local content server, which is
 * started before each test. They cover the ranking page's strength label and start button, the
 * crossword view, a full timed round, giving up, the integral and popularity rankings, and font
 * scaling. Results from IdiomQuizManager reach the test through quizListener, which stores the
 * latest games, answer result and failure message in fields that the tests poll with waitFor.
 * Activities are opened through open, which records each controller so that tearDown can destroy
 * it. The server keeps state between calls within a test, so some tests compare what it reports
 * before and after their own calls.
 */
package app.ranking;

import static app.ranking.ServerSupport.pass;
import static app.ranking.ServerSupport.passUntil;
import static app.ranking.ServerSupport.text;
import static app.ranking.ServerSupport.touch;
import static app.ranking.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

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

import app.elder.reading.PowerState;
import app.elder.reading.RankingListener;
import app.elder.reading.RankingState;
import app.idiom.quiz.IdiomQuizListener;
import app.idiom.quiz.IdiomQuizManager;
import app.popularity.PopularityManager;
import app.ui.binding.ActivityAnswerChallengeBinding;
import app.ui.binding.RankingListBinding;
import cm.belrito.R;
import cm.belrito.core.MyFactory;
import cm.belrito.main.MainActivity;
import cm.belrito.main.dialog.SetFontSizeDialog;
import com.alvaza.chatroom.app.bean.AnswerBean;
import com.alvaza.chatroom.app.bean.AnswerResultBean;
import com.alvaza.chatroom.app.bean.GameBean;
import com.alvaza.chatroom.app.bean.IdiomBean;
import com.alvaza.chatroom.app.bean.IntegralRankingBean;
import com.alvaza.chatroom.app.bean.PopularityRankingBean;
import com.alvaza.chatroom.app.bean.TotalGameInfoBean;
import com.alvaza.chatroom.app.main.challenge.AnswerChallengeActivity;
import com.alvaza.chatroom.app.main.dialog.CancelChallengeDialog;
import com.alvaza.chatroom.app.view.ChangeFontChatTextView;
import com.alvaza.chatroom.app.view.idiom.IdiomView;

/** The idiom challenge page, the crossword game, rankings, popularity and font changes. */
@RunWith(RobolectricTestRunner.class)
public class IdiomPageTest {
    /**
     * Application context used for resource strings and for Robolectric's record of started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final IdiomQuizManager quiz = MyFactory.getInstance().createInstance(IdiomQuizManager.class);
    /**
     * Set by quizListener when a reply arrives. It stays null until then, which is why tests reset
     * it before a fetch and then wait for it to become non-null.
     */
    private TotalGameInfoBean games;
    private AnswerResultBean result;
    private String failure;

    /**
     * Only stores each payload. Callbacks arrive on the main looper while waitFor idles it, so the
     * test reads these fields only after a wait has returned.
     */
    private final IdiomQuizListener quizListener = new IdiomQuizListener() {
        @Override
        public void getIdiomsSuccess(TotalGameInfoBean info) {
            games = info;
        }

        @Override
        public void submitAnswersSuccess(AnswerResultBean answerResult) {
            result = answerResult;
        }

        @Override
        public void submitTheAnswersFail(String msg, int code) {
            failure = msg;
        }
    };

    /**
     * Holds every controller made by open, so that tearDown can destroy all of them, including
     * extra screens a test opens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Starts the content server on the fixed port 18731 that the app's requests go to.
        ServerSupport.startServer();
    }

    /** Screens end as Android would end them, so none of their timers or listeners outlive the test. */
    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start and resume, so the returned activity is already resumed and
        // its views exist.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void pageShowsServerStrengthAndStartOpensTheChallenge() throws Exception {
        MainActivity main = open(MainActivity.class);
        RankingListBinding page = ServerSupport.openPage(main, R.string.idiom_title, IntegralRankingItem.INSTANCE).getViewBinding();
        // The strength label is filled from a server reply on a background thread. The title is
        // checked only after the label shows 20, so the page has finished loading.
        waitFor(() -> text(page.currentPhysicalPower).equals(ServerSupport.strength(20)));
        assertEquals(app.getString(R.string.idiom_title), text(page.tvTitle));

        page.startChallenge.performClick();
        // Robolectric only records the started intent and does not launch it, so the test compares
        // the recorded component's class name.
        assertEquals(AnswerChallengeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithTooLittleStrengthShowsTheHint() throws Exception {
        quiz.addListener(quizListener);
        // Four fetches bring the strength the page shows from 20 down to 0, which the later
        // waitFor requires.
        for (int i = 0; i < 4; i++) {
            // Cleared before each fetch so the wait below sees this fetch's reply rather than the
            // previous one.
            games = null;
            quiz.fetchIdioms();
            waitFor(() -> games != null);
        }
        // Removed before the page opens, so later quiz replies don't write into the fields.
        quiz.removeListener(quizListener);
        MainActivity main = open(MainActivity.class);
        RankingListBinding page = ServerSupport.openPage(main, R.string.idiom_title, IntegralRankingItem.INSTANCE).getViewBinding();
        PowerState power = MyFactory.getInstance().createInstance(PowerState.class);
        // Both the label and PowerState must show zero before the click. Otherwise the click could
        // run against the value from before the four fetches.
        waitFor(() -> text(page.currentPhysicalPower).equals(ServerSupport.strength(0)) && !power.hasMinimumStrength());

        page.startChallenge.performClick();
        assertEquals(app.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast());
        // A null here means the start button did not record any started activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The challenge, its games loaded; quizListener sees what the screen sees. */
    private ActivityAnswerChallengeBinding startChallenge() throws Exception {
        AnswerChallengeActivity activity = open(AnswerChallengeActivity.class);
        // Registered with the activity as the first argument, so the test gets the same games
        // reply that the screen gets.
        quiz.addListener(activity, quizListener);
        ActivityAnswerChallengeBinding screen = activity.getViewBinding();
        // Advances the looper clock three seconds for the screen's delayed steps. The waitFor that
        // follows then also covers the server's reply.
        pass(3000);
        waitFor(() -> games != null && screen.answeringContainer.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps candidate i of the OptionsView (56dp boxes, 12dp apart, 2dp stroke). */
    private static void pick(ActivityAnswerChallengeBinding screen, int i) {
        // Each box plus its gap spans 68dp (56 + 12), and 28dp is half a box. The 1dp offset
        // clears the stroke. For example, i = 2 gives 1 + 136 + 28 = 165dp from the left, and y =
        // 29dp is near the middle of the 56dp box height.
        touch(screen.option, 1 + i * 68 + 28, 29);
    }

    /** The picked word fills the gap of the idiom that has one and leaves the other idiom whole. */
    @Test
    public void thePickedWordFillsOnlyAGap() {
        // The empty string at index 2 is the gap. The down idiom has no empty entry, so it must
        // come back unchanged.
        IdiomBean across = new IdiomBean(new ArrayList<>(List.of("一", "石", "", "鸟")), 2, null, false);
        IdiomBean down = new IdiomBean(new ArrayList<>(List.of("鸟", "语", "花", "香")), null, null, true);
        // setIdioms takes the candidate word as well, and setInputWord then places "二" into the
        // only gap.
        new IdiomView(app).setIdioms(List.of(across, down), "二").setInputWord("二");
        assertEquals(List.of("一", "石", "二", "鸟"), across.getProverb());
        assertEquals(List.of("鸟", "语", "花", "香"), down.getProverb());
    }

    @Test
    public void fullGameCountsARightAndAWrongPick() throws Exception {
        ActivityAnswerChallengeBinding screen = startChallenge();
        GameBean first = games.getData().get(0);
        // The index of the keyword among the options is the index of the correct box.
        pick(screen, first.getOptions().indexOf(first.getKeyword()));
        assertEquals(app.getString(R.string.answer_challenge_answer_correct_number, 1), text(screen.correctAnswerNumber));

        Thread.sleep(1100); // the candidates take one tap a second
        // Real time and looper time both move past a second, so the next tap is accepted whichever
        // clock the one-tap limit reads.
        pass(1100);
        GameBean second = games.getData().get(1);
        assertEquals(app.getString(R.string.challenge_current_index, 2, games.getData().size()), text(screen.currentIndex));
        // Moving one box to the right, wrapping after the fourth box, always lands on a candidate
        // other than the keyword. For example, keyword index 3 gives box 0. The correct count
        // therefore stays at 1.
        pick(screen, (second.getOptions().indexOf(second.getKeyword()) + 1) % 4);
        assertEquals(app.getString(R.string.answer_challenge_answer_correct_number, 1), text(screen.correctAnswerNumber));

        // Advances time half a second per step until the countdown label reads 0. The cap of twice
        // the round length in milliseconds lets a slow round fail instead of looping forever.
        passUntil(() -> text(screen.answeringCountDown).equals("0"), AnswerChallengeActivity.ROUND_SECONDS * 2000L); // time is up: the picks are submitted
        waitFor(() -> result != null && screen.answerFinishContainer.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.answer_challenge_answer_correct_number, 1), text(screen.answerResult));
        // One correct answer out of two is expected to earn 10 points.
        assertEquals(app.getString(R.string.challenge_award_score, 10), text(screen.answerAward));
    }

    @Test
    public void givingUpEndsTheChallenge() throws Exception {
        ActivityAnswerChallengeBinding screen = startChallenge();
        // Close opens CancelChallengeDialog, and its cancel button is what ends the challenge and
        // finishes the activity.
        screen.close.performClick();
        CancelChallengeDialog dialog = (CancelChallengeDialog) ShadowDialog.getLatestDialog();
        dialog.getViewBinding().cancel.performClick();
        waitFor(() -> ((AnswerChallengeActivity) screen.getRoot().getContext()).isFinishing());

        quiz.addListener(quizListener);
        // An empty submission after giving up must be refused by the server. The failure text is
        // compared word for word with the server's message.
        quiz.submitAnswers(new ArrayList<>(), 0);
        waitFor(() -> failure != null);
        quiz.removeListener(quizListener);
        assertEquals("没有进行中的挑战", failure);
    }

    @Test
    public void rankingShowsSubmittedResults() throws Exception {
        RankingState ranking = MyFactory.getInstance().createInstance(RankingState.class);
        List<List<IntegralRankingBean>> loaded = new ArrayList<>();
        RankingListener rankingListener = new RankingListener() {
            @Override
            public void onIntegralRankingLoaded(List<IntegralRankingBean> list) {
                loaded.add(list);
            }
        };
        ranking.addListener(rankingListener);
        quiz.addListener(quizListener);
        ranking.loadCurrentRanking();
        waitFor(() -> loaded.size() == 1);
        // The user ids on the board before this test's submission, used to find the new entry
        // afterwards.
        Set<Integer> before = loaded.get(0).stream().map(IntegralRankingBean::getUser_id).collect(Collectors.toSet());

        quiz.fetchIdioms();
        waitFor(() -> games != null);
        GameBean first = games.getData().get(0);
        GameBean second = games.getData().get(1);
        List<AnswerBean> answers = new ArrayList<>();
        answers.add(new AnswerBean(first.getId(), first.getKeyword()));
        // Appending "x" makes the second answer wrong, so the submission has exactly one correct
        // answer.
        answers.add(new AnswerBean(second.getId(), second.getKeyword() + "x"));
        quiz.submitAnswers(answers, 0);
        waitFor(() -> result != null);
        ranking.loadCurrentRanking();
        // The second load fills loaded.get(1); the first reply is still at index 0.
        waitFor(() -> loaded.size() == 2);
        ranking.removeListener(rankingListener);
        quiz.removeListener(quizListener);

        List<IntegralRankingBean> after = loaded.get(1);
        // The first id that was not on the board before is taken as this test's user, and its
        // score must be the 10 from the single correct answer.
        IntegralRankingBean mine = after.stream().filter(b -> !before.contains(b.getUser_id())).findFirst().get();
        assertEquals(Integer.valueOf(10), mine.getUser_score());
        IntegralRankingAdapter adapter = new IntegralRankingAdapter();
        adapter.getData().addAll(after);
        IntegralRankingAdapter.IntegralRankingViewHolder row = (IntegralRankingAdapter.IntegralRankingViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, after.indexOf(mine));
        assertEquals(mine.getUser_name(), text(row.getViewBinding().usrName));
        assertEquals("10", text(row.getViewBinding().integral));
    }

    @Test
    public void popularityIsCappedAt2000() throws Exception {
        PopularityManager popularity = MyFactory.getInstance().createInstance(PopularityManager.class);
        // A one-element array so the lambda below can increment the count.
        int[] changes = {0};
        app.popularity.PopularityListener counter = bean -> changes[0]++;
        popularity.addListener(counter);
        // Each increment waits until the listener has counted exactly n changes, so the 21
        // requests never overlap.
        for (int i = 1; i <= 21; i++) {
            int n = i;
            popularity.changeUserPopularity(true);
            waitFor(() -> changes[0] == n);
        }
        popularity.removeListener(counter);
        assertEquals(2000, popularity.getPopularity().getPopularity());

        RankingState ranking = MyFactory.getInstance().createInstance(RankingState.class);
        List<PopularityRankingBean> list = new ArrayList<>();
        RankingListener listener = new RankingListener() {
            @Override
            public void onPopularityRankingLoaded(List<PopularityRankingBean> loaded) {
                list.addAll(loaded);
            }
        };
        ranking.addListener(listener);
        ranking.loadPopularityRanking(100);
        waitFor(() -> !list.isEmpty());
        ranking.removeListener(listener);
        // The server's ranking reaches 2100, while the local value stays capped at 2000.
        assertTrue(list.stream().anyMatch(b -> b.getUser_popularity() == 2100)); // the server keeps counting
        assertEquals(2000, popularity.getPopularity().getPopularity());
    }

    @Test
    public void fontChangeReachesChangeFontChatViews() throws Exception {
        MainActivity main = open(MainActivity.class);
        ChangeFontChatTextView view = new ChangeFontChatTextView(main);
        // A 20px base size, so the 1.4 scale gives an exactly checkable 28px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(view);
        // Lets the added view attach to the window before the font changes.
        pass(100);

        SetFontSizeDialog fontDialog = new SetFontSizeDialog(main);
        fontDialog.show(true, true);
        fontDialog.getDialog().getListView().performItemClick(null, 2, 2); // the biggest: x1.4
        // 20px times 1.4 is 28px, checked within 0.01.
        assertEquals(28f, view.getTextSize(), 0.01f);
    }
}
