/*
 * Binds dramas into grid cells with cover, title, episode tag and category label, and exposes the
 * cell button as a child click target.
 */
package com.brimelor.video.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;

import app.util.ViewUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * @desc : 视频条目
 */
public class VideoAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public VideoAdapter(List<DJXDrama> data) {
        super(R.layout.item_video, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DJXDrama item) {
        ImageView ic = holder.getView(R.id.item_video_ic);
        ViewUtils.loadImage(holder.itemView.getContext(), item.coverImage, ic);
        Log.d("BaseQuickAdapter", "convert: " + item);
        String tag;
        // Status 0 marks the drama as complete, e.g. total 20 gives 20集全; any other status gives
        // 更新至20集.
        if (item.status == 0) {
            tag = String.format("%s集全", item.total);
        } else {
            tag = String.format("更新至%s集", item.total);
        }
        // The category is pulled from the drama's toString text by matching dramaClass='...'; with
        // no match the label is left as it was.
        String toString = item.toString();
        Pattern pattern = Pattern.compile("dramaClass='(.*?)'");
        Matcher matcher = pattern.matcher(toString);
        if (matcher.find()) {
            holder.setText(R.id.item_cate_tv, matcher.group(1));
        }
        holder.setText(R.id.item_video_title, item.title);
        holder.setText(R.id.item_video_count, tag);
        holder.addOnClickListener(R.id.item_video_bt);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
