/*
 * Event that carries an award and whether it was granted, plus an optional label view and icon
 * view that receivers can update. The two-argument constructor leaves both views null, so
 * receivers must check them before use.
 */
package app.account.award;

import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.video.bean.response.BeanAward;

import app.eventbus.Event;

public class AwardEvent extends Event {
    public final BeanAward award;
    public final boolean granted;
    public ImageView iconView;
    public TextView labelView;
    public AwardEvent(boolean granted, BeanAward award) {
        this.award = award;
        this.granted = granted;
    }

    public AwardEvent(boolean granted, BeanAward award, TextView labelView, ImageView iconView) {
        this.award = award;
        this.granted = granted;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
