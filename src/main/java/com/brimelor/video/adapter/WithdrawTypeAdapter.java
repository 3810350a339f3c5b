/*
 * Binds each BeanPayType row of item_witdraw_type. The name text, the checkbox background and the
 * tv_third_account image all follow isSel(), and the type picks the leading icon. The adapter
 * keeps no selection state of its own and only registers clicks on iv_checkbox, so the owner must
 * update isSel on the items and refresh the list before a change shows.
 */
package com.brimelor.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanPayType;

import java.util.List;

public class WithdrawTypeAdapter extends BaseQuickAdapter<BeanPayType, BaseViewHolder> {

    public WithdrawTypeAdapter(List<BeanPayType> data) {
        super(R.layout.item_witdraw_type, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BeanPayType payType) {
        holder.setText(R.id.tv_withdraw_type_name,payType.getName());
        holder.setBackgroundRes(R.id.iv_checkbox,payType.isSel()? R.drawable.common_choice_single_icon_choice_v5 : R.drawable.common_choice_single_icon_default_v5);
        holder.setImageResource(R.id.tv_third_account,payType.isSel()? R.mipmap.withdraw_type_sel : R.mipmap.withdraw_type_unsel);
        if (payType.getType() == 30){
            holder.setImageResource(R.id.iv_withdraw_type,R.mipmap.withdrawal_icon_we_chat);
        }else if (payType.getType() == 40){
            holder.setImageResource(R.id.iv_withdraw_type,R.mipmap.withdrawal_icon_ali_pay);
        }

        holder.addOnClickListener(R.id.iv_checkbox);
    }
}
