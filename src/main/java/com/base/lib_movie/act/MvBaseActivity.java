/*
 * Abstract base for movie screens: onCreate sets the layout from getLayoutId and then runs
 * initData, so subclasses can find their views in initData.
 */
package com.base.lib_movie.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base of the movie screens: sets getLayoutId() as content, then calls initData().
 */
public abstract class MvBaseActivity extends com.lib.sheriff.BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initData; otherwise findViewById calls in initData return null.
        setContentView(getLayoutId());
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();
}
