/*
 * Shows the bundled list of third-party SDKs from the app's assets through
 * MovieMeFrg.openLocalActivity on click.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMeSdkListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMeSdkListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openLocalActivity("第三方sdk列表", "file:///android_asset/sdk.html");
    }
}
