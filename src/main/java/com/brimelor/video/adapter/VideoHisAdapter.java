/*
 * Binds watch history rows: cover, title, total episode count and the episode reached, with the
 * row exposed as a child click target.
 */
package com.brimelor.video.adapter;

import android.widget.ImageView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;

import app.util.ViewUtils;

import java.util.List;

/**
 *
 * @desc : 视频条目
 */
public class VideoHisAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public VideoHisAdapter(List<DJXDrama> data) {
        super(R.layout.item_video_his, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DJXDrama item) {
        ImageView ic = holder.getView(R.id.item_video_ic);
        ViewUtils.loadImage(holder.itemView.getContext(), item.coverImage, ic);
        holder.setText(R.id.item_video_title, item.title);
        // For example, total 30 and index 12 read 共30集 and 观看至12集.
        holder.setText(R.id.tv_total, String.format("共%s集", item.total));
        holder.setText(R.id.tv_progress, String.format("观看至%s集", item.index));
        holder.addOnClickListener(R.id.item_video_his);
    }
}
