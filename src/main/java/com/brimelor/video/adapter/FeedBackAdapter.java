/*
 * Lists the media items attached to a feedback form as thumbnails, with one special entry acting
 * as the add-photo button. items is the public list the adapter renders. onBindViewHolder tells
 * the add slot from real media by its timestamp and attaches the pick, no-op and remove click
 * handlers, each built around this adapter. There is a single view type, created by
 * createViewHolder.
 */
package com.brimelor.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.video.R;

import app.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.account.MediaItem;
import app.feedback.ui.ImagePickClickListener;
import app.feedback.ui.NoOpClickListener;
import app.feedback.ui.RemoveItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc : 反馈图片条目
 */
public class FeedBackAdapter extends RecyclerView.Adapter {

    public interface ClickListener {

    }

    public ClickListener listener;

    /**
     * Rendered in order and sized by getItemCount; callers that change it must notify the adapter
     * for the grid to update.
     */
    public List<MediaItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedBackHolder viewHolder = (FeedBackHolder) holder;
        // A timestamp of -1 marks the add-photo slot: it shows the add icon, hides the close icon
        // and opens the picker on tap.
        if (items.get(position).timestamp == -1L) {
            viewHolder.thumbnail.setImageResource(R.mipmap.ic_add_photo);
            viewHolder.playIcon.setVisibility(View.GONE);
            ViewUtils.setOnClick(viewHolder.thumbnail, new ImagePickClickListener(this));
        } else {
            Context ctx = viewHolder.itemView.getContext();
            Uri thumbnailRequest = items.get(position).uri;
            ImageView thumbnail = viewHolder.thumbnail;
            // Real media load from their Uri through Glide, centre-cropped, skipping the memory
            // cache but caching on disk; the default photo image covers loading, failure and a
            // null Uri.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_photo_default)
                    .error(R.mipmap.ic_photo_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);  // Common cache setting.
            requestOptions.fallback(R.mipmap.ic_photo_default);
            Glide.with(ctx).as(Drawable.class)
                    .load(thumbnailRequest)
                    .apply(requestOptions)
                    .into(thumbnail);
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            // A no-op listener replaces any picker listener left on this view from a time it held
            // the add slot.
            ViewUtils.setOnClick(viewHolder.thumbnail, NoOpClickListener.instance);
        }
        // The remove listener captures the bind-time position; in the add slot the close icon is
        // GONE, so it cannot be tapped there.
        ViewUtils.setOnClick(viewHolder.playIcon, new RemoveItemClickListener(this, position));
    }

    @NonNull
    public FeedBackHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // create ViewHolder
        return new FeedBackHolder(inflater.inflate(R.layout.item_file, parent, false));
    }

    /**
     * playIcon holds the file_close view, which serves as the remove button for real media.
     */
    public class FeedBackHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;

        public FeedBackHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            playIcon = itemView.findViewById(R.id.file_close);
        }
    }

}
