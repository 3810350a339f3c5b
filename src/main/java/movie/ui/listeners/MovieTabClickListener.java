/*
 * Moves a MovieFrg's view pager to the page at the tapped category's position.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.frg.MovieFrg;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MovieTabClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final MovieFrg fragment;

  public MovieTabClickListener(MovieFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // MovieTabPageListener maps pages back to categories by the same index.
    this.fragment.viewPager.setCurrentItem(position);
  }
}
