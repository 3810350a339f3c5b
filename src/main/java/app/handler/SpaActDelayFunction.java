/*
 * Kotlin Function0 that, when invoked, schedules a SpaActRefreshRunnable on the main thread's
 * looper after a 500 ms delay and returns null at once. It passes itself to the runnable, and it
 * holds the callback.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import com.brimelor.video.act.SpaAct;

import kotlin.jvm.functions.Function0;

public class SpaActDelayFunction implements Function0 {

    public final SpaAct.SpaActivityCallback callback;

    public SpaActDelayFunction(SpaAct.SpaActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        new Handler(Looper.getMainLooper()).postDelayed(new SpaActRefreshRunnable(this), 500);
        return null;
    }
}
