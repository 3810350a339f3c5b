/*
 * Binds category names into list rows, marking the selected one with the theme colour and larger
 * text and exposing the label as a child click target.
 */
package com.brimelor.video.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;

import app.account.DramaCategory;

import java.util.List;

public class CateAdapter extends BaseQuickAdapter<DramaCategory, BaseViewHolder> {

    public CateAdapter(List<DramaCategory> data) {
        super(R.layout.item_cate, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DramaCategory item) {
        // The label 其他剧情 is shortened to 其他 for display; every other name is shown unchanged.
        if ("其他剧情".equals(item.name)) {
            holder.setText(R.id.item_cate_tv, "其他");
        } else {
            holder.setText(R.id.item_cate_tv, item.name);
        }
        // Selected rows use 20 sp text and others 18 sp; both colour and size are set on every
        // bind because row views are recycled.
        if (item.selected) {
            holder.setTextColor(R.id.item_cate_tv, holder.itemView.getResources().getColor(R.color.color_theme));
            ((TextView) holder.getView(R.id.item_cate_tv)).setTextSize(20f);
        } else {
            holder.setTextColor(R.id.item_cate_tv, holder.itemView.getResources().getColor(R.color.color_333333));
            ((TextView) holder.getView(R.id.item_cate_tv)).setTextSize(18f);
        }
        holder.addOnClickListener(R.id.item_cate_tv);
    }
}
