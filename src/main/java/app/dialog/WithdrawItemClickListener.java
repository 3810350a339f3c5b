/*
 * Makes the clicked withdrawal amount the only selected one and sets the hint icon and text for
 * its state. Already withdrawn is checked before available; otherwise the hint shows either the
 * videos left to watch or the money still missing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.adapter.WithdrawAdapter;
import com.brimelor.video.bean.response.BeanVoWithdraw;
import com.brimelor.video.bean.response.BeanWithdrawList;

import java.text.DecimalFormat;

public class WithdrawItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final WithdrawAdapter adapter;
    public final ImageView icon;
    public final TextView text;
    public final BeanWithdrawList list;

    public WithdrawItemClickListener(WithdrawAdapter adapter, ImageView icon, TextView text, BeanWithdrawList list) {
        this.adapter = adapter;
        this.icon = icon;
        this.text = text;
        this.list = list;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Clearing every item first keeps at most one amount selected, matching
        // WithdrawClickListener, which uses the first selected item.
        for (BeanVoWithdraw item : adapter.getData()) {
            item.setSel(false);
        }
        adapter.getData().get(position).setSel(true);
        // Data comes from the captured adapter, while the refresh goes to the adapter passed to
        // the click.
        adapter1.notifyDataSetChanged();

        if (adapter.getData().get(position).isWithdrawn()) {
            icon.setVisibility(View.VISIBLE);
            text.setText("今日已提现，观看视频继续获取红包奖励");
        } else if (adapter.getData().get(position).isCan()) {
            icon.setVisibility(View.GONE);
            text.setText("去提现");
        } else {
            icon.setVisibility(View.VISIBLE);
            if (adapter.getData().get(position).getAdNum() > 0) {
                // Example: adNum 5 and successNum 2 give 3 videos left.
                int num = adapter.getData().get(position).getAdNum() - adapter.getData().get(position).getSuccessNum();
                text.setText(String.format("再观看%s个视频就可以提现了，立即观看", num));
            } else {
                // Example: money 10.00 with currMoney 7.35 shows 2.65, formatted to two decimals.
                float money = adapter.getData().get(position).getMoney() - list.getCurrMoney();
                text.setText(String.format("仅差%s元就可以提现了，立即赚钱", new DecimalFormat("0.00").format(money)));
            }
        }
    }
}
