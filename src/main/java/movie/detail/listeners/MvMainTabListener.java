package movie.detail.listeners;

import com.base.lib_movie.act.MvMainAct;
import com.google.android.material.tabs.TabLayout;

public class MvMainTabListener implements TabLayout.c_2 {

    public final MvMainAct activity;

    public MvMainTabListener(MvMainAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 f) {
        // a and b set the first icon of the tabIcons pair at f.d, and c sets the second. f.d must
        // be a valid index.
        f.a(activity.tabIcons.get(f.d).first);
    }

    @Override
    public void b(TabLayout.f_2 f) {
        f.a(activity.tabIcons.get(f.d).first);
    }

    @Override
    public void c(TabLayout.f_2 f) {
        f.a(activity.tabIcons.get(f.d).second);
    }
}
