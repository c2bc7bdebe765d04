/*
 * Horizontal tab bar that keeps a list of MainTabView children and marks one as selected. Tabs are
 * queued with addTab and only placed on screen by setupTabs, which gives each an equal-width slot
 * and a click handler. Clicks and page changes from an attached ViewPager or ViewPager2 both go
 * through selectTab. Clicks can be vetoed by the switch interceptor or reported as a reselection,
 * while page changes bypass both. Selecting a tab does not move the pager.
 */
package com.alvaza.chatroom.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends LinearLayout {
    public ViewPager viewPager;
    public ViewPager2 viewPager2;

    /**
     * -1 means nothing is selected yet; it is also the "from" value the interceptor receives on
     * the first click.
     */
    public int selectedIndex = -1;

    public List<MainTabView> tabViews = new ArrayList<>();
    public OnTabSwitchInterceptor tabSwitchInterceptor;
    public OnTabReselectedListener reselectedListener;

    public MainTabLayout(Context context) {
        super(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Deselects the old tab and selects the new one, skipping any index outside the list, so an
     * index of -1 leaves nothing marked.
     */
    private void updateTabStates(int newIndex) {
        if (selectedIndex >= 0 && selectedIndex < tabViews.size()) {
            tabViews.get(selectedIndex).setState(false);
        }
        if (newIndex >= 0 && newIndex < tabViews.size()) {
            tabViews.get(newIndex).setState(true);
        }
    }

    /**
     * Only appends to the list; the view joins the layout when setupTabs runs, so call addTab
     * before setupTabs.
     */
    public MainTabLayout addTab(MainTabView tabView) {
        tabViews.add(tabView);
        return this;
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }

        this.viewPager = viewPager;
        // With no adapter the pager is still stored, but no listener is attached, so its page
        // changes never reach the tabs.
        if (viewPager.getAdapter() == null) {
            return;
        }
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // isClick is false, so the interceptor and the reselect listener are both skipped
                // for swipes.
                selectTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }

        this.viewPager2 = viewPager2;
        this.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Same path as the ViewPager listener, but this method attaches the callback
                // without checking for an adapter.
                selectTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    public MainTabLayout setupTabs(int defaultSelect) {
        for (int i = 0; i < tabViews.size(); i++) {
            MainTabView tab = tabViews.get(i);
            // A width of 0 with weight 1 splits the bar equally; with 4 tabs, each gets a quarter
            // of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setState(false);
            int index = i;
            // index is a fresh copy on each pass, so each lambda selects its own position.
            tab.setOnClickListener((v) -> {
                selectTab(index, true);
            });
        }
        // Treated as a click, so the interceptor may block the default tab; if defaultSelect
        // already equals selectedIndex, the reselect listener fires instead.
        selectTab(defaultSelect, true);

        return this;
    }

    /**
     * Removes only the list entry; the child view added by setupTabs and selectedIndex stay as
     * they were.
     */
    public MainTabLayout removeTab(int index) {
        if (index >= 0 && index < tabViews.size()) {
            tabViews.remove(index);
        }

        return this;
    }

    public void selectTab(int target, boolean isClick) {
        // Only the upper bound is clamped. With 3 tabs, a target of 7 becomes 2, while a negative
        // target passes through; an empty list gives max -1.
        int max = tabViews.size() - 1;
        if (target > max) {
            target = max;
        }
        // Clicking the current tab reports a reselection and changes nothing. A pager callback
        // with the same index goes to the else branch and reapplies the same state.
        if (target == selectedIndex && isClick) {
            if (reselectedListener != null) {
                reselectedListener.onTabReselected(target);
            }
        } else {
            // The interceptor is consulted only for clicks, with (selectedIndex, target);
            // returning true leaves both the views and selectedIndex unchanged.
            if (tabSwitchInterceptor != null && isClick && tabSwitchInterceptor.shouldInterceptTabSwitch(selectedIndex, target)) {
                // 拦截，不切换
            } else {
                updateTabStates(target);
                selectedIndex = target;
            }
        }
    }

    public MainTabLayout setTabSwitchInterceptor(OnTabSwitchInterceptor interceptor) {
        this.tabSwitchInterceptor = interceptor;
        return this;
    }

    public MainTabLayout setTabReselectedListener(OnTabReselectedListener reselectedListener) {
        this.reselectedListener = reselectedListener;
        return this;
    }

    public interface OnTabSwitchInterceptor {
        boolean shouldInterceptTabSwitch(int from, int to);
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int target);
    }
}
