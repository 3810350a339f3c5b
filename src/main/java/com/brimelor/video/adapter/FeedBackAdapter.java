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

import common.util.ViewUtils;
import d.h.a.b_2;
import d.h.a.m.q.k_2;
import d.h.a.q.g_2;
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
        // A timestamp of -1 marks the add-photo slot. It shows the add icon, hides the close icon
        // and opens the picker on tap.
        if (items.get(position).timestamp == -1L) {
            viewHolder.thumbnail.setImageResource(R.mipmap.ic_add_photo);
            viewHolder.playIcon.setVisibility(View.GONE);
            ViewUtils.setClickListener(viewHolder.thumbnail, new ImagePickClickListener(this));
        } else {
            // Any other entry is a picked file. Its uri is loaded into the thumbnail with
            // ic_photo_default set on the request options, and tapping the thumbnail does nothing.
            Context ctx = viewHolder.itemView.getContext();
            Uri thumbnailRequest = items.get(position).uri;
            ImageView thumbnail = viewHolder.thumbnail;
            g_2 requestOptions = new g_2()
                    .e()
                    .i(R.mipmap.ic_photo_default)
                    .n(R.mipmap.ic_photo_default)
                    .s(true)
                    .h(k_2.a_4);  // Common cache setting.
            requestOptions.j(R.mipmap.ic_photo_default);
            b_2.d(ctx).i(Drawable.class)
                    .E(thumbnailRequest)
                    .a(requestOptions)
                    .D(thumbnail);
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            ViewUtils.setClickListener(viewHolder.thumbnail, NoOpClickListener.instance);
        }
        // The close icon gets a remove listener on every row, including the add slot, holding the
        // position passed to this bind.
        ViewUtils.setClickListener(viewHolder.playIcon, new RemoveItemClickListener(this, position));
    }

    @NonNull
    public FeedBackHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // create ViewHolder
        return new FeedBackHolder(inflater.inflate(R.layout.item_file, parent, false));
    }

    /**
     * playIcon is bound to the file_close view, so it acts as the remove button rather than a play
     * marker.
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
