/*
 * Opens the privacy policy page on click through MovieMeFrg.openLocalActivity, reading its address
 * from MovieConstanc.pricy at click time rather than from a fixed asset path.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.bean.MovieConstanc;
import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMePrivacyListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMePrivacyListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openLocalActivity("隐私策略", MovieConstanc.pricy);
    }
}
