/*
 * Binds withdrawal record rows: amount, completion time and a status whose text and colour both
 * come from the record.
 */
package com.brimelor.video.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanWithdrawRecord;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter {

    public WithdrawRecordAdapter(@Nullable List<BeanWithdrawRecord> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        BeanWithdrawRecord item = (BeanWithdrawRecord) o;
        // Always two decimals, e.g. 3 becomes 3.00.
        holder.setText(R.id.tv_money, new DecimalFormat("0.00").format(item.getWithdrawMoney()));
        holder.setText(R.id.tv_time, String.format("通过时间：%s", item.getEndTime()));
        holder.setText(R.id.tv_status, item.getStatusName());
        // getStatusColorRes must return a colour resource id, since it is resolved through
        // Resources.getColor.
        holder.setTextColor(R.id.tv_status, holder.itemView.getResources().getColor(item.getStatusColorRes()));
    }
}
