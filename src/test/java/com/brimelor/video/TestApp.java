/*
 * Gives the Robolectric tests one shared setup path. backend() clears the app's static singletons
 * by reflection and returns an emptied Backend that answers requests; consent() and
 * consentAndConfig() then seed the stored state a later launch would find. Call backend() first,
 * because it clears the singletons those later steps go through. waitFor and advance drive the
 * main looper: the first polls on the wall clock until a condition holds, and the second moves the
 * looper's own clock forward.
 */
package com.brimelor.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.device.AppPrefs;
import backend.Backend;

/** Shared steps of the tests: the backend stand-in, consent, and waiting for the main thread. */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Forgets the singletons an earlier test left behind: Robolectric gives every test a new Application, but static
     * fields live on for the whole test class loader.
     */
    public static void reset() {
        // Each entry is a class name and a static field name joined at the last dot, so
        // "app.device.AppPrefs.instance" splits into class app.device.AppPrefs and field instance.
        for (String field : SINGLETONS) {
            int dot = field.lastIndexOf('.');
            try {
                java.lang.reflect.Field f = Class.forName(field.substring(0, dot)).getDeclaredField(field.substring(dot + 1));
                f.setAccessible(true);
                // A primitive boolean field, such as the started flags, gets false, because
                // Field.set rejects null for a primitive type; every other field gets null.
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            } catch (ReflectiveOperationException e) {
                // A class or field that can't be found fails the test at once rather than leaving
                // an earlier test's singleton in place.
                throw new AssertionError(field, e);
            }
        }
    }

    /**
     * Every name must be a static field: Field.set with a null receiver throws
     * NullPointerException on an instance field, and that exception is not caught above.
     */
    private static final String[] SINGLETONS = {
            "app.device.AppPrefs.instance", "app.device.DeviceIds.instance", "app.dialog.SpStore.instance",
            "app.account.AccountStore.instance", "app.dialog.SoundPlayer.instance", "app.dialog.QqLoginHelper.instance",
            "app.dialog.AlipayAuthHelper.INSTANCE", "app.dialog.CrashFileManager.instance", "app.dialog.UpdateDialog.INSTANCE",
            "app.wxpay.WxPayManager.instance", "app.eventbus.EventBus.instance", "app.ad.BannerAdManager.instance",
            "app.ad.RewardVideoManager.instance", "app.ad.FullScreenAdManager.instance", "app.ad.SplashAdManager.instance",
            "com.bytedance.sdk.dp.DPSdk.started", "com.bytedance.sdk.djx.DJXSdk.started",
            "com.base.lib_movie.bean.MovieConstanc.accountid", "com.base.lib_movie.bean.MovieConstanc.nickname",
            "com.base.lib_movie.bean.MovieConstanc.headcover", "com.base.lib_movie.bean.MovieConstanc.pricy",
    };

    /** The backend stand-in, emptied, with the app pointed at it; the app's singletons forgotten. */
    public static Backend backend() {
        reset();
        Backend backend = Backend.start();
        // Clears what an earlier test left in the Backend and turns off the refusing mode that
        // tests such as feedRecordsPageRefreshAndRetry switch on.
        backend.reset();
        backend.setDown(false);
        return backend;
    }

    /** Consent as given on an earlier launch. */
    public static void consent() {
        // commit() writes synchronously, so the flag is stored before an activity built right
        // after reads it.
        AppPrefs.getInstance().prefs.edit().putBoolean("isallow", true).commit();
    }

    /** Consent, and the config of /api/init/config stored as ConfigPresenter stores it: a later launch. */
    public static void consentAndConfig() throws java.io.IOException {
        consent();
        // execute() runs the config request on the test thread, so the config is saved before this
        // method returns and no looper turn is needed.
        app.account.AccountStore.getInstance().saveConfig(app.network.api.ApiFactory.create(app.network.api.ApiService.class,
                "https://api.example").initConfig(new com.brimelor.video.bean.request.ReqConfig()).execute().body().getData());
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock because answers come from other threads in real time,
        // and idle() does not move the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything already posted to the main looper, where callbacks from network
            // threads land, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short real pause gives background threads time to post their results instead
                // of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        // Unlike waitFor, this takes no wall time: delayed posts such as countdowns, animations
        // and five-second restarts run as soon as the clock passes them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
