package movie.ui.listeners;

import com.base.lib_movie.frg.MovieListFrg;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MovieListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final MovieListFrg fragment;

  public MovieListLoadMoreListener(MovieListFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    // The page advances before the request; MovieListFrg.listFail rolls it back if loading fails.
    this.fragment.page++;
    this.fragment.presenter.getList(this.fragment.page, this.fragment.catId);
  }
}
