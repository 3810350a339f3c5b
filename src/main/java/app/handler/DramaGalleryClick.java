/*
 * Opens the drama gallery on a click, reaching the drama widget through the holder's activity.
 */
package app.handler;

import android.view.View;

public final class DramaGalleryClick implements View.OnClickListener {

    public final DramaEpisodeListener holder;
    public DramaGalleryClick( DramaEpisodeListener holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        holder.activity.dramaWidget.openDramaGallery();
    }

}
