/*
 * Shows the bundled page that explains the app's permissions, from the assets folder, through
 * MovieMeFrg.openLocalActivity on click.
 */
package movie.ui.listeners;

import android.view.View;

import com.base.lib_movie.frg.MovieMeFrg;

public final class MovieMePermissionListener implements View.OnClickListener {

    public final MovieMeFrg fragment;

    public MovieMePermissionListener(MovieMeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openLocalActivity("应用权限说明", "file:///android_asset/permission.html");
    }
}
