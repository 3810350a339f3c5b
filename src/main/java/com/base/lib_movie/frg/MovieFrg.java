/*
 * Shows one parent category as a horizontal row of child-category tabs above a ViewPager of
 * MovieListFrg pages. newInstance finds the parent whose id matches catId among cats and stores it
 * in the arguments under "cat". onCreateView reads it back, marks the first child selected and
 * builds one list page per child, carrying the child id under "cid". Tab clicks and page changes
 * go to MovieTabClickListener and MovieTabPageListener, which receive this fragment and so can
 * reach its public fields.
 */
package com.base.lib_movie.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib_movie.R;
import com.base.lib_movie.adapter.MvCateChirdrenAdapter;
import com.base.lib_movie.bean.BeanParenCat;
import com.alralin.business.main.HomePagerAdapter;

import movie.ui.listeners.MovieTabClickListener;
import movie.ui.listeners.MovieTabPageListener;

import java.util.ArrayList;
import java.util.List;

public class MovieFrg extends Fragment {
    public View rootView;
    public ViewPager viewPager;
    public RecyclerView categoryRecycler;
    public MvCateChirdrenAdapter categoryAdapter;
    public BeanParenCat parentCat;
    /**
     * Rebuilt in onCreateView and then handed to the pager adapter.
     */
    public List<Fragment> childFragments = new ArrayList<>();

    public static MovieFrg newInstance(int catId, List<BeanParenCat> cats) {
        MovieFrg fragment = new MovieFrg();
        // With null or empty cats, or with no id match, the fragment gets no arguments and
        // onCreateView falls into the empty branch.
        if (cats != null && cats.size() > 0) {
            for (BeanParenCat cat : cats) {
                // The first match wins and break stops the search, so a later entry with the same
                // id is ignored.
                if (cat.getId() == catId) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cat", cat);
                    // 调用setArguments()方法
                    fragment.setArguments(bundle);
                    break;
                }
            }

        }

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the root view are not applied from any
        // container.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_movie, null, false);
        if (getArguments() != null) {
            // Stays null when there are no arguments, which sends the code below into the empty
            // branch.
            parentCat = (BeanParenCat) getArguments().getSerializable("cat");
        }

        viewPager = rootView.findViewById(R.id.frame);

        if (parentCat != null && parentCat.getChildren() != null && parentCat.getChildren().size() > 0
        ) {
            // Sets child 0 as selected on the deserialized parent before the tab adapter gets the
            // list, so the first tab and page 0 start out matching.
            parentCat.getChildren().get(0).setSel(true);
            categoryAdapter = new MvCateChirdrenAdapter(parentCat.getChildren());

            // Tabs and pages are built from the same list in the same order, so tab i matches page
            // i. Each page gets its child id under cid. A view built again starts from no pages.
            childFragments.clear();
            for (int i = 0; i < parentCat.getChildren().size(); i++) {
                int childId = parentCat.getChildren().get(i).getId();
                MovieListFrg listFrg = new MovieListFrg();
                Bundle args = new Bundle();
                args.putInt("cid", childId);
                listFrg.setArguments(args);
                childFragments.add(listFrg);
            }
        } else {
            // Empty case: no tabs, and a new empty list for the pager, so the pager shows no
            // pages.
            categoryAdapter = new MvCateChirdrenAdapter(new ArrayList<>());
            childFragments = new ArrayList<>();
        }

        categoryRecycler = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the child categories line up as a row of tabs.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new MovieTabClickListener(this));
        // Uses the child fragment manager, so the list pages are children of this fragment rather
        // than of the activity.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(childFragments, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new MovieTabPageListener(this));

        return rootView;
    }

}
