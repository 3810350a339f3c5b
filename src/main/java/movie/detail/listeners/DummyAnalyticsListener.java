package movie.detail.listeners;

import android.view.View;

import app.wxpay.WxPayManager;

public final class DummyAnalyticsListener implements View.OnClickListener {

  /**
   * Holds no state, so one shared instance can serve any number of views.
   */
  public static final DummyAnalyticsListener INSTANCE = new DummyAnalyticsListener();

  @Override
  public final void onClick(View view) {
    WxPayManager.getInstance().sendPay("sdfdsfsdfs", "234234324234", "sfdsfdsfds", "sfdsfdsfsdf");
  }
}
