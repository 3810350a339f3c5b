/*
 * Binds task rows in two states: finished tasks, flagged by isNoAction, and open ones, which are
 * either locked or ready for an extra award. Progress is shown as success count over ad count, and
 * when getFrom() is 60 the labels use the withdraw wording instead of the claim wording.
 */
package com.brimelor.video.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanTask;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<BeanTask, BaseViewHolder> {

    public TaskAdapter(List<BeanTask> list) {
        super(R.layout.item_task, list);
    }

    @Override
    public void convert(BaseViewHolder holder, BeanTask item) {
        // Finished task: finish icon, a done label in black and an opened button; the root remains
        // a child click target.
        if (item.isNoAction()) {
            holder.setImageResource(R.id.item_task_ic, R.mipmap.ic_task_finish);
            holder.setText(R.id.item_task_money, item.getFrom() == 60 ? "已提现" : "已领取");
            holder.setTextColor(R.id.item_task_money, holder.itemView.getResources().getColor(com.lib.sheriff.R.color.black));
            holder.setText(R.id.item_task_title, item.getName());
            holder.setText(R.id.item_task_ad_count, String.valueOf(item.getSuccessNum()));
            holder.setText(R.id.tv_total, String.format("/%s", item.getAdNum()));
            holder.setBackgroundRes(R.id.item_task_bt, R.drawable.ic_cr);
            holder.setText(R.id.item_task_bt, "已打开");
            holder.addOnClickListener(R.id.item_task_root);
        } else {
            // Open task: without an extra award it shows the lock icon and the unlock button, with
            // one it shows the finish icon and a collect button.
            holder.setImageResource(R.id.item_task_ic, !item.isExtraAward() ? R.mipmap.ic_task_lock : R.mipmap.ic_task_finish);
            holder.setText(R.id.item_task_ad_count, String.valueOf(item.getSuccessNum()));
            holder.setText(R.id.tv_total, String.format("/%s", item.getAdNum()));
            // item_task_bt gets its background twice; the second setBackgroundRes below is the one
            // that stays.
            holder.setBackgroundRes(R.id.item_task_bt, item.isExtraAward() ? R.drawable.ic_store : R.drawable.ic_unlock);
            holder.setText(R.id.item_task_bt, item.isExtraAward() ? item.getFrom() == 60 ? "去提现" : "开宝箱" : "去解锁");
            holder.setBackgroundRes(R.id.item_task_bt, item.isExtraAward() ? R.drawable.bg_task_02 : R.drawable.bg_task_01);
            holder.setText(R.id.item_task_title, item.getName());
            holder.addOnClickListener(R.id.item_task_root);
            if (item.isExtraAward()) {
                holder.setText(R.id.item_task_money, item.getFrom() == 60 ? "可提现" : "可领取");
                holder.setTextColor(R.id.item_task_money, holder.itemView.getResources().getColor(R.color.color_99FFCC));
            } else {
                // Example: lastNum 3 gives 再看3次广告解锁, 8 chars; the span runs from 2 to 8 - 5 = 3,
                // colouring only the 3. With 12 it runs from 2 to 4, covering both digits, because
                // the two characters before the number and the five after it are fixed.
                String unlock = String.format("再看%s次广告解锁", item.lastNum());
                SpannableStringBuilder builder = new SpannableStringBuilder(unlock);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.color_FFE455));
                builder.setSpan(colorSpan, 2, unlock.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.item_task_money, builder);
                holder.setTextColor(R.id.item_task_money, holder.itemView.getResources().getColor(com.lib.sheriff.R.color.black));
            }
        }
    }
}
