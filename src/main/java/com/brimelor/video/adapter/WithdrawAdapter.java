/*
 * Binds withdraw amount options, each showing its amount, a background that depends on selection
 * and availability, and a status badge.
 */
package com.brimelor.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanVoWithdraw;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<BeanVoWithdraw, BaseViewHolder> {

    public WithdrawAdapter(List<BeanVoWithdraw> data) {
        super(R.layout.item_withdraw, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BeanVoWithdraw item) {
        // The amount is shown for type 20 or for withdrawn or available options, formatted to two
        // decimals, e.g. 1.5 gives 1.50元; otherwise it is masked as ？元.
        if (item.getType() == 20 || item.isWithdrawn() || item.isCan()) {
            holder.setText(R.id.item_withdraw, String.format("%s元", new DecimalFormat("0.00").format(item.getMoney())));
        } else {
            holder.setText(R.id.item_withdraw, "？元");
        }
        // Selected options use the active background when available and the no background
        // otherwise; unselected ones use the plain background.
        holder.setBackgroundRes(R.id.item_withdraw, item.isSel() ?
                (item.isCan() ?
                        R.drawable.bg_item_withdraw_active :
                        R.drawable.bg_item_withdraw_no) :
                R.drawable.bg_item_withdraw);
        holder.setBackgroundRes(R.id.item_withdraw_status, item.isCan() ? R.drawable.bg_round_corners_withdraw_00 : R.drawable.bg_round_corners_withdraw_01);
        holder.setText(R.id.item_withdraw_status, item.getStatusStr());
        holder.addOnClickListener(R.id.item_withdraw);
    }
}
