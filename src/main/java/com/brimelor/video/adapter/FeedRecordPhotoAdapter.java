/*
 * Shows one image per string in the list, loading each into the row thumbnail through
 * ViewUtils.loadImage; it backs the nested photo grid inside each feedback record row.
 */
package com.brimelor.video.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;

import app.util.ViewUtils;

import java.util.List;

public class FeedRecordPhotoAdapter extends BaseQuickAdapter {

    public FeedRecordPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_file_photo, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        String item = (String) o;
        ViewUtils.loadImage(holder.itemView.getContext(), item, (ImageView) holder.getView(R.id.thumbnail));
    }
}
