/*
 * Hosts the movie app's main screen, a pager with four tabs. initData sets the "isallow" pref and
 * asks PreMvCatList for the category tree. listSuccess then builds three MovieFrg pages, each
 * given a different number and the same category list, plus a MovieMeFrg page. It pairs each page
 * with a title and a plain/selected icon pair at the same index. Back must be pressed twice within
 * three seconds to leave.
 */
package com.base.lib_movie.act;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.base.lib_movie.R;
import com.base.lib_movie.adapter.MvPagerAdapter;
import com.base.lib_movie.bean.BeanParenCat;
import com.base.lib_movie.dataapi.MvCatLeader;
import com.base.lib_movie.dataapi.PreMvCatList;
import com.base.lib_movie.frg.MovieFrg;
import com.base.lib_movie.frg.MovieMeFrg;
import com.alralin.common.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lib.sheriff.util.ToastUtils;

import app.device.AppPrefs;

import movie.detail.listeners.MvMainTabListener;

import java.util.ArrayList;
import java.util.List;

public class MvMainAct extends MvBaseActivity implements MvCatLeader {

    public TabLayout tabLayout;

    public NoScrollViewPager viewPager;

    public PreMvCatList presenter;

    public List<BeanParenCat> parentCats;

    /**
     * Icon resource pairs, first plain and second selected, kept at the same index as tabTitles
     * and the pager pages.
     */
    public List<Pair<Integer, Integer>> tabIcons = new ArrayList<>();

    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mv_ath;
    }

    @Override
    public void initData() {
        // apply() writes the flag asynchronously; the call returns before the file is saved.
        AppPrefs.getInstance().prefs.edit().putBoolean("isallow", true).apply();
        presenter = new PreMvCatList(getWorkerManager(), this);
        presenter.getCat();
    }


    @Override
    public void listFail() {
        ToastUtils.makeShortToast("网络请求异常");
    }

    @Override
    public void listSuccess(List<BeanParenCat> list) {
        parentCats = list;
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        ArrayList<Fragment> items = new ArrayList<>();
        items.add(MovieFrg.newInstance(1005, parentCats));
        tabTitles.add("题材");
        tabIcons.add(new Pair(R.mipmap.ic_home, R.mipmap.ic_home_sel));
        items.add(MovieFrg.newInstance(1002, parentCats));
        tabTitles.add("人生");
        tabIcons.add(new Pair(R.mipmap.ic_top, R.mipmap.ic_top_sel));
        items.add(MovieFrg.newInstance(1009, parentCats));
        tabTitles.add("剧集");
        tabIcons.add(new Pair(R.mipmap.ic_tv, R.mipmap.ic_tv_sel));
        items.add(new MovieMeFrg());
        tabTitles.add("我的");
        tabIcons.add(new Pair(R.mipmap.ic_me, R.mipmap.ic_me_sel));
        MvPagerAdapter adapter = new MvPagerAdapter(items, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        MvMainTabListener tabListener = new MvMainTabListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);
        // setupWithViewPager makes its own tabs from the adapter, and removeAllTabs clears them so
        // the loop below can add tabs with icons; the pager stays linked.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        // Builds one tab per title with the plain icon, the first value of each pair; adding the
        // first tab selects it, and the listener gives it the selected icon.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setIcon(tabIcons.get(i).first);
            tab.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
    }

    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A first press (time still 0) or a press over 3000 ms after the last one only records the
        // time and shows a hint. For example, presses at 10000 and 12000 ms differ by 2000, so the
        // second one exits; a press at 14000 after 10000 differs by 4000 and only restarts the
        // timer.
        if (lastBackPressTime == 0 || currentTimeMillis - lastBackPressTime > 3000) {
            lastBackPressTime = currentTimeMillis;
            ToastUtils.makeShortToast("再按一次退出程序");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
