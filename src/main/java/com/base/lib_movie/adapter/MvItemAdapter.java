/*
 * Binds each BeanLItem to a card with its title, short description and a cover loaded by Glide
 * from the item's cover value. Taps on the whole card container are reported as child clicks on
 * the adapter.
 */
package com.base.lib_movie.adapter;

import android.widget.ImageView;

import com.base.lib_movie.R;
import com.base.lib_movie.bean.BeanLItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class MvItemAdapter extends BaseQuickAdapter<BeanLItem, BaseViewHolder> {

    public MvItemAdapter(List<BeanLItem> list) {
        super(R.layout.item_mv, list);
    }

    @Override
    public void convert(BaseViewHolder helper, BeanLItem item) {
        helper.setText(R.id.path_item_title_view, item.getTitle());
        helper.setText(R.id.tag_item_dec_view, item.getSorDes());
        ImageView coverView = helper.getView(R.id.cover_img);
        Glide.with(helper.itemView.getContext())
                .load(item.getCover())
                .into(coverView);
        helper.addOnClickListener(R.id.item_container);
    }
}
