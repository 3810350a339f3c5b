/*
 * Binds drama rows with cover, title and watched episode, and loads an embedded drama card widget
 * from the DJX SDK into each row. The card's click listener and load callback are both built with
 * this adapter, the callback also with the row's card container. listener holds the ClickListener
 * passed at construction.
 */
package com.brimelor.video.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;

import app.util.ViewUtils;
import app.feedback.ui.DramaCardClickListener;
import app.feedback.ui.WidgetLoadCallback;

import java.util.List;

public class VideoHeadAdapter extends BaseQuickAdapter {
    public VideoHeadAdapter(List<DJXDrama> data, ClickListener listener) {
        super(R.layout.item_video_head, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        DJXDrama item = (DJXDrama) o;
        ImageView ic = holder.getView(R.id.item_video_head_ic);
        ViewUtils.loadImage(holder.itemView.getContext(), item.coverImage, ic);
        holder.setText(R.id.item_video_title, item.title);
        holder.setText(R.id.tv_progress, String.format("观看到第%s集", item.index));
        RelativeLayout card = holder.getView(R.id.item_ad);
        // The card is requested with width 100, no replay or sound buttons and looping on; the
        // drama id is narrowed to int for the call, and every bind starts a new load.
        DJXSdk.factory().loadDramaCard(
                DJXWidgetDramaCardParams.obtain()
                        .width(100)
                        .hideReplayButton(true)
                        .hideSoundButton(true)
                        .looping(true)
                        .clickListener(new DramaCardClickListener(this, item)),
                (int) item.id, new WidgetLoadCallback(this, card)
        );
    }

    // 定义点击回调接口
    public interface ClickListener {
    }

    public ClickListener listener;
}
