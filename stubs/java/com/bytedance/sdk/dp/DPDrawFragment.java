// Stand-in renderer for the ByteDance content SDK's draw feed (not served here): a plain Fragment that pages through the
// quiz items of stubs/data/quiz.json (clip title, options, right answer) and drives the app's IDPDrawListener.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawFragment extends Fragment implements IDPWidget {
    private static final int PAGE_SIZE = 10;
    private static JSONArray quiz;
    private final List<JSONObject> feed = new ArrayList<>();
    private final Map<Integer, Integer> choices = new HashMap<>();
    private DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
    private int position;
    private TextView clip;
    private View quizView;

    static DPDrawFragment create(DPWidgetDrawParams params) {
        DPDrawFragment fragment = new DPDrawFragment();
        fragment.params = params;
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentPage(int page) {
        position = page;
        if (getView() != null) show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        clip = new TextView(inflater.getContext());
        clip.setTextColor(Color.WHITE);
        clip.setTextSize(18);
        clip.setGravity(Gravity.CENTER);
        // Paging here is a tap on the title, in place of the real draw feed's vertical swipe.
        clip.setOnClickListener(v -> setCurrentPage(position + 1));
        root.addView(clip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (params.quizMode == 1) {
            FrameLayout box = new FrameLayout(inflater.getContext());
            quizView = params.listener.onCreateQuizView(box);
            box.addView(quizView);
            root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (feed.isEmpty() && request()) params.listener.onDPRefreshFinish();
        show();
    }

    @Override
    public void onResume() {
        super.onResume();
        params.listener.onDPPageStateChanged(DPPageState.FOREGROUND);
    }

    @Override
    public void onPause() {
        super.onPause();
        params.listener.onDPPageStateChanged(DPPageState.BACKGROUND);
    }

    /** Appends the next PAGE_SIZE items of the data file to the feed (the file repeats as the feed goes on). */
    private boolean request() {
        Map<String, Object> request = new HashMap<>();
        request.put("offset", feed.size());
        request.put("count", PAGE_SIZE);
        request.put("user_id", DPSdk.userId);
        params.listener.onDPRequestStart(request);
        try {
            if (quiz == null) quiz = new JSONArray(read("quiz.json"));
            if (quiz.length() == 0) throw new IllegalStateException("quiz.json holds no item");
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = 0; i < PAGE_SIZE; i++) {
                // Items repeat in this stub, unlike the real feed, which loads new items: the
                // index wraps, so with 5 items in the file, feed position 23 shows item 3.
                JSONObject item = quiz.getJSONObject(feed.size() % quiz.length());
                feed.add(item);
                page.add(map(item));
            }
            params.listener.onDPRequestSuccess(page);
            return true;
        } catch (Exception e) {
            params.listener.onDPRequestFail(-1, e.toString(), request);
            return false;
        }
    }

    private void show() {
        while (position >= feed.size()) {
            if (!request()) return;
        }
        JSONObject item = feed.get(position);
        Map<String, Object> map = map(item);
        clip.setText(item.optString("title") + "\n\n" + (position + 1) + " · 轻触看下一条");
        if (quizView != null) {
            JSONArray array = item.optJSONArray("options");
            List<String> options = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) options.add(array.optString(i));
            final int at = position;
            Integer last = choices.get(at);
            params.listener.onQuizBindData(quizView, options, item.optInt("answer"), last == null ? -1 : last, choice -> {
                choices.put(at, choice);
                params.listener.onDPReportResult(true, map);
            }, map);
        }
        params.listener.onDPPageChange(position, map);
        // No video plays in this stub: onDPVideoPlay fires on every page shown, and the pause,
        // continue, over and completion callbacks are never called, unlike the real widget.
        params.listener.onDPVideoPlay(map);
    }

    private static Map<String, Object> map(JSONObject item) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.optLong("group_id"));
        map.put("title", item.optString("title"));
        return map;
    }

    /** A data file of stubs/data: from the classpath when packaged, else from the project folder. */
    static String read(String name) throws Exception {
        InputStream in = DPDrawFragment.class.getClassLoader().getResourceAsStream("stubs/data/" + name);
        if (in == null) in = new FileInputStream(new File("stubs/data", name));
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
