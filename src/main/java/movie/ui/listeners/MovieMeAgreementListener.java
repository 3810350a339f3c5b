/*
 * Shows the bundled user agreement page from the app's assets through
 * MovieMeFrg.openLocalActivity, under its own title, on click.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeAgreementListener implements View.OnClickListener {

  public final MovieMeFrg fragment;

  public MovieMeAgreementListener(MovieMeFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    this.fragment.openLocalActivity("用户协议", "file:///android_asset/user.html");
  }
}
