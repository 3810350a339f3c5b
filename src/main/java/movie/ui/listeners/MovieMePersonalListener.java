/*
 * Starts the personal list screen from a MovieMeFrg click, naming the activity class by string.
 */
package movie.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMePersonalListener implements View.OnClickListener {

    public final MovieMeFrg fragment;
    public MovieMePersonalListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The package name is read from getContext, so the fragment must be attached at click
        // time.
        intent.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.PersonalListActivity");
        this.fragment.startActivity(intent);
    }
}
