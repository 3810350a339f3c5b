/*
 * Shows drama categories as a horizontal tab strip above a ViewPager that has one page per
 * category. onCreateView sets an empty CateAdapter on the RecyclerView and asks DJXSdk for the
 * category list through a DramaCategoryCallback that wraps a CategoryHost; the host later calls
 * showCategories, which fills the tabs and builds the pages. Tab clicks go to
 * VideoTabClickListener, and page swipes mark the matching tab. The strip and the pager stay in
 * step because tab index and page position both follow the order of cateAdapter's data list.
 */
package com.brimelor.video.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.djx.DJXSdk;
import com.brimelor.video.R;
import com.brimelor.video.adapter.CateAdapter;
import com.alralin.business.main.HomePagerAdapter;

import app.util.ViewUtils;
import app.account.DramaCategory;
import app.listener.VideoSearchClickListener;
import app.listener.VideoTabClickListener;
import app.drama.list.CategoryHost;
import app.drama.list.DramaCategoryCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class VideoFrg extends Fragment implements CategoryHost.CategoryView {

    public View rootView;
    public CategoryHost presenter;
    public RecyclerView recyclerView;
    public CateAdapter cateAdapter;
    public ViewPager viewPager;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout attributes on the root element of the XML are not
        // applied.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_video, null, false);

        LinearLayout statusBar = rootView.findViewById(R.id.statusBar);
        LinearLayout ll_title = rootView.findViewById(R.id.ll_title);

        viewPager = rootView.findViewById(R.id.viewPager);


        presenter = new CategoryHost(this);

        // Starts empty; showCategories replaces the data once the category request answers.
        cateAdapter = new CateAdapter(new ArrayList<>());

        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the categories a sideways-scrolling tab row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cateAdapter);

        try {
            DJXSdk.service().requestDramaCategoryList(new DramaCategoryCallback(presenter));
        } catch (Exception e) {
            Objects.requireNonNull((VideoFrg) presenter.callback);
        }

        cateAdapter.setOnItemClickListener(new VideoTabClickListener(this));

        ViewUtils.setOnClick(rootView.findViewById(R.id.search), new VideoSearchClickListener(this));

        return rootView;
    }

    @Override
    public void showCategories(List<DramaCategory> categories) {
        // The tab data and the page list are both built from this same ordered list, so index i
        // means the same category in each.
        cateAdapter.setNewData(categories);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // Position 0 always becomes a RecommendVideoFrg, whatever that category is named.
            // Every later position becomes a CateVideoFrg that receives its name under "catename".
            // For example, categories [A, B, C] give the pages Recommend, Cate(B), Cate(C).
            if (i == 0) {
                RecommendVideoFrg recommendVideoFrg = new RecommendVideoFrg();
                fragments.add(recommendVideoFrg);
            } else {
                String catename = categories.get(i).name;
                CateVideoFrg cateFrg = new CateVideoFrg();

                Bundle arguments = new Bundle();
                arguments.putString("catename", catename);
                cateFrg.setArguments(arguments);

                fragments.add(cateFrg);
            }
        }

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(
                fragments,
                getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page alive once created, instead of
        // destroying pages as they scroll away. Five categories keep all five pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selected flag is cleared first so that exactly one tab is marked after
                // each page change.
                Iterator<DramaCategory> iterator = cateAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = false;
                }
                // Indexing the tab data by page position relies on the pages having been built in
                // category order above.
                cateAdapter.getData().get(position).selected = true;
                cateAdapter.notifyDataSetChanged();
                // Scrolls the strip so that the tab for the current page is on screen.
                recyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
