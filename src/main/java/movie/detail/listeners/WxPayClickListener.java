/*
 * Click listener that starts a payment through the WxPayManager singleton whenever any view it is
 * attached to is clicked, without looking at which view that was.
 */
package movie.detail.listeners;

import android.view.View;

import app.wxpay.WxPayManager;

public final class WxPayClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance can serve any number of views.
     */
    public static final WxPayClickListener INSTANCE = new WxPayClickListener();

    @Override
    public final void onClick(View v) {
        WxPayManager.getInstance().sendPay("sdfdsfsdfs","234234324234","sfdsfdsfds","sfdsfdsfsdf");
    }
}
