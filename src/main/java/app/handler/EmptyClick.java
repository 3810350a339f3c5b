package app.handler;

import android.view.View;

import com.brimelor.video.act.MainAct;

public final class EmptyClick implements View.OnClickListener {
    /**
     * Shared stateless instance. Clicks have no visible effect.
     */
    public static final EmptyClick INSTANCE=new EmptyClick();
    @Override
    public final void onClick(View view) {
        // Only reads the static field, nothing else happens
        int currentTab = MainAct.TAG_CONST;
    }
}
