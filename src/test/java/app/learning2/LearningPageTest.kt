/*
 * Robolectric UI tests of page 0 of the main activity against the content server that setUp
 * starts. They cover paging of the soul feed, likes kept per card, the error state and retry after
 * a bad token, opening a recommend category and its detail list, and the font-size and settings
 * buttons. Loads are asynchronous, so each step waits with waitUntil before it reads views.
 */
package app.learning2

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.elder.news.account.AccountManager
import cm.belrito.R
import cm.belrito.core.MyFactory
import cm.belrito.main.MainActivity
import cm.belrito.main.learning.LearningFindDetailActivity
import cm.belrito.view.StateView
import com.bramerel.app.main.setting.SettingActivity
import learning.adapter.LearningSoulAdapter
import learning.adapter.LearningSoulViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Page 0 of the main screen (FontSizeFragment with Soul and Recommend) over the content server. */
@RunWith(RobolectricTestRunner::class)
class LearningPageTest {
    @Before
    fun setUp() = startLearning()

    /**
     * Waits until the pager has an adapter with items; before the first page loads, the view or
     * its adapter can be null.
     */
    private fun soulPager(activity: MainActivity): ViewPager2 {
        waitUntil { (activity.findViewById<ViewPager2>(R.id.vp_learning_soul)?.adapter?.itemCount ?: 0) > 0 }
        return activity.view(R.id.vp_learning_soul)
    }

    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Compares drawables by the resource id they were created from.
     */
    private fun likeIcon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun soulFeedShowsTheFirstPageAndLoadsTheNextNearItsEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = soulPager(activity)
        val adapter = pager.adapter as LearningSoulAdapter
        // The first page holds 10 cards.
        assertEquals(10, adapter.itemCount)
        assertEquals("学而不思则罔，思而不学则殆。", pager.view<TextView>(R.id.tv_content).text.toString())
        assertEquals("《论语》", pager.view<TextView>(R.id.tv_flag).text.toString())

        // Position 4 is not yet close enough to the end to load more, so the count stays at 10.
        pager.setCurrentItem(4, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(10, adapter.itemCount)
        // With 10 cards, index 5 is five from the end and starts the next load. The next page adds
        // 4 cards, giving 14.
        pager.setCurrentItem(5, false) // the 5th card from the end
        waitUntil { adapter.itemCount > 10 }
        assertEquals(14, adapter.itemCount)
        // Index 10 is the first card of the second page.
        assertEquals("老骥伏枥，志在千里。", adapter.items[10].content)
    }

    @Test
    fun aLikeIsKeptForTheCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = soulPager(activity)
        val like = pager.view<ImageView>(R.id.iv_like)
        assertEquals(R.drawable.icon_learning_not_like, likeIcon(like))
        like.performClick()
        assertEquals(R.drawable.icon_learning_like, likeIcon(like))
        // A second click keeps the liked icon instead of toggling back.
        like.performClick() // a like goes one way
        assertEquals(R.drawable.icon_learning_like, likeIcon(like))

        // a new adapter (the tab built again) reads the like from its store
        val items = (pager.adapter as LearningSoulAdapter).items
        // A fresh adapter with the same items has no state of its own, so any like it shows comes
        // from storage.
        val again = LearningSoulAdapter().apply { appendItems(items) }
        val holder = again.onCreateViewHolder(FrameLayout(activity), 0)
        again.onBindViewHolder(holder, 0)
        // Card 0 was liked above, card 1 never was.
        assertEquals(R.drawable.icon_learning_like, likeIcon(holder.viewBinding.ivLike))
        again.onBindViewHolder(holder, 1)
        assertEquals(R.drawable.icon_learning_not_like, likeIcon(holder.viewBinding.ivLike))

        // a card without a picture shows no like and keeps no listener of the card before it
        again.onBindViewHolder(holder, 0)
        // A copy of card 1 without a picture is appended and bound to the same holder.
        again.appendItems(listOf(items[1].copy(thumb_url = null)))
        again.onBindViewHolder(holder, again.itemCount - 1)
        assertEquals(R.drawable.icon_learning_not_like, likeIcon(holder.viewBinding.ivLike))
        // Rebinding to the card without a picture removes the listener left by card 0.
        assertFalse(holder.viewBinding.ivLike.hasOnClickListeners())
    }

    @Test
    fun aServerErrorShowsRetryAndRetryLoads() {
        // a token the server did not issue: it answers 1022, and the app drops the token
        val account = MyFactory.sInstance.createInstance(AccountManager::class.java)
        account.setToken("stale-token")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("access_token错误", ShadowToast.getTextOfLatestToast())
        // The rejected token is replaced by an empty string.
        assertEquals("", account.getToken())
        val retry = activity.view<View>(R.id.btn_state_retry)
        // The retry button sits two levels below the StateView.
        val state = retry.parent.parent as StateView
        assertEquals(StateView.State.STATE_ERROR, state.state)
        assertEquals(View.VISIBLE, retry.visibility)

        // The retry runs with the now empty token and loads the feed.
        retry.performClick()
        val pager = soulPager(activity)
        assertEquals(StateView.State.STATE_DATA, state.state)
        // With data loaded, the state view is hidden.
        assertEquals(View.GONE, state.visibility)
        assertEquals("学而不思则罔，思而不学则殆。", (pager.adapter as LearningSoulAdapter).items[0].content)
    }

    @Test
    fun recommendOpensACategoryAndTheDetailLoadsItsItems() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches to the Recommend tab.
        activity.view<RadioButton>(R.id.rb_right).performClick()
        waitUntil { (activity.findViewById<RecyclerView>(R.id.recycle_view)?.adapter?.itemCount ?: 0) > 1 }
        // The list holds one row beyond the ten items.
        assertEquals(1 + 10, activity.view<RecyclerView>(R.id.recycle_view).adapter!!.itemCount)
        waitUntil { activity.findViewById<View>(R.id.btn_wmgw) != null }
        activity.view<View>(R.id.btn_wmgw).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LearningFindDetailActivity::class.java.name, intent.component!!.className)
        // The category is passed to the detail activity as the type extra.
        assertEquals("wmgw", intent.getStringExtra("type"))
        val detail = Robolectric.buildActivity(LearningFindDetailActivity::class.java, intent).setup().get()
        assertEquals("唯美古文", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val list = detail.findViewById<RecyclerView>(R.id.recycle_view)!!
        waitUntil { list.adapter!!.itemCount > 0 }
        // The wmgw category holds 3 items.
        assertEquals(3, list.adapter!!.itemCount)
        waitUntil { list.findViewById<TextView>(R.id.tv_content) != null }
        assertEquals("人生若只如初见，何事秋风悲画扇。", list.view<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun fontSizeButtonChangesTheCardsTextAndSettingsButtonOpensSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = soulPager(activity)
        // The size before the change, used as the base of the 1.4 factor.
        val size = pager.view<TextView>(R.id.tv_content).textSize
        activity.view<View>(R.id.tv_font_size).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 2L) // the biggest level, 1.4 times
        // Runs the main looper for 100 ms so the posted rescale reaches the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Allows 0.5 px of rounding in the scaled size.
        assertEquals(size * 1.4f, pager.view<TextView>(R.id.tv_content).textSize, 0.5f)

        Thread.sleep(1100) // ClickThrottle lets one click a second through
        activity.view<View>(R.id.iv_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
