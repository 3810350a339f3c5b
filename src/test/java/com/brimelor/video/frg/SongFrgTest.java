/*
 * Drives the song-quiz tab inside a fully built MainAct. setUp stores a config with the new-user
 * award off, selects tab 1 and waits until the embedded draw fragment has a view. Each test then
 * clicks that view and reads back the fragment's state, the last sound played, dialogs, toasts,
 * log lines and the requests the TestApp backend recorded. The clock moves only when a test calls
 * TestApp.advance, so every timed step, such as a dialog closing or a page changing, is driven
 * explicitly.
 */
package com.brimelor.video.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.bean.response.BeanConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.account.AccountStore;
import app.dialog.SoundPlayer;
import backend.Backend;

/** The 猜歌 tab as MainAct hosts it, on the quiz feed of stubs/data/quiz.json. */
@RunWith(RobolectricTestRunner.class)
public class SongFrgTest {
    private Backend backend;
    private MainAct act;
    private SongFrg song;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.consent();
        BeanConfig config = new Gson().fromJson(Files.readString(Paths.get("stubs/data/config.json")), BeanConfig.class);
        // The config is changed and saved before MainAct is built, so the activity starts with the
        // new-user award flag already false.
        config.getConfigs().setNewUserAward(false);
        AccountStore.getInstance().saveConfig(config);
        act = Robolectric.buildActivity(MainAct.class).setup().get();
        // songFrg is read only after its tab is selected, and the draw fragment's view appears
        // later, hence the wait on both it and its view.
        act.tabLayout.getTabAt(1).select();
        song = act.songFrg;
        TestApp.waitFor(() -> song.drawFragment != null && song.drawFragment.getView() != null);
    }

    /**
     * Every option lookup and page click goes through this root view, so it must be non-null,
     * which setUp guarantees by waiting.
     */
    private View quiz() {
        return song.drawFragment.getView();
    }

    private String option(int id) {
        return ((TextView) quiz().findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first child of the quiz root to move the feed on by one page, then advances the
     * clock so the next page's options are bound before they are read.
     */
    private void pageOn() {
        ((ViewGroup) quiz()).getChildAt(0).performClick();
        TestApp.advance(10);
    }

    @Test
    public void feedShowsTwoOptionsAndPagesOn() {
        assertEquals("晨光", option(R.id.tv_answer));
        assertEquals("远方的信", option(R.id.tv_answer2));
        pageOn();
        // state counts the pages moved: one click takes it from 0 to 1.
        assertEquals(1, song.state);
        assertEquals("夏夜晚风", option(R.id.tv_answer));
        assertEquals("旧街角", option(R.id.tv_answer2));
    }

    @Test
    public void rightAnswerRewardsAndMovesOn() {
        // ll_answer holds the right option on the first page (tv_answer); clicking it plays the
        // quiz-done sound and opens the surprise dialog, whose confirm button leads to the award
        // request.
        quiz().findViewById(R.id.ll_answer).performClick();
        assertEquals(R.raw.song_quiz_done, SoundPlayer.getInstance().resId);
        Dialog surprise = ShadowDialog.getLatestDialog();
        surprise.findViewById(R.id.btn_confirm).performClick();
        // The award request is sent only after this advance; waitFor then polls until exactly one
        // request is recorded and the presenter has stopped loading.
        TestApp.advance(3100);
        TestApp.waitFor(() -> backend.count("/api/find/award") == 1 && !song.presenter.loading);
        // The body must carry the source value 50 and the text of the answered option.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":50"));
        assertTrue(backend.lastBody("/api/find/award").contains("晨光"));
        // Only after this further advance has the feed moved to page 1 and the reward overlay
        // shown the amount.
        TestApp.advance(600);
        assertEquals(1, song.state);
        TestApp.waitFor(() -> act.findViewById(R.id.reward_layout).getVisibility() == View.VISIBLE);
        assertEquals("+300金币", ((TextView) act.findViewById(R.id.tv_reward_val)).getText().toString());
    }

    @Test
    public void rewardFailureToasts() {
        quiz().findViewById(R.id.ll_answer).performClick();
        // The backend goes down after the answer but before confirm, so only the award request
        // fails.
        backend.setDown(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.advance(3100);
        TestApp.waitFor(() -> !song.presenter.loading);
        TestApp.advance(600);
        assertEquals("奖励下发异常", ShadowToast.getTextOfLatestToast());
        // A failed award leaves the feed on page 0.
        assertEquals(0, song.state);
    }

    @Test
    public void wrongAnswerShowsErrorForOneSecond() {
        // ll_answer2 is the wrong option on the first page: it plays a different sound and opens
        // an error dialog that closes itself once the clock moves 1000.
        quiz().findViewById(R.id.ll_answer2).performClick();
        assertEquals(R.raw.done, SoundPlayer.getInstance().resId);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        TestApp.advance(1000);
        assertFalse(error.isShowing());
    }

    @Test
    public void interstitialAtConfiguredPositionOncePerRefresh() {
        // Five page moves bring the feed to state 5, the interstitial position. The background
        // state is logged once while it shows, and after 4000 more the foreground count is 2.
        for (int i = 0; i < 5; i++) pageOn();
        assertEquals(5, song.state);
        TestApp.advance(100);
        assertTrue(song.awardShown);
        assertEquals(1, logs("BACKGROUND"));
        TestApp.advance(4000);
        assertEquals(2, logs("FOREGROUND"));
        // Moving on to state 6 and jumping back to page 5 in the same refresh shows no second
        // interstitial: state is back at 5 and the background count stays 1.
        pageOn();
        song.drawWidget.setCurrentPage(5);
        TestApp.advance(4000);
        assertEquals(5, song.state);
        assertEquals(1, logs("BACKGROUND"));
    }

    /**
     * ShadowLog keeps every line logged during the test, so these counts are cumulative, not per
     * step.
     */
    private static long logs(String state) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.equals("onDPPageStateChanged pageState = " + state)).count();
    }
}
