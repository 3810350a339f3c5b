package movie.detail.listeners;

import com.base.lib_movie.act.MvMainAct;
import com.google.android.material.tabs.TabLayout;

public class MvMainTabListener implements TabLayout.OnTabSelectedListener {

    public final MvMainAct activity;

    public MvMainTabListener(MvMainAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // An unselected tab gets the first icon of the tabIcons pair at its position, a selected or
        // reselected one the second. The position must be a valid index.
        tab.setIcon(activity.tabIcons.get(tab.getPosition()).first);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.setIcon(activity.tabIcons.get(tab.getPosition()).second);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(activity.tabIcons.get(tab.getPosition()).second);
    }
}
