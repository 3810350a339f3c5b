/*
 * Starts the feedback screen from a MovieMeFrg click, naming the activity class by string.
 */
package movie.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeFeedbackListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMeFeedbackListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // getContext supplies the package, so the fragment has to be attached when clicked.
        intent.setClassName(this.fragment.getContext().getPackageName(),"com.brimelor.video.act.FeedBackActivity");
        this.fragment.startActivity(intent);
    }
}
