/*
 * Closes a dialog and hands the next step to the spa screen: on tap it sets that screen's rotate
 * animation on its loading image, queues SpaActDelayFunction with the callback on the app
 * executor, then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.brimelor.video.MyApp;
import com.brimelor.video.act.SpaAct;

import ads.base.app.AppContext;
import app.handler.SpaActDelayFunction;

public final class AnimatedDismissListener implements View.OnClickListener {
    public final DialogUtils.ActionCallback listener;
    public final AlertDialog dialog;

    public AnimatedDismissListener(DialogUtils.ActionCallback listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The ActionCallback passed in must actually be a SpaAct.SpaActivityCallback; any other
        // implementation throws ClassCastException on the first tap.
        SpaAct.SpaActivityCallback spaActivityCallback = (SpaAct.SpaActivityCallback)this.listener;
        SpaAct act = spaActivityCallback.spaAct;
        // Starts the loading spin and queues SpaActDelayFunction on the app's executor before
        // closing; AppContext.instance must be a MyApp.
        act.loadingImage.setAnimation(act.rotateAnimation);
        ((MyApp)AppContext.instance).execute(new SpaActDelayFunction(spaActivityCallback));
        this.dialog.dismiss();
    }
}
