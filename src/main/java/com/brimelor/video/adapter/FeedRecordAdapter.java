/*
 * Renders each feedback record as a row with its description, add time, optional reply and
 * handling time, plus a nested three-column grid of attached photos. The two spacing decorations
 * are created once per adapter and shared by every nested grid.
 */
package com.brimelor.video.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanFeedRecord;
import com.brimelor.video.view.WapHSpaceItemDecoration;
import com.brimelor.video.view.WapVSpaceItemDecoration;

import app.util.ViewUtils;
import ads.base.app.AppContext;

import java.util.List;

public class FeedRecordAdapter extends BaseQuickAdapter {
    // 横向间距
    public WapHSpaceItemDecoration hSpaceDecoration = new WapHSpaceItemDecoration(ViewUtils.dp2px(AppContext.instance, 10));
    // 纵向间距
    public WapVSpaceItemDecoration vSpaceDecoration = new WapVSpaceItemDecoration(ViewUtils.dp2px(AppContext.instance, 10));

    public FeedRecordAdapter(@Nullable List<BeanFeedRecord> data) {
        super(R.layout.item_feed_record, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        BeanFeedRecord feedback = (BeanFeedRecord) o;
        RecyclerView gv = holder.getView(R.id.recycler_view);
        // The photo grid appears only when the record has at least one file; a new
        // FeedRecordPhotoAdapter and layout manager are set on every bind.
        if (feedback.getFileList() != null && feedback.getFileList().size() > 0) {
            gv.setVisibility(View.VISIBLE);
            FeedRecordPhotoAdapter adapter = new FeedRecordPhotoAdapter(feedback.getFileList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
            // Removing the shared decorations first keeps a recycled nested grid from stacking
            // duplicates; removal does nothing when they were never added.
            gv.removeItemDecoration(hSpaceDecoration);
            gv.removeItemDecoration(vSpaceDecoration);
            gv.addItemDecoration(hSpaceDecoration);
            gv.addItemDecoration(vSpaceDecoration);
            gv.setLayoutManager(gridLayoutManager);
            gv.setAdapter(adapter);
        } else {
            gv.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_desc, feedback.getDescription());
        // setGone takes a visible flag here, so the reply and handling time show only when their
        // text is non-empty.
        holder.setGone(R.id.tv_plat, !TextUtils.isEmpty(feedback.getAnswer()));
        holder.setGone(R.id.tv_deal_time, !TextUtils.isEmpty(feedback.getDealTime()));
        holder.setText(R.id.tv_add_time, feedback.getAddTime());
        // The reply is prefixed with 回复： and a line break, so the answer text starts on its own
        // line below the label.
        holder.setText(R.id.tv_plat, String.format("回复：\n%s", feedback.getAnswer()));
        holder.setText(R.id.tv_deal_time, feedback.getDealTime());
    }
}
