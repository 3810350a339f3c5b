/*
 * Receives the callbacks of the short-video draw feed shown by SongFrg. It builds and binds the
 * two-option quiz overlay, and gives each answer row a QuizOptionClickListener that points back to
 * this listener. On page changes it stores the position in frag.state and can show one full-screen
 * ad at a configured position. SongRewardCallback shares frag.state, which it reads to advance the
 * feed. onDPRefreshFinish clears awardShown so the ad can show again. Most other callbacks only
 * log.
 */
package app.listener;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountStore;
import app.ad.FullScreenAdManager;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPQuizHandler;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.brimelor.video.bean.response.BeanVideoConfig;
import com.brimelor.video.frg.SongFrg;
import com.lib.sheriff.R;
import com.lib.sheriff.util.LogUtil;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SongDrawListener extends IDPDrawListener {
    public final SongFrg frag;

    public SongDrawListener(SongFrg songFrg) {
        frag=songFrg;
    }
    @Override
    public View onCreateQuizView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the view is returned unattached and the caller
        // decides where it goes.
        View quizView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draw_quiz_default, parent, false);
        Log.d(frag.TAG, "onCreateQuizView");
        return quizView;
    }

    @Override
    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
        // This map may be null, so it is printed only when present.
        if (map == null) {
            Log.d(frag.TAG, "onDPRequestFail code = " + code + ", msg = " + msg);
        } else {
            Log.d(frag.TAG, "onDPRequestFail "
                    + " code = " + code + ", msg = " + msg + ", map = " + map.toString());
        }
    }

    @Override
    public void onQuizBindData(View quizView, List<String> options, int answer,
                               int lastAnswer, IDPQuizHandler quizHandler, Map<String, Object> map) {

        // The options are joined with commas only for the log. Null or empty options log as an
        // empty string, even though the binding below still reads the first two entries.
        Log.d(frag.TAG, "onQuizBindData: options:"+(options == null || options.isEmpty()
                ? ""
                : options
                .stream()
                .map(String::valueOf)
                .collect(Collectors.joining(",")))
                +", answer = "+answer+", last answer = "+lastAnswer+", feedParamsForCallback = "+map);
        // Both rows are reset to the unanswered look (default background, black text, hidden mark
        // icon) before text and clicks are bound, so anything left on these views earlier is
        // overwritten.
        LinearLayout linearLayout1 = quizView.findViewById(R.id.ll_answer);
        linearLayout1.setBackground(frag.getResources().getDrawable(R.drawable.draw_quiz_option));
        LinearLayout linearLayout2 = quizView.findViewById(R.id.ll_answer2);
        linearLayout2.setBackground(frag.getResources().getDrawable(R.drawable.draw_quiz_option));
        TextView textView1 = quizView.findViewById(R.id.tv_answer);
        textView1.setTextColor(frag.getResources().getColor(R.color.black));
        TextView textView2 = quizView.findViewById(R.id.tv_answer2);
        textView2.setTextColor(frag.getResources().getColor(R.color.black));
        ImageView img1 = quizView.findViewById(R.id.img_answer);
        img1.setVisibility(View.GONE);
        ImageView img2 = quizView.findViewById(R.id.img_answer2);
        img2.setVisibility(View.GONE);


        List<TextView> textViewList = new ArrayList<>();
        List<LinearLayout> linearLayoutList = new ArrayList<>();
        List<ImageView> imageViewList = new ArrayList<>();
        // Only the first two options are shown, so options needs at least two entries. Index 0
        // fills the first row and index 1 the second, matching the order of the lists below.
        textView1.setText(options.get(0));
        textView2.setText(options.get(1));
        textViewList.add(textView1);
        textViewList.add(textView2);
        linearLayoutList.add(linearLayout1);
        linearLayoutList.add(linearLayout2);
        imageViewList.add(img1);
        imageViewList.add(img2);

        // Each row gets its own listener. correct marks the row whose index equals the answer, so
        // answer 1 marks the second row.
        for (int i = 0; i < textViewList.size(); i++) {
            final int index = i;
            boolean correct = answer == index;
            // map is read for group_id here, so this callback needs a non-null map. lastAnswer is
            // only logged.
            LogUtil.d(frag.TAG, "::::未答过="+lastAnswer+":="+textViewList.get(index).getId()+"::"+map.get("group_id"));

            // The click handler goes on the row's LinearLayout. It gets the whole TextView list
            // plus this index, so the reward path can later read the chosen text.
            ViewUtils.setOnClick(linearLayoutList.get(index),
                    new QuizOptionClickListener(this, correct, textViewList, index, quizHandler));
        }
    }

    @Override
    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
        // This callback and the click and video callbacks below call toString on map directly, so
        // they expect a non-null map.
        Log.d(frag.TAG, "onDPReportResult isSucceed = " + isSucceed + ", map = " + map.toString());
    }

    @Override
    public void onDPPageStateChanged(DPPageState dpPageState) {
        Log.d(frag.TAG, "onDPPageStateChanged pageState = " + dpPageState.toString());
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {
        // Stored before the ad check. SongRewardCallback later uses this value to move the feed to
        // state + 1.
        frag.state=position;
        final BeanVideoConfig config = AccountStore.getInstance().getConfig().getConfigs();
        // The ad fires only when the new position equals songAdInterNum exactly and no ad has
        // shown since the last refresh. A value of 0 or less disables it. For example, with
        // songAdInterNum 5, reaching position 5 triggers the ad, while 4 or 6 do not.
        if (!frag.awardShown && config.getSongAdInterNum() > 0 && frag.state == config.getSongAdInterNum()) {
            FullScreenAdManager adManager = FullScreenAdManager.getInstance();
            FragmentActivity activity = frag.getActivity();
            // onShow pauses the feed and sets awardShown, which blocks the ad on later visits to
            // that position. onFinish resumes playback.
            FullScreenAdManager.AdStateCallback callback = new FullScreenAdManager.AdStateCallback() {
                @Override
                public void onShow() {
                    frag.drawFragment.onPause();
                    frag.awardShown = true;
                }

                @Override
                public void onFinish() {
                    frag.drawFragment.onResume();
                }
            };
            // The advert is found by fixed space, union and type ids and stored on the shared
            // manager before it is shown.
            BeanAdvert advert = AccountStore.getInstance().getConfig().getSpaceBySid(1004).getUnionByUid(1002).getAdBytype(3);
            adManager.advert = advert;
            // With no advert, onFinish resumes the feed at once and awardShown stays false, so
            // returning to the trigger position tries again.
            if (advert == null) {
                callback.onFinish();
            } else {
                // The report request carries the same space and union ids that were used for the
                // lookup.
                adManager.showAd(activity, new ReqReportAd(advert, 1004, 1002), callback);
            }
        }
        Log.d(frag.TAG, "onDPPageChange: " + position + ", map = " + map.toString());
    }

    @Override
    public void onDPRefreshFinish() {
        Log.d(frag.TAG, "onDPRefreshFinish");
        // Clearing the flag after a refresh re-arms the position-based ad for the newly loaded
        // feed.
        frag.awardShown = false;
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> map) {
        Log.d(frag.TAG, "onDPRequestStart");
    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
        for (int i = 0; i < list.size(); i++) {
            Log.d(frag.TAG, "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
        }
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPClickAvatar map = " + map.toString());
    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPClickAuthorName map = " + map.toString());
    }

    @Override
    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
        Log.d(frag.TAG, "onDPClickLike isLike = " + isLike + ", map = "
                + map.toString());
    }

    @Override
    public void onDPClickComment(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPClickComment map = " + map.toString());
    }

    @Override
    public void onDPClickShare(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPClickShare map = " + map.toString());
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPVideoOver map = " + map.toString());
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPVideoPlay map = " + map.toString());
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPVideoPause map = " + map.toString());
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPVideoContinue map = " + map.toString());
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        Log.d(frag.TAG, "onDPVideoCompletion map = " + map.toString());
    }

    @Override
    public void onDPClose() {
        Log.d(frag.TAG, "onDPClose");
    }

    /**
     * This overload has no map and logs only the success flag.
     */
    @Override
    public void onDPReportResult(boolean isSucceed) {
        Log.d(frag.TAG, "onDPReportResult isSucceed = " + isSucceed);
    }
}
