/*
 * Shows one movie. Its header comes at once from the BeanLItem passed in the launching intent, and
 * its full details arrive later from the presenter. initData fills the title, short description
 * and cover, then asks PreMvDetail for details by the item's id. The answer comes back through the
 * MvDetailLeader callbacks. detailSuccess fills the labelled fields and attaches the click
 * listeners for comments, reviews, discussion and photos.
 */
package com.base.lib_movie.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.lib_movie.R;
import com.base.lib_movie.bean.BeanDetail;
import com.base.lib_movie.bean.BeanLItem;
import com.base.lib_movie.dataapi.MvDetailLeader;
import com.base.lib_movie.dataapi.PreMvDetail;

import com.bumptech.glide.Glide;

import movie.detail.listeners.WxPayClickListener;
import movie.detail.listeners.MvDetailCommentsListener;
import movie.detail.listeners.MvDetailDiscussionListener;
import movie.detail.listeners.MvDetailPhotosListener;
import movie.detail.listeners.MvDetailReviewsListener;

public class MvDetailAct extends MvBaseActivity implements MvDetailLeader {

    public PreMvDetail presenter;

    public BeanLItem item;

    public BeanDetail detail;

    public TextView titleView;
    public TextView sorDesView;

    public ImageView coverView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mv_detail;
    }

    @Override
    public void initData() {
        // The activity passes itself as the callback target, so detailSuccess or detailFail is
        // called with the result of getDetail.
        presenter = new PreMvDetail(getWorkerManager(), this);
        // Precondition: the launching intent must carry a BeanLItem under "item"; the lines below
        // dereference it without a null check.
        item = (BeanLItem) getIntent().getSerializableExtra("item");
        titleView = findViewById(R.id.path_item_title_view);
        titleView.setText(item.getTitle());
        sorDesView = findViewById(R.id.mv_des);
        sorDesView.setText(item.getSorDes());
        coverView = findViewById(R.id.cover_img);
        Glide.with(this).load(item.getCover())
                .into(coverView);
        presenter.getDetail(item.getId());
    }

    /**
     * Opens url with an ACTION_VIEW intent. An empty or null url is ignored, and so is a device
     * with no app to handle the link.
     */
    public final void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void detailSuccess(BeanDetail detail) {
        // Stays null until this callback runs, and the buttons below get their listeners only
        // here.
        this.detail = detail;
        TextView scoreView = findViewById(R.id.mv_score);
        scoreView.setText(detail.getDb_ratin());
        findViewById(R.id.see_comments).setOnClickListener(new MvDetailCommentsListener(this));
        findViewById(R.id.see_reviews).setOnClickListener(new MvDetailReviewsListener(this));
        findViewById(R.id.go_discussion).setOnClickListener(new MvDetailDiscussionListener(this));
        findViewById(R.id.see_photos).setOnClickListener(new MvDetailPhotosListener(this));
        // The commercial-info button and the ad button share one listener instance.
        findViewById(R.id.open_datapi_commercial_info).setOnClickListener(WxPayClickListener.INSTANCE);
        findViewById(R.id.btn_ad).setOnClickListener(WxPayClickListener.INSTANCE);
        TextView title = findViewById(R.id.title);
        // Each field is a fixed Chinese label plus the value via String.format; a null value shows
        // as the text "null".
        title.setText(String.format("片名：%s", detail.getTitle()));
        TextView pudate = findViewById(R.id.pudate);
        pudate.setText(String.format("上映：%s", detail.getPubdate()));
        TextView duration = findViewById(R.id.duration);
        duration.setText(String.format("时长：%s", detail.getDuration()));
        TextView tags = findViewById(R.id.tags);
        tags.setText(String.format("类别：%s", detail.getTags()));
        TextView country = findViewById(R.id.country);
        country.setText(String.format("地区：%s", detail.getCountry()));
        TextView language = findViewById(R.id.language);
        language.setText(String.format("语言：%s", detail.getLanguage()));
        TextView directors = findViewById(R.id.directors);
        directors.setText(String.format("导演：%s", detail.getDirectors()));
        TextView actors = findViewById(R.id.actors);
        actors.setText(String.format("演员：%s", detail.getActors()));
        TextView des = findViewById(R.id.des);
        des.setText(String.format("简介：%s", detail.getDes()));
    }

    /**
     * On failure the header from the list item stays, and the detail fields and buttons remain as
     * the layout defines them.
     */
    @Override
    public void detailFail() {

    }

}
