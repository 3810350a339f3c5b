/*
 * Single-select handler for payment methods: it clears every item's selection, marks the clicked
 * one and refreshes the list, so WithdrawClickListener finds at most one selected type.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.adapter.WithdrawTypeAdapter;
import com.brimelor.video.bean.response.BeanPayType;

public class WithdrawTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WithdrawTypeAdapter adapter;

    public WithdrawTypeItemClickListener(WithdrawTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        for (BeanPayType item : adapter.getData()) {
            item.setSel(false);
        }
        adapter.getData().get(position).setSel(true);
        // The refresh goes to the adapter given by the click, while the data comes from the
        // captured adapter.
        adapter1.notifyDataSetChanged();

    }
}
