// Stand-in for the ByteDance drama SDK's player listener (not served here): every callback is optional.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDramaListener {
    public View createCustomView(ViewGroup container, Map<String, Object> map) { return null; }
    public void onDJXPageChange(int index, Map<String, Object> map) { }
    public void onDJXSeekTo(int index, long position) { }
    public void onDJXVideoPlay(Map<String, Object> map) { }
}
