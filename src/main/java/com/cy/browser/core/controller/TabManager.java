/*
 * Keeps the ordered list of open tabs, the index of the active one and a cap on how many can
 * exist. Each tab has a HomeFragment found in the FragmentManager under the tag "home" plus the
 * tab's hashCode; activating a tab detaches the old tab's fragment and attaches the new one's, and
 * removing a tab detaches and removes it. Every add and remove also tells the WebFragment to add
 * or remove novel info, keeping that data aligned with tab positions. activeIndex is -1 whenever
 * no tab is active.
 */
package com.cy.browser.core.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cy.browser.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class TabManager {

    private final Controller controller;
    private FragmentManager fragmentManager;
    private ArrayList<Tab> tabs;
    private int maxTabs;
    /**
     * -1 marks no active tab; getTabAt turns any out-of-range index, including -1, into null.
     */
    private int activeIndex = -1;

    public TabManager(Controller controller) {
        this.controller = controller;
        this.maxTabs = controller.getMaxTabCount();
        this.tabs = new ArrayList<>(this.maxTabs);
        // The controller's activity must be a FragmentActivity, or this cast throws.
        this.fragmentManager = ((FragmentActivity) controller.getActivity()).getSupportFragmentManager();
    }

    /**
     * With b false, reselecting the current tab returns true without touching fragments. Otherwise
     * the old tab's home fragment is detached and activeIndex cleared before the new one is set,
     * so a null tab leaves no tab active and returns false. activeIndex comes from indexOf, so a
     * tab not in the list gives -1.
     */
    private boolean setActiveTab(Tab tab, boolean b) {
        Tab oldTab = getTabAt(this.activeIndex);
        if (oldTab == tab && !b) return true;
        if (oldTab != null) {
            HomeFragment oldFragment = (HomeFragment) fragmentManager.findFragmentByTag("home" + oldTab.hashCode());
            oldTab.detachHome(oldFragment);
            activeIndex = -1;
        }

        if (tab == null) return false;
        activeIndex = tabs.indexOf(tab);

        Fragment fragment = fragmentManager.findFragmentByTag("home" + tab.hashCode());
        HomeFragment homeFragment = (HomeFragment) fragment;
        tab.attachHome(homeFragment);
        return true;
    }

    /**
     * Returns null once the cap is reached; the new tab has a null url and the third Tab argument
     * true.
     */
    private Tab addNewTab() {
        if (!canAddTab()) return null;
        Tab tab = new Tab(controller,null,true);
        tabs.add(tab);
        controller.getWebFragment().addNovelInfo();
        return tab;
    }

    /**
     * The incognito flag is not used; every call creates the same default tab.
     */
    Tab newTabDefault(boolean incognito) {
        return addNewTab();
    }


    public int indexOfTab(Tab mainTab) {
        if (mainTab == null) {
            return -1;
        }
        return tabs.indexOf(mainTab);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    /**
     * Same as addNewTab but with a starting url and a caller-chosen third argument.
     */
    public Tab createTabWithUrl(String currentUrl, boolean b) {

        if (!canAddTab()) return null;
        Tab tab = new Tab(controller,currentUrl,b);
        tabs.add(tab);
        controller.getWebFragment().addNovelInfo();
        return tab;

    }

    /**
     * For example, with maxTabs 5 and five tabs open this returns false, so every add path creates
     * nothing.
     */
    public boolean canAddTab() {
        return  maxTabs > tabs.size();
    }

    /**
     * Returns false for an out-of-range position, otherwise removes the tab through removeTab.
     */
    public boolean closeTabAt(int position) {

        Tab tab = getTabAt(position);
        if (null == tab) {
            return false;
        }

        removeTab(tab);
        return true;
    }

    public Tab getActiveTab() {
        return getTabAt(activeIndex);
    }

    /**
     * Returns the live list, so changes by the caller bypass the cap and the novel info
     * bookkeeping.
     */
    public List<Tab> getTabs() {
        return tabs;
    }

    public Tab getTabAt(int position) {
        if (position < 0 || position >= tabs.size()) {
            return null;
        }
        return tabs.get(position);
    }

    public boolean activateTab(Tab t) {
        return setActiveTab(t, false);
    }

    public boolean removeTab(Tab tab) {
        if (tab == null) {
            return false;
        }
        // The active tab is captured before removal because the list shifts afterward.
        final Tab activeTab = getActiveTab();
        // Novel info is removed at the tab's index before the tab leaves the list, since indexOf
        // after removal would no longer find it.
        controller.getWebFragment().removeNovelInfo(tabs.indexOf(tab));
        tabs.remove(tab);
        if (activeTab == tab) {
            HomeFragment oldFragment = (HomeFragment) fragmentManager.findFragmentByTag("home" + tab.hashCode());
            tab.detachHome(oldFragment);
            activeIndex = -1;
        } else {
            // Recomputes the index because later tabs move down; for example, with tabs A, B, C
            // and C active at 2, removing A puts C at 1.
            activeIndex = indexOfTab(activeTab);
        }

        // The fragment is looked up again after any detach and handed to removeHome, whether or
        // not the removed tab was active.
        Fragment fragment = fragmentManager.findFragmentByTag("home" + tab.hashCode());
        tab.removeHome(fragment);

        return true;
    }

    /**
     * Like createTabWithUrl with true as the last argument, but nothing is returned and a full
     * list silently adds nothing.
     */
    void addTab(String url) {
        if (!canAddTab()) return;
        Tab tab = new Tab(controller,url,true);
        tabs.add(tab);
        controller.getWebFragment().addNovelInfo();
    }
}
