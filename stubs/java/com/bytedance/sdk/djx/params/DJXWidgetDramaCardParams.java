// Stand-in for the ByteDance drama SDK's DJXWidgetDramaCardParams (not served here): a drama card's width (dp) and tap.
package com.bytedance.sdk.djx.params;

public final class DJXWidgetDramaCardParams {
    public int width;
    public ICardClickListener clickListener;

    public interface ICardClickListener {
        void onClick();
    }

    public static DJXWidgetDramaCardParams obtain() {
        return new DJXWidgetDramaCardParams();
    }

    public DJXWidgetDramaCardParams width(int widthDp) { width = widthDp; return this; }
    public DJXWidgetDramaCardParams hideReplayButton(boolean hide) { return this; }
    public DJXWidgetDramaCardParams hideSoundButton(boolean hide) { return this; }
    public DJXWidgetDramaCardParams looping(boolean looping) { return this; }
    public DJXWidgetDramaCardParams clickListener(ICardClickListener listener) { clickListener = listener; return this; }
}
