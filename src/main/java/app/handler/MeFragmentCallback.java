/*
 * Update listener for MeFrg that keeps a reference to the main activity.
 */
package app.handler;

import com.brimelor.video.act.MainAct;
import com.brimelor.video.frg.MeFrg;

public final class MeFragmentCallback implements MeFrg.UpdateListener {
    public final MainAct activity;

    public MeFragmentCallback(MainAct activity) {
        this.activity = activity;
    }
}
