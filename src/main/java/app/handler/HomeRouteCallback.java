package app.handler;

import android.content.Intent;

import app.account.AccountStore;
import app.ad.SplashAdManager;
import app.dialog.AppInfo;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.act.SpaAct;
import ads.config.LinkConfig;

import java.util.Objects;

public class HomeRouteCallback implements SplashAdManager.SplashCallback {
    public final SpaAct activity;

    public HomeRouteCallback(SpaAct act) {
        activity = act;
    }

    // Opens either the movie home screen or MainAct, depending on the A/B switch.
    public void enterApp() {
        SpaAct spaAct = this.activity;
        Objects.requireNonNull(spaAct);
        // abShow 0 opens MainAct unless the channel is "0" or blockedAppInstalled is set. abShow 1 always
        // opens the movie home. Any other value opens MainAct.
        if(AccountStore.getInstance().getAbShow() == 0) {
            String channel = LinkConfig.link();
            if (!"0".equals(channel) && !AppInfo.blockedAppInstalled) {
                spaAct.startActivity(new Intent(spaAct, MainAct.class));
            } else {
                Intent intent = new Intent();
                // The movie home is started by class name string, so renaming MvMainAct is not
                // caught at compile time.
                intent.setClassName(spaAct.getPackageName(), "com.base.lib_movie.act.MvMainAct");
                spaAct.startActivityForResult(intent , 9999);
            }
        }else if(AccountStore.getInstance().getAbShow() == 1){
            Intent intent = new Intent();
            intent.setClassName(spaAct.getPackageName(), "com.base.lib_movie.act.MvMainAct");
            spaAct.startActivityForResult(intent , 9999);
        }else{
            spaAct.startActivity(new Intent(spaAct, MainAct.class));
        }
        // Every branch finishes this activity, so back does not return to it.
        spaAct.finish();
    }
}
