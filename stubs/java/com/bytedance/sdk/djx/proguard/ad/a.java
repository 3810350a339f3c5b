// Stand-in for the ByteDance drama SDK's obfuscated event builder (not served here), used by proguard/ad/c_2.kt:
// a(category, event, common) starts an event, a(key, value) adds a field, a() sends it (to the log).
package com.bytedance.sdk.djx.proguard.ad;

import com.bytedance.sdk.djx.utils.LG;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class a {
    private final String event;
    private final JSONObject params = new JSONObject();

    private a(String event) {
        this.event = event;
    }

    public static a a(Object category, String event, Map<String, Object> common) {
        a builder = new a(event);
        if (common != null) {
            for (Map.Entry<String, Object> entry : common.entrySet()) builder.a(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public a a(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public void a() {
        LG.i("DJXEvent", event + " " + params);
    }
}
