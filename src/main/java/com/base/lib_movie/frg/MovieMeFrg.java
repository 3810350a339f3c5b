/*
 * Shows the user's id, nickname and avatar from the static MovieConstanc fields, and sends taps on
 * the rows of the profile screen to listener objects that receive this fragment. onCreateView
 * fills the views once, and setUserVisibleHint fills them again whenever the fragment becomes
 * visible after its views exist, so values changed in MovieConstanc in the meantime are shown.
 * openLocalActivity starts an activity in this app's package, chosen by a fixed class name, and
 * passes it a title and a URL.
 */
package com.base.lib_movie.frg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.lib_movie.R;
import com.base.lib_movie.bean.MovieConstanc;
import com.bumptech.glide.Glide;
import com.lib.sheriff.mvp.netComponet.NetFragment;

import movie.ui.listeners.MovieMeAboutListener;
import movie.ui.listeners.MovieMeAgreementListener;
import movie.ui.listeners.MovieMePermissionListener;
import movie.ui.listeners.MovieMePersonalListener;
import movie.ui.listeners.MovieMePrivacyListener;
import movie.ui.listeners.MovieMeProfileListener;
import movie.ui.listeners.MovieMeFeedbackListener;
import movie.ui.listeners.MovieMeSdkListener;
import movie.ui.listeners.MovieMeSettingsListener;
import movie.ui.listeners.MovieMeThirdDataListener;

public class MovieMeFrg extends NetFragment {
    public View rootView;
    /**
     * All three stay null until onCreateView runs, which setUserVisibleHint checks before writing
     * to them.
     */
    public TextView nickText, idText;
    public ImageView avatar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_movie_me, null, false);
        idText = rootView.findViewById(R.id.txt_user_id);
        nickText = rootView.findViewById(R.id.txt_name);
        avatar = rootView.findViewById(R.id.avatar);
        // With accountid still null, String.format writes the text ID:null.
        idText.setText(String.format("ID:%s",MovieConstanc.accountid));
        nickText.setText(MovieConstanc.nickname);
        // The avatar is loaded only for a non-empty headcover; any exception from Glide is dropped
        // and the view stays as inflated.
        if (!TextUtils.isEmpty(MovieConstanc.headcover)) {
            try {
                Glide.with(getActivity()).load(MovieConstanc.headcover).into(avatar);
            } catch (Exception ignored) {

            }
        }
        rootView.findViewById(R.id.ll_usertoken).setOnClickListener(new MovieMeAgreementListener(this));
        rootView.findViewById(R.id.ll_univeral).setOnClickListener(new MovieMePrivacyListener(this));
        rootView.findViewById(R.id.ll_privilege).setOnClickListener(new MovieMePermissionListener(this));
        rootView.findViewById(R.id.ll_mission).setOnClickListener(new MovieMeSdkListener(this));
        rootView.findViewById(R.id.ll_activety).setOnClickListener(new MovieMePersonalListener(this));
        rootView.findViewById(R.id.ll_member).setOnClickListener(new MovieMeThirdDataListener(this));
        rootView.findViewById(R.id.ll_feedback).setOnClickListener(new MovieMeFeedbackListener(this));
        // This row is hidden and gets no listener.
        rootView.findViewById(R.id.ll_question).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_about).setOnClickListener(new MovieMeAboutListener(this));
        rootView.findViewById(R.id.ll_setup).setOnClickListener(new MovieMeSettingsListener(this));
        rootView.findViewById(R.id.ll_edit).setOnClickListener(new MovieMeProfileListener(this));

        return rootView;
    }

    public final void openLocalActivity(String title, String url) {
        Intent intent = new Intent();
        // The class is looked up by name in the current package at run time; if no such activity
        // is declared, startActivity throws.
        intent.setClassName(getContext().getPackageName(), "com.brimelor.video.act.LocalUrlActivity");
        intent.putExtra("title", title);
        // The URL goes under the key msg, not url.
        intent.putExtra("msg", url);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // idText is null until onCreateView has run, so a call before then changes nothing.
        if (isVisibleToUser && idText!=null) {
            idText.setText(String.format("ID:%s",MovieConstanc.accountid));
            // The avatar is reloaded only when nickText exists too.
            if (nickText!=null) {
                nickText.setText(MovieConstanc.nickname);
                try {
                    // Unlike onCreateView, headcover is not checked for empty here: it goes
                    // straight to Glide, and any exception is dropped.
                    Glide.with(getActivity()).load(MovieConstanc.headcover).into(avatar);
                } catch (Exception ignored) {

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
