package app.handler;

import android.view.View;

/**
 * Opens the drama gallery, exactly as DramaGalleryClick does.
 */
public final class DramaGalleryButtonClick implements View.OnClickListener{
    public final    DramaEpisodeListener holder;
    public DramaGalleryButtonClick(DramaEpisodeListener holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        holder.activity.dramaWidget.openDramaGallery();
    }
}
