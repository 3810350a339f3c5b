// Stand-in for the ByteDance drama SDK's service (not served here): pages (1-based) through the catalogue, a category,
// title search, recommendations and the watch history; answers on the main thread.
package com.bytedance.sdk.djx;

import android.util.Log;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

final class DramaService implements IDJXService {

    private static void answer(IDJXDramaCallback callback, int page, int count, Callable<List<DJXDrama>> query) {
        DJXSdk.MAIN.post(() -> {
            List<DJXDrama> all;
            try {
                all = query.call();
            } catch (Exception e) {
                callback.onError(-1, e.toString());
                return;
            }
            int from = Math.min(all.size(), Math.max(0, (page - 1) * count));
            int to = Math.min(all.size(), from + count);
            Map<String, Object> extra = new HashMap<>();
            extra.put("page", page);
            extra.put("total", all.size());
            extra.put("has_more", to < all.size());
            callback.onSuccess(new ArrayList<>(all.subList(from, to)), extra);
        });
    }

    private static List<DJXDrama> filter(List<DJXDrama> dramas, java.util.function.Predicate<DJXDrama> keep) {
        List<DJXDrama> list = new ArrayList<>();
        for (DJXDrama drama : dramas) if (keep.test(drama)) list.add(drama);
        return list;
    }

    @Override
    public void requestDramaCategoryList(IDJXDramaCategoryCallback callback) {
        DJXSdk.MAIN.post(() -> {
            try {
                DramaCatalog.load();
            } catch (Exception e) {
                callback.onError(-1, e.toString());
                return;
            }
            callback.onSuccess(new ArrayList<>(DramaCatalog.categories));
        });
    }

    @Override
    public void requestAllDrama(int page, int count, boolean oldestFirst, IDJXDramaCallback callback) {
        answer(callback, page, count, () -> {
            DramaCatalog.load();
            List<DJXDrama> list = new ArrayList<>(DramaCatalog.latest);
            if (oldestFirst) Collections.reverse(list);
            return list;
        });
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXDramaCallback callback) {
        answer(callback, page, count, () -> {
            DramaCatalog.load();
            return filter(DramaCatalog.latest, d -> d.type.equals(category));
        });
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        answer(callback, page, count, () -> {
            DramaCatalog.load();
            return DramaCatalog.recommended;
        });
    }

    @Override
    public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXDramaCallback callback) {
        String key = query.trim().toLowerCase(Locale.ROOT);
        answer(callback, page, count, () -> {
            DramaCatalog.load();
            return filter(DramaCatalog.latest, d -> fuzzy ? d.title.toLowerCase(Locale.ROOT).contains(key)
                    : d.title.toLowerCase(Locale.ROOT).equals(key));
        });
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXDramaCallback callback) {
        answer(callback, page, count, DramaCatalog::history);
    }

    @Override
    public void clearDramaHistory(IDJXDramaCallback callback) {
        answer(callback, 1, 1, () -> {
            DramaCatalog.clearHistory();
            return new ArrayList<>();
        });
    }

    /**
     * Only writes the log to logcat under the tag DJXSdk; the drama SDK's uploadDramaHomeLog sends
     * it to its service instead.
     */
    @Override
    public void uploadDramaHomeLog(DJXDramaLog log) {
        Log.d("DJXSdk", "home log " + log);
    }
}
