/*
 * Starts a withdrawal from the dialog's selections. It finds the first selected amount and payment
 * method, stores them with the dialog on MyTaskFrg, and then branches. An amount that is not yet
 * available starts a reward video ad. An available amount with payment type 40 either sends the
 * withdraw request, if the method is bound, or starts AlipayAuthHelper authorization on a
 * background thread. Any other type only shows a toast.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.account.AccountStore;
import app.ad.RewardVideoManager;
import ads.base.app.AppContext;
import app.listener.WithdrawAuthCallback;
import app.listener.MyTaskDialogListener;

import com.brimelor.video.adapter.WithdrawAdapter;
import com.brimelor.video.adapter.WithdrawTypeAdapter;
import com.brimelor.video.bean.response.BeanPayType;
import com.brimelor.video.bean.response.BeanTokenConfig;
import com.brimelor.video.bean.response.BeanVoWithdraw;
import com.brimelor.video.frg.MyTaskFrg;
import com.brimelor.video.frg.WithdrawDialogCallback;
import com.lib.sheriff.util.ToastUtils;
import com.brimelor.video.R;

// 提现按钮点击事件
public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawAdapter adapter;
    public final WithdrawTypeAdapter typeAdapter;
    public final DialogUtils.RetryCallback callback;
    public final AlertDialog dialog;

    public WithdrawClickListener(WithdrawAdapter adapter, WithdrawTypeAdapter typeAdapter,
                                 DialogUtils.RetryCallback callback, AlertDialog dialog) {
        this.adapter = adapter;
        this.typeAdapter = typeAdapter;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only the first selected item is used from each list. Nothing is chosen if no item is
        // selected; with no amount the click does nothing, and with no method a withdrawal is
        // not supported.
        BeanVoWithdraw sel = null;
        BeanPayType type = null;
        for (BeanVoWithdraw item : adapter.getData()) {
            if (item.isSel()) {
                sel = item;
                break;
            }
        }
        for (BeanPayType item : typeAdapter.getData()) {
            if (item.isSel()) {
                type = item;
                break;
            }
        }
        // callback must be a WithdrawDialogCallback; its frag receives the selection.
        WithdrawDialogCallback listener = (WithdrawDialogCallback) callback;
        MyTaskFrg frg = listener.frag;
        // Written even when nothing is selected, so a click with no selection clears the previous
        // choice to null.
        frg.selWithdraw = sel;
        frg.selPayType = type;
        frg.withdrawDialog = dialog;
        if (sel == null) {
            return;
        }
        if (sel.isCan()) {
            // selPayType here is the type just written above, so it is non-null whenever type is.
            if (type != null && listener.frag.selPayType.getType() == 40) {
                if (listener.frag.selPayType.isBind()) {
                    DialogUtils.showLoading(listener.frag.getActivity(), "正在发起提现...", false);
                    MyTaskFrg fragment = listener.frag;
                    // Passes the pay type's type, the amount's id and the pay type's id, in that
                    // order.
                    fragment.withdrawPresenter.requestWithdraw(fragment.selPayType.getType(), listener.frag.selWithdraw.getId(),
                            listener.frag.selPayType.getId());
                } else {
                    // Lazily creates the shared helper with double-checked locking, so only one
                    // instance is built.
                    if (AlipayAuthHelper.INSTANCE == null) {
                        synchronized (AlipayAuthHelper.class) {
                            if (AlipayAuthHelper.INSTANCE == null) {
                                AlipayAuthHelper.INSTANCE = new AlipayAuthHelper();
                            }
                        }
                    }
                    AlipayAuthHelper helper = AlipayAuthHelper.INSTANCE;
                    FragmentActivity activity = listener.frag.getActivity();
                    // The callback is set on the shared helper before the runnable starts,
                    // replacing any earlier one.
                    helper.callback = new WithdrawAuthCallback(listener);
                    BeanTokenConfig aliPayConfig = AccountStore.getInstance().getConfig().getAliPayConfig();
                    // Without an AliPay config, no authorization is attempted and only a toast is
                    // shown.
                    if (aliPayConfig == null) {
                        ToastUtils.makeShortToast("支付宝授权异常");
                    } else {
                        // The auth string takes its app id, pid and target_id (the account id)
                        // from config, and its app_name from the string resource.
                        String pid = aliPayConfig.getPid();
                        // 支付宝授权参数
                        String authInfo = "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id="
                                + aliPayConfig.getAppId() + "&app_name="
                                + AppContext.instance.getString(R.string.app_name)
                                + "&biz_type=openservice&pid=" + pid
                                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                                + AccountStore.getInstance().getConfig().getConfigs().getAccountId()
                                + "&auth_type=AUTHACCOUNT&sign_type=RSA2" + "&sign=";
                        AlipayAuthRunnable task = new AlipayAuthRunnable(helper, activity, authInfo);
                        // The runnable runs on a new thread rather than on the UI thread.
                        new Thread(task).start();
                    }
                }
            } else if (type != null && listener.frag.selPayType.getType() == 30) {
                // Type 30 gets the same toast as any other type, including a null type.
                ToastUtils.makeShortToast("暂不支持改提现方式");
            } else {
                ToastUtils.makeShortToast("暂不支持改提现方式");
            }
        } else {
            // An amount that cannot be withdrawn yet shows a reward video; MyTaskDialogListener
            // gets the fragment and the dialog stored above.
            MyTaskFrg fragment = listener.frag;
            AlertDialog withdrawDialog = fragment.withdrawDialog;
            RewardVideoManager.getInstance().showAd(fragment.getActivity(),
                    new MyTaskDialogListener(fragment, withdrawDialog));
        }
    }
}
