/*
 * Switches the main activity's pager to index 2, the third page, when clicked.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.MainAct;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final MainAct activity;

    public TabSwitchClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(2);
    }
}
