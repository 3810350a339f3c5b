// Stand-in for the ByteDance drama SDK's content store (not served here): the catalogue of stubs/data/dramas.json
// (categories, dramas), plus the watch history and unlocked episodes kept in the app's prefs.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.utils.InnerManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DramaCatalog {
    static List<String> categories;
    /** Newest first (by the "online" date of the data file). */
    static List<DJXDrama> latest;
    /** Most popular first (by "hot"). */
    static List<DJXDrama> recommended;

    static synchronized void load() throws Exception {
        if (!DJXSdk.started) throw new IllegalStateException("DJXSdk is not started");
        if (latest != null) return;
        JSONObject data = new JSONObject(read("dramas.json"));
        JSONArray names = data.getJSONArray("categories");
        List<String> cats = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) cats.add(names.getString(i));
        JSONArray items = data.getJSONArray("dramas");
        List<DJXDrama> dramas = new ArrayList<>();
        Map<Long, String> online = new HashMap<>();
        Map<Long, Integer> hot = new HashMap<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            DJXDrama drama = new DJXDrama();
            drama.id = item.getLong("id");
            drama.title = item.getString("title");
            drama.coverImage = item.optString("coverImage");
            drama.type = item.getString("type");
            drama.total = item.getInt("total");
            drama.status = item.getInt("status");
            online.put(drama.id, item.optString("online"));
            hot.put(drama.id, item.optInt("hot"));
            dramas.add(drama);
        }
        List<DJXDrama> byHot = new ArrayList<>(dramas);
        byHot.sort((a, b) -> hot.get(b.id) - hot.get(a.id));
        dramas.sort((a, b) -> online.get(b.id).compareTo(online.get(a.id)));
        categories = cats;
        recommended = byHot;
        latest = dramas;
    }

    static DJXDrama find(long id) throws Exception {
        load();
        for (DJXDrama drama : latest) {
            if (drama.id == id) return drama;
        }
        return null;
    }

    private static SharedPreferences prefs() {
        return InnerManager.getContext().getSharedPreferences("djx_dramas", Context.MODE_PRIVATE);
    }

    /** Puts the drama first in the watch history, at the given episode. */
    static void record(DJXDrama drama, int index) throws Exception {
        JSONArray old = new JSONArray(prefs().getString("history", "[]"));
        JSONArray history = new JSONArray().put(new JSONObject().put("id", drama.id).put("index", index));
        for (int i = 0; i < old.length(); i++) {
            if (old.getJSONObject(i).getLong("id") != drama.id) history.put(old.getJSONObject(i));
        }
        prefs().edit().putString("history", history.toString()).apply();
    }

    static List<DJXDrama> history() throws Exception {
        load();
        JSONArray history = new JSONArray(prefs().getString("history", "[]"));
        List<DJXDrama> list = new ArrayList<>();
        for (int i = 0; i < history.length(); i++) {
            DJXDrama drama = find(history.getJSONObject(i).getLong("id"));
            if (drama == null) continue;
            DJXDrama watched = new DJXDrama();
            watched.id = drama.id;
            watched.title = drama.title;
            watched.coverImage = drama.coverImage;
            watched.type = drama.type;
            watched.total = drama.total;
            watched.status = drama.status;
            watched.index = history.getJSONObject(i).getInt("index");
            list.add(watched);
        }
        return list;
    }

    static void clearHistory() {
        prefs().edit().remove("history").apply();
    }

    static int unlockedUpTo(long dramaId) {
        return prefs().getInt("unlocked_" + dramaId, 0);
    }

    static void unlockUpTo(long dramaId, int index) {
        if (index > unlockedUpTo(dramaId)) prefs().edit().putInt("unlocked_" + dramaId, index).apply();
    }

    /** A data file of stubs/data: from the classpath when packaged, else from the project folder. */
    private static String read(String name) throws Exception {
        InputStream in = DramaCatalog.class.getClassLoader().getResourceAsStream("stubs/data/" + name);
        if (in == null) in = new FileInputStream(new File("stubs/data", name));
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
