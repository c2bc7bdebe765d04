/*
 * Hosts the app's main screen, a non-swipeable ViewPager whose pages come from PageConfig's page
 * creator, with a tab bar bound to it. init themes the window, builds the pager and tabs,
 * registers for tab-change events and analytics callbacks, then handles any shortcut in the
 * launching intent. Each page selection shows an ad if a shortcut left one pending, then logs the
 * page, sets the status bar style and wires font-size callbacks. Created pages are cached in an
 * array that getItem and instantiateItem fill and the page listener reads.
 */
package cm.belrito.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cm.belrito.R
import cm.belrito.base.BaseBindingActivity
import app.core.util.showToast
import cm.belrito.core.MyFactory
import wallet.WalletMgr
import cm.belrito.databinding.ActivityMainBinding
import cm.belrito.ext.ShortcutPrefs
import cm.belrito.ext.StatusBarUtil
import cm.belrito.ext.hide
import cm.belrito.ext.show
import cm.belrito.main.dialog.SetFontSizeDialog
import cm.belrito.manager.AdController
import cm.belrito.manager.EventTracker
import cm.belrito.module.shortcut.ShortcutHandler
import cm.belrito.module.sports.SportsFragment
import cm.belrito.utils.Bus
import cm.belrito.view.IPageCreator
import cm.belrito.view.MainTabLayout
import cm.belrito.view.PageConfig
import com.idiom.app.bridge.Analytics
import com.idiom.app.bridge.AnalyticsCallback
import com.bramerel.app.main.picture.PictureFragment
import com.bramerel.app.main.setting.SettingActivity
import com.draratia.app.main.home.HomeStepFragment
import com.draratia.app.utils.ThemeHelper
import com.weather.app.main.home.HomeFragment

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    /**
     * Registered with Analytics in initListener, so analytics-side actions open the settings
     * screen or the font-size dialog from this activity.
     */
    private val mIdiomCallback = object : AnalyticsCallback {
        override fun onSettings() {
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }

        override fun onFontSize() {
            SetFontSizeDialog(this@MainActivity).show(true, true)
        }
    }

    val mainPageCreator: IPageCreator = PageConfig.createPageCreator()

    /**
     * Time of the last back press that only showed the exit toast, used by onBackPressed.
     */
    private var lastBackTime = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Ignores -1 and out-of-range pages: with 4 pages, page 4 is dropped because it exceeds 4 - 1.
     */
    private fun changePage(page: Int) {
        if (page == -1) {
            return
        }
        if (page > (mainPageCreator.pageCount() - 1)) {
            return
        }
        viewBinding.viewPager.currentItem = page
    }

    /**
     * The entry can still be null if that page was never instantiated; then nothing is tracked and
     * the status bar ends dark.
     */
    private fun fragmentClickLog(fragmentArray: Array<Fragment?>, index: Int) {
        val fragment = fragmentArray[index]


        // 图片的点击记录
        if (fragment is PictureFragment) {
            EventTracker.instance.track("picture_click")
        } else if (fragment is SportsFragment) {
            EventTracker.instance.track("sports_click")
        }


        // 设置状态栏
        StatusBarUtil.setLight(this, false)

        // 黑暗模式， 子fragment设置StatusBar间接影响到Activity
        if (fragment is HomeFragment) {
            StatusBarUtil.setLight(this, true)
        } else {
            StatusBarUtil.setLight(this, false)
        }

        // 设置字体设置回调
        setSubmoduleFontSizeDialogCB(fragment)
    }


    private fun initListener() {
        // Payloads other than an Int page index are ignored.
        Bus.instance.register(this, "event_change_tab") {
            if (it == -1) {
                return@register
            }
            if (it is Int) {
                changePage(it)
            }
        }
        Analytics.register(mIdiomCallback)
    }

    private fun initViewPager() {
        viewBinding.viewPager.setNoScroll(true)
        // A limit equal to the page count keeps every page alive, so the cached fragments in
        // pageArray stay attached while switching tabs.
        viewBinding.viewPager.offscreenPageLimit = mainPageCreator.pageCount()
        val pageCount = mainPageCreator.pageCount()
        val pageArray = arrayOfNulls<Fragment>(pageCount)
        for (i in 0 until pageCount) {
            pageArray[i] = null
        }
        // With this behavior only the current page reaches the resumed state; the others stop at
        // started.
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter (supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return pageCount
            }

            // Creates a page on first request and caches it, so later calls return the same
            // fragment.
            override fun getItem(i: Int): Fragment {
                return pageArray[i] ?: mainPageCreator.createPage(i).apply {
                    pageArray[i] = this
                }
            }

            // A recreated activity gets its pages back from the fragment manager, not getItem.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also { pageArray[position] = it as Fragment }
            }
        }


        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The pending flag and id are cleared right after the ad, so a shortcut's ad is
                // shown on one page selection only.
                if (ShortcutPrefs.instance.isPending()) {

                    AdController.instance.showAd(ShortcutPrefs.instance.pendingId())
                    ShortcutPrefs.instance.setPending(false)
                    ShortcutPrefs.instance.clearPending()
                }
                fragmentClickLog(pageArray, position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        val walletMgr = MyFactory.sInstance.createInstance(WalletMgr::class.java)


        // 配置default tab
        val tab = viewBinding.tabLayout
        // A single page needs no tab bar; PageConfig.isTabHidden below can still hide it when
        // there are more.
        if (mainPageCreator.pageCount() == 1) {
            tab.hide()
        } else {
            tab.show()
        }
        tab.setupWithViewPager(viewBinding.viewPager)
        tab.selectTab(0)
        tab.setOnTabClickListener(object : MainTabLayout.OnTabClickListener {
            override fun onTabClick(page: Int, fid: Int) {
                // Switches to fid, not page, without a scroll animation.
                viewBinding.viewPager.setCurrentItem(fid, false)

            }

        })
        if (PageConfig.isTabHidden()) {
            viewBinding.tabLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the activity's current intent, so onNewIntent must call setIntent first; only the
     * weather shortcut acts, opening that module's own activity.
     */
    private fun openShortcut() {
        ShortcutHandler.instance.handle(intent, object : ShortcutHandler.ShortcutCallback {
            override fun onPicture() {

            }

            override fun onSports() {

            }

            override fun onStep() {
            }

            override fun onWeather() {
                startActivity(Intent(this@MainActivity, com.weather.app.MainActivity::class.java))
            }
        })
    }

    /**
     * Called on every page selection, so the HomeStepFragment callback is set again each time that
     * page is shown.
     */
    private fun setSubmoduleFontSizeDialogCB(fragment: Fragment?) {
        if (fragment is HomeStepFragment) {
            fragment.setCallback(object : HomeStepFragment.Callback {
                override fun onFontSize() {
                    // A detached fragment has no activity, so the dialog is skipped.
                    val activity = fragment.activity
                    if (activity != null) {
                        SetFontSizeDialog(activity as AppCompatActivity).show(true, true)
                    }
                }

                override fun onSettings() {
                    startActivity(Intent(this@MainActivity, SettingActivity::class.java))
                }
            })
        }
    }

    /**
     * After the base handling, the tab titles are refreshed and analytics is told the font
     * changed.
     */
    override fun fontSizeChange() {
        super.fontSizeChange()
        updateTextSize()
        Analytics.fontChanged()
    }

    private fun updateTextSize() {
        viewBinding.tabLayout.refresh()
    }

    override fun init() {
        // The theme is applied before the pager builds its pages, and the shortcut is handled only
        // after the listeners are registered.
        ThemeHelper.apply(this)
        StatusBarUtil.setLight(this, false)
        initViewPager()
        initListener()
        // 处理快捷方式
        openShortcut()
        requestAd()
    }

    private fun requestAd() {

    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, openShortcut would read the intent that first started the activity.
        setIntent(intent)
        openShortcut()
    }


    override fun onBackPressed() {
        // Two presses within 2000 ms exit: a press at 10000 ms shows the toast, one at 11500 ms
        // (gap 1500) exits, one at 12500 ms (gap 2500) toasts again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis()
            getString(R.string.exit_app_tip).showToast()
        } else {
            super.onBackPressed()
        }
    }
}
