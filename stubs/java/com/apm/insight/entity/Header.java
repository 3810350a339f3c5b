// Stand-in for the APM Insight crash SDK's crash-log Header (not served here): a JSON object `a` that its steps fill
// with app, OS, device and runtime facts.
package com.apm.insight.entity;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header {
    public final JSONObject a = new JSONObject();
    private final Context context;

    private Header(Context context) {
        this.context = context;
    }

    public static Header b(Context context) {
        Header header = new Header(context);
        put(header.a, "package", context.getPackageName());
        return header;
    }

    public void h() {
        put(a, "os", "Android");
        put(a, "os_api", Build.VERSION.SDK_INT);
        put(a, "os_version", Build.VERSION.RELEASE);
    }

    public static void f(Header header) {
        put(header.a, "crash_time", System.currentTimeMillis());
    }

    public void j() {
        put(a, "device_model", Build.MODEL);
        put(a, "device_brand", Build.BRAND);
    }

    public void k() {
        put(a, "density_dpi", context.getResources().getDisplayMetrics().densityDpi);
    }

    public static void addRuntimeHeader(JSONObject json) {
        put(json, "thread", Thread.currentThread().getName());
        put(json, "free_memory", Runtime.getRuntime().freeMemory());
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
