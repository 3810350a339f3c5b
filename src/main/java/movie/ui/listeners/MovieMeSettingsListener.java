/*
 * Starts the settings screen from a MovieMeFrg click, naming the activity class by string.
 */
package movie.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeSettingsListener implements View.OnClickListener {

  public final MovieMeFrg fragment;

  public MovieMeSettingsListener(MovieMeFrg fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent();
    // The package comes from getContext, which needs the fragment attached when clicked.
    intent.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.SetActivity");
    this.fragment.startActivity(intent);
  }
}
