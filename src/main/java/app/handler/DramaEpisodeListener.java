/*
 * Builds the custom overlay and handles playback events for the drama player on the video detail
 * screen. createCustomView inflates the overlay from the drama data map the player passes in. It
 * wires the title and list button to a gallery click, the back button to DramaBackClickListener,
 * and the like icon to ExpandToggleClickListener. The icon and task panels start from the
 * activity's rewardPending flag, which the toggle later flips. Page changes copy the current title
 * and episode number onto the activity, where the unlock flow reads them, and the first play in an
 * activity shows a full-screen ad while the player fragment is paused.
 */
package app.handler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.AccountStore;
import app.ad.FullScreenAdManager;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.brimelor.video.R;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import app.util.ViewUtils;

import java.util.Map;
import java.util.Objects;

public class DramaEpisodeListener extends IDJXDramaListener {
    public final VideoDetailAct activity;

    public DramaEpisodeListener(VideoDetailAct act) {
        super();
        activity = act;
    }

    @Override
    public View createCustomView(ViewGroup group, @Nullable Map<String, Object> map) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_bytedance_custom_view, group, false);
        // Expects the map to carry title, index, total and status; the last three are unboxed to
        // int, so each must be present.
        String title = (String) map.get("title");
        int index = (Integer) map.get("index");
        int total = (Integer) map.get("total");
        int status = (Integer) map.get("status");
        // Status 0 picks the finished wording and any other value the still-updating wording, e.g.
        // title A, total 40, status 0 gives 《A》已完结共40集 ｜ 选集 >.
        String playMessage = status == 0 ? String.format("《%s》已完结共%s集 ｜ 选集 >", title, total) : String.format("《%s》已更新至%s集 ｜ 选集 >", title, total);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);
        ((TextView) view.findViewById(R.id.title_detail)).setText(playMessage);
        ((TextView) view.findViewById(R.id.collection)).setText(String.format("第%s集", index));
        // The title and the list button each get their own DramaGalleryClick instance bound to
        // this listener.
        ViewUtils.setOnClick(titleView, new DramaGalleryClick(this));
        ViewUtils.setOnClick(view.findViewById(R.id.list_video), new DramaGalleryClick(this));
        ViewUtils.setOnClick(view.findViewById(R.id.back), new DramaBackClickListener(this));
        ImageView imageView = view.findViewById(R.id.like_icon);
        // True shows the success icon and hides both task panels; false shows the normal icon and
        // both panels, the same mapping the toggle applies later.
        imageView.setImageResource(this.activity.rewardPending ? R.mipmap.dpd_ic_player_like_success : R.mipmap.dpd_ic_player_like_normal);
        view.findViewById(R.id.task_lock).setVisibility(this.activity.rewardPending ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.task_ad).setVisibility(this.activity.rewardPending ? View.GONE : View.VISIBLE);
        // The toggle gets the icon and overlay root so it can redraw these same views after it
        // flips the flag.
        ViewUtils.setOnClick(imageView, new ExpandToggleClickListener(this, imageView, view));
        return view;
    }

    @Override
    public void onDJXPageChange(int index, Map<String, Object> map) {
        super.onDJXPageChange(index, map);
        // Title and episode number are kept on the activity so the unlock flow can report which
        // episode an ad unlocked.
        this.activity.extraValue = (String) map.get("title");
        this.activity.counter = (Integer) map.get("index");
    }

    @Override
    public void onDJXSeekTo(int index, long position) {
        super.onDJXSeekTo(index, position);
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> map) {
        super.onDJXVideoPlay(map);
        VideoDetailAct detail = this.activity;
        // Show the full screen ad only once per screen
        if (!detail.isRewardShown) {
            // Set before the ad loads, so later play events in the same activity skip this block
            // even while the ad is still up.
            detail.isRewardShown = true;
            FullScreenAdManager adManager = FullScreenAdManager.getInstance();
            FullScreenAdManager.AdStateCallback adCallback = new FullScreenAdManager.AdStateCallback() {
                @Override
                public void onShow() {
                    // The player fragment is paused while the ad covers it and resumed once the ad
                    // finishes.
                    DramaEpisodeListener.this.activity.detailFragment.onPause();
                }

                @Override
                public void onFinish() {
                    DramaEpisodeListener.this.activity.detailFragment.onResume();
                }
            };
            Objects.requireNonNull(adManager);
            // Looks up the advert for space 1003, union 1002, type 3; the same space and union ids
            // go into the report request below.
            BeanAdvert adBytype = AccountStore.getInstance().getConfig().getSpaceBySid(1003).getUnionByUid(1002).getAdBytype(3);
            // Stored on the manager even when null, replacing any earlier advert.
            adManager.advert = adBytype;
            // With no advert, onFinish runs directly, so the fragment is resumed as if an ad had
            // ended.
            if (adBytype == null) adCallback.onFinish();
            else
                adManager.showAd(detail, new ReqReportAd(adBytype, 1003, 1002), adCallback);
        }
    }
}
