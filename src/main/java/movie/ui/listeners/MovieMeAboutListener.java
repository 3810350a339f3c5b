/*
 * Starts the about screen from a MovieMeFrg click, naming the activity class by string.
 */
package movie.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeAboutListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMeAboutListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The package comes from getContext, so the fragment must be attached at click time.
        intent.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.AboutUsActivity");
        this.fragment.startActivity(intent);
    }
}
