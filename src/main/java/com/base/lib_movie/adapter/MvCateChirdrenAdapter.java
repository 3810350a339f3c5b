/*
 * Binds each BeanCat to a row showing its category name, with the selected entry in purple at 20
 * and the others in white at 18. Taps on the title are reported as child clicks to whoever listens
 * on the adapter.
 */
package com.base.lib_movie.adapter;

import android.widget.TextView;

import com.base.lib_movie.R;
import com.base.lib_movie.bean.BeanCat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MvCateChirdrenAdapter extends BaseQuickAdapter<BeanCat, BaseViewHolder> {

    public MvCateChirdrenAdapter(List<BeanCat> cats) {
        super(R.layout.item_mv_children_cat, cats);
    }

    @Override
    public void convert(BaseViewHolder helper, BeanCat item) {
        helper.setText(R.id.cat_item_title_view, item.getCategory());
        if (item.isSel()) {
            // Both branches set the colour and the size, so a recycled row never keeps the look of
            // the item it showed before.
            helper.setTextColor(R.id.cat_item_title_view, helper.itemView.getResources().getColor(R.color.purple_500));
            TextView tv = helper.getView(R.id.cat_item_title_view);
            // setTextSize with one argument uses scaled-pixel units.
            tv.setTextSize(20);
        } else {
            helper.setTextColor(R.id.cat_item_title_view, helper.itemView.getResources().getColor(R.color.white));
            TextView tv = helper.getView(R.id.cat_item_title_view);
            tv.setTextSize(18);
        }
        helper.addOnClickListener(R.id.cat_item_title_view);
    }
}
