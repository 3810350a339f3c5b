/*
 * Shows the bundled list of third-party data partners from the app's assets through
 * MovieMeFrg.openLocalActivity on click.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeThirdDataListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMeThirdDataListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openLocalActivity("第三方数据合作清单", "file:///android_asset/third.html");
    }
}
