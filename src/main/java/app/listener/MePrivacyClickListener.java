/*
 * Opens the privacy policy in the in-app page viewer, taking its URL from the account config
 * instead of a bundled file.
 */
package app.listener;

import android.view.View;

import app.account.AccountStore;

import com.brimelor.video.act.LocalUrlActivity;
import com.brimelor.video.frg.MeFrg;

/**
 * 隐私政策
 */
public final class MePrivacyClickListener implements View.OnClickListener {
    public final MeFrg fragment;
    public MePrivacyClickListener(MeFrg meFrg) {
        fragment = meFrg;
    }
    @Override
    public final void onClick(View v) {
        // The URL is read at click time, so a config that changes after the view was bound is
        // still picked up.
        LocalUrlActivity.start(fragment.getContext(), "隐私策略", AccountStore.getInstance().getConfig().getPrivacyUrl());
    }
}
