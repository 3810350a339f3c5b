/*
 * Turns the drama SDK's list of category names into DramaCategory models and passes them to the
 * host's view, cast to VideoFrg. A non-empty result gets two fixed entries placed in front, and an
 * empty result yields an empty list.
 */
package app.drama.list;

import com.bytedance.sdk.djx.IDJXService;
import com.brimelor.video.frg.VideoFrg;

import app.account.DramaCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DramaCategoryCallback implements IDJXService.IDJXDramaCategoryCallback {
    public final CategoryHost host;
    public DramaCategoryCallback(CategoryHost host) {
        this.host = host;
    }

    /**
     * Does nothing with the error beyond casting the host's view to VideoFrg and checking that it
     * is non-null, which throws if it is null or another type.
     */
    @Override
    public void onError(int code, String msg) {
        Objects.requireNonNull((VideoFrg) host.callback);
    }

    @Override
    public void onSuccess(List<String> result) {
        if (result.size() > 0) {
            ArrayList<DramaCategory> categoryModels = new ArrayList<>();
            for (String category : result) {
                DramaCategory dramaCategory = new DramaCategory();
                dramaCategory.name = category;
                categoryModels.add(dramaCategory);
            }
            // Both fixed entries are inserted at index 0, so the one added last comes first. For
            // example, [A, B] becomes [推荐, 最新, A, B], with only 推荐 selected.
            DramaCategory latest = new DramaCategory();
            categoryModels.add(0, latest);
            latest.name = "最新";
            latest.selected = false;

            DramaCategory recommend = new DramaCategory();
            categoryModels.add(0, recommend);
            recommend.name = "推荐";
            recommend.selected = true;
            ((VideoFrg) host.callback).showCategories(categoryModels);
        } else {
            ((VideoFrg) host.callback).showCategories(new ArrayList<>());
        }
    }
}
