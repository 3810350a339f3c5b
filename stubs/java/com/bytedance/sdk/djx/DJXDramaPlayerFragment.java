// Stand-in renderer for the ByteDance drama SDK's player widget (not served here): a plain Fragment showing the drama's
// title and episode (tap: next episode), with the app's custom view on top; it records the watch history and runs the
// app's unlock flow for episodes past the free ones.
package com.bytedance.sdk.djx;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.Map;

public class DJXDramaPlayerFragment extends Fragment implements IDJXWidget {
    private DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int index;
    private FrameLayout root;
    private TextView screen;
    private View custom;

    static DJXDramaPlayerFragment create(DJXWidgetDramaDetailParams params) {
        DJXDramaPlayerFragment fragment = new DJXDramaPlayerFragment();
        fragment.params = params;
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        screen = new TextView(inflater.getContext());
        screen.setTextColor(Color.WHITE);
        screen.setTextSize(20);
        screen.setGravity(Gravity.CENTER);
        screen.setOnClickListener(v -> play(index + 1));
        root.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (params != null) {
            root.setPadding(0, 0, 0, Math.round(params.config.bottomOffset * getResources().getDisplayMetrics().density));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (params == null) return;
        try {
            drama = DramaCatalog.find(params.id);
        } catch (Exception e) {
            screen.setText(e.toString());
            return;
        }
        if (drama == null) screen.setText("短剧 " + params.id + " 不存在");
        else play(index > 0 ? index : Math.max(1, params.index));
    }

    private boolean locked(int episode) {
        return episode > Math.max(params.config.freeSet, DramaCatalog.unlockedUpTo(drama.id));
    }

    private void play(int episode) {
        if (drama == null || episode < 1 || episode > drama.total) return;
        index = episode;
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("index", episode);
        map.put("total", drama.total);
        map.put("status", drama.status);
        if (locked(episode)) {
            screen.setText(drama.title + "\n第" + episode + "集（未解锁）");
            unlock(episode, map);
            return;
        }
        try {
            DramaCatalog.record(drama, episode);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        screen.setText(drama.title + "\n第" + episode + "集\n\n轻触播放下一集");
        IDJXDramaListener listener = params.config.listener;
        if (custom != null) root.removeView(custom);
        custom = listener.createCustomView(root, map);
        if (custom != null) root.addView(custom);
        // No video plays here, so page change and play are reported together as soon as the
        // episode's text is shown; the SDK reports play when its video starts.
        listener.onDJXPageChange(episode, map);
        listener.onDJXVideoPlay(map);
    }

    private void unlock(int episode, Map<String, Object> map) {
        DJXDramaDetailConfig config = params.config;
        IDJXDramaUnlockListener unlock = config.unlockListener;
        unlock.unlockFlowStart(drama, info -> {
            if (info.cancel) {
                unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, map);
                return;
            }
            unlock.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String ecpm) {
                    map.put("ecpm", ecpm);
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (!result.verified) {
                        unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, map);
                        return;
                    }
                    DramaCatalog.unlockUpTo(drama.id, episode + info.lockCount - 1);
                    unlock.unlockFlowEnd(drama, null, map);
                    play(episode);
                }
            });
        }, map);
    }

    @Override
    public void openDramaGallery() {
        if (drama == null) return;
        String[] episodes = new String[drama.total];
        for (int i = 0; i < episodes.length; i++) {
            episodes[i] = "第" + (i + 1) + "集" + (locked(i + 1) ? "（未解锁）" : "") + (i + 1 == index ? " ▶" : "");
        }
        new AlertDialog.Builder(requireContext()).setTitle(drama.title)
                .setItems(episodes, (dialog, which) -> play(which + 1)).show();
    }
}
