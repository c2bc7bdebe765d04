/*
 * Checks the search screen and the hot-list screen under Robolectric. ServerSupport's waitFor,
 * pass and passUntil advance the looper instead of sleeping. A search counts as made when the
 * WebView shadow's last loaded URL equals searchUrl for the word. Page events such as link taps
 * and finished loads are produced by calling the installed WebViewClient's methods directly, and
 * history entries are added with pushEntryToHistory after each load.
 */
package cm.belrito.main.search;

import static app.ranking.ServerSupport.pass;
import static app.ranking.ServerSupport.passUntil;
import static app.ranking.ServerSupport.text;
import static app.ranking.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.common.core.task.api.ITaskMgr;
import app.common.core.task.api.TaskMgr;
import cm.belrito.R;
import cm.belrito.core.MyFactory;
import cm.belrito.core.hotlist.HotListMgr;
import cm.belrito.databinding.ActivitySearchBinding;
import cm.belrito.databinding.FragmentHotListBinding;

/** The web search with its hot-word tags, and the hot-word ranking. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static String searchUrl(String word) throws Exception {
        // The word is URL-encoded as UTF-8, so a space becomes + and each Chinese character
        // becomes three percent-escaped bytes, matching what the screen must build.
        return "http://www.baidu.com/s?&ie=utf-8&oe=UTF-8&wd=" + URLEncoder.encode(word, "UTF-8");
    }

    private static ActivitySearchBinding openSearch() throws Exception {
        ActivitySearchBinding views = Robolectric.buildActivity(SearchActivity.class).setup().get().getViewBinding();
        // Waiting for exactly ten tag views means the hot words have arrived and been laid out, so
        // later taps use the loaded list.
        waitFor(() -> views.tagFlow.getChildCount() == 10);
        return views;
    }

    @Test
    public void typedWordAndEmptyFieldSearchTheWordOrTheRotatingHint() throws Exception {
        ActivitySearchBinding views = openSearch();
        ShadowWebView web = shadowOf(views.webview);
        views.editSearch.setText("太极拳入门");
        views.tvSearch.performClick();
        assertEquals(searchUrl("太极拳入门"), web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, views.webview.getVisibility());
        // A search is also expected to add 3 to the done task ids of the TaskMgr the factory
        // returns.
        assertTrue(((TaskMgr) MyFactory.getInstance().createInstance(ITaskMgr.class)).getDoneTasks().contains(3));

        views.editSearch.setText("");
        // With the field empty the hint rotates: two readings 4 seconds apart must differ, and the
        // search that follows must use whichever hint is showing at that moment.
        pass(4000);
        String hint = views.editSearch.getHint().toString();
        pass(4000);
        assertNotEquals(hint, views.editSearch.getHint().toString());
        views.tvSearch.performClick();
        assertEquals(searchUrl(views.editSearch.getHint().toString()), web.getLastLoadedUrl());
    }

    @Test
    public void tagTapSearchesTheWordItShows() throws Exception {
        // the tags arrive after the screen opens: the taps must use that list
        ActivitySearchBinding views = openSearch();
        // The third tag is used so the check does not depend on the first word only.
        TextView tag = (TextView) views.tagFlow.getChildAt(2);
        tag.performClick();
        assertEquals(searchUrl(text(tag)), shadowOf(views.webview).getLastLoadedUrl());
    }

    @Test
    public void backFromResultsShowsThePanelAndTheNextLinkLoads() throws Exception {
        ActivitySearchBinding views = openSearch();
        ShadowWebView web = shadowOf(views.webview);
        // two searches, so the WebView can go back (the shadow keeps no history of its own)
        views.tagFlow.getChildAt(0).performClick();
        // Each load is pushed as a history entry right after it happens, so the WebView reports
        // that it can go back.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        views.tagFlow.getChildAt(1).performClick();
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // Even with two pages in history, back from search results hides the WebView and shows the
        // search panel, rather than going back in the WebView.
        views.ivBack.performClick();
        assertEquals(View.GONE, views.webview.getVisibility());
        assertEquals(View.VISIBLE, views.consSearch.getVisibility());

        views.tagFlow.getChildAt(2).performClick();
        String link = "https://m.news.example/article";
        // After a fresh search, a link tapped in the results loads in the same WebView and does
        // not go back.
        web.getWebViewClient().shouldOverrideUrlLoading(views.webview, link);
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals(0, web.getGoBackInvocations());

        // back on a news page goes back in the WebView; once that page is shown, its links load
        web.pushEntryToHistory(link);
        String next = "https://m.news.example/next";
        web.getWebViewClient().shouldOverrideUrlLoading(views.webview, next);
        web.pushEntryToHistory(next);
        // With a news page shown, back now goes back one step in the WebView instead of closing
        // the results.
        views.ivBack.performClick();
        assertEquals(1, web.getGoBackInvocations());
        // The finished load of the earlier link tells the screen which page is current, and a link
        // tapped there loads without another go-back.
        web.getWebViewClient().onPageFinished(views.webview, link);
        String other = "https://m.news.example/other";
        web.getWebViewClient().shouldOverrideUrlLoading(views.webview, other);
        assertEquals(other, web.getLastLoadedUrl());
        assertEquals(1, web.getGoBackInvocations());
    }

    private static FragmentHotListBinding openHotList() throws Exception {
        HotListActivity activity = Robolectric.buildActivity(HotListActivity.class).setup().get();
        // HotListActivity puts its fragment directly in android.R.id.content, so it is looked up
        // by that container id.
        HotListFragment fragment = (HotListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentHotListBinding views = fragment.getViewBinding();
        waitFor(() -> views.recycleView.getAdapter().getItemCount() > 0);
        return views;
    }

    @Test
    public void hotListLoadsRefreshesAndLoadsMore() throws Exception {
        FragmentHotListBinding views = openHotList();
        RecyclerView.Adapter<?> adapter = views.recycleView.getAdapter();
        views.refreshLayout.autoLoadMore();
        // Loading more appends a second page, so the count doubles to 2 * PAGE_SIZE.
        passUntil(() -> adapter.getItemCount() == 2 * HotListMgr.PAGE_SIZE, 5000);
        pass(1000); // the footer closes
        views.refreshLayout.autoRefresh();
        // A refresh replaces the list with the first page only.
        passUntil(() -> adapter.getItemCount() == HotListMgr.PAGE_SIZE, 5000);

        // The short pass lets the RecyclerView bind its rows, since
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        pass(100);
        RecyclerView.ViewHolder first = views.recycleView.findViewHolderForAdapterPosition(0);
        TextView rank = first.itemView.findViewById(R.id.item_rank);
        assertEquals("1", text(rank));
        // The top rank is expected in red, and the heat figure is shown as a count of viewers with
        // its suffix.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.red), rank.getCurrentTextColor());
        assertEquals("32100人在看", text(first.itemView.findViewById(R.id.item_hotlevel)));
    }

    @Test
    public void rowTapAndSearchBoxOpenTheChannelWithTheirWord() throws Exception {
        FragmentHotListBinding views = openHotList();
        pass(100);
        View row = views.recycleView.findViewHolderForAdapterPosition(1).itemView;
        String word = text(row.findViewById(R.id.item_title)).trim();
        HotListMgr.HotWord data = (HotListMgr.HotWord) MyFactory.getInstance().createInstance(cm.belrito.core.hotlist.IHotListMgr.class).getHotList().get(1);
        // Each bound row is recorded in its hot word's impressions, the word the manager holds at
        // the same position.
        assertTrue(data.getImpressions().contains(row));
        row.performClick();
        Intent channel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecommendChannelActivity.class.getName(), channel.getComponent().getClassName());
        // A row tap opens RecommendChannelActivity with the row's trimmed title as the hotWord
        // extra.
        assertEquals(word, channel.getStringExtra("hotWord"));

        // After 4 seconds the hint has been set, and the search box sends that hint as hotWord.
        pass(4000);
        views.hotSearch.performClick();
        String hint = views.hotEt.getHint().toString();
        assertTrue(!hint.isEmpty());
        assertEquals(hint, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("hotWord"));
    }
}
