/*
 * Opens the detail screen for a tapped movie in a MovieListFrg's list, passing the tapped item to
 * MvDetailAct as the "item" extra.
 */
package movie.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.lib_movie.act.MvDetailAct;
import com.base.lib_movie.bean.BeanLItem;
import com.base.lib_movie.frg.MovieListFrg;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MovieItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final MovieListFrg fragment;

  public MovieItemClickListener(MovieListFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Activity activity = this.fragment.getActivity();
    // The item comes from the fragment's own adapter by position, so position must index that
    // adapter's data.
    BeanLItem movieItem = this.fragment.itemAdapter.getData().get(position);
    Intent intent = new Intent(activity, MvDetailAct.class);
    intent.putExtra("item", movieItem);
    activity.startActivity(intent);
  }
}
