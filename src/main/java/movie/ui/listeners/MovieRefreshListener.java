/*
 * Reloads a MovieListFrg from page 1 on swipe-to-refresh.
 */
package movie.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib_movie.frg.MovieListFrg;

public class MovieRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final MovieListFrg fragment;

  public MovieRefreshListener(MovieListFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Resets the counter shared with load-more, so the next load-more asks for page 2.
    this.fragment.page = 1;
    this.fragment.presenter.getList(this.fragment.page, this.fragment.catId);
  }
}
