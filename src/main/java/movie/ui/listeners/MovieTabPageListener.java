package movie.ui.listeners;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import com.base.lib_movie.bean.BeanCat;
import com.base.lib_movie.frg.MovieFrg;

public class MovieTabPageListener implements ViewPager.OnPageChangeListener {

  public final MovieFrg fragment;

  public MovieTabPageListener(MovieFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int i, float f, int i2) {
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onPageSelected(int position) {
    // Every category is cleared and then the one at position is marked, leaving exactly one
    // selected. If get(position) throws, all stay cleared.
    try {
      for (BeanCat beanCat : this.fragment.categoryAdapter.getData()) {
        beanCat.setSel(false);
      }
      this.fragment.categoryAdapter.getData().get(position).setSel(true);
      this.fragment.categoryAdapter.notifyDataSetChanged();
      // Scrolls the category list so the selected tab stays visible.
      this.fragment.categoryRecycler.scrollToPosition(position);
    } catch (Exception e) {
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }
}
