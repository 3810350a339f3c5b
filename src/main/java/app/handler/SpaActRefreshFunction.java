/*
 * Kotlin Function0 that asks SpaAct's blackListPresenter to load the black list. It returns null
 * because there is no value to hand back.
 */
package app.handler;

import com.brimelor.video.act.SpaAct;

import kotlin.jvm.functions.Function0;

public class SpaActRefreshFunction implements Function0 {

    public final SpaAct activity;

    public SpaActRefreshFunction(SpaAct activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.blackListPresenter.loadBlackList();
        return null;
    }
}
