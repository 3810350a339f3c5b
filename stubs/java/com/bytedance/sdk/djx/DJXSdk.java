// Stand-in for the ByteDance drama SDK's DJXSdk (not served here): init keeps the app, start answers once on the main
// thread; the service and the widgets serve the drama catalogue of stubs/data/dramas.json.
package com.bytedance.sdk.djx;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.utils.InnerManager;

public final class DJXSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static boolean started;
    private static final IDJXService SERVICE = new DramaService();

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    public static void init(Application application, String settingFile, DJXSdkConfig config) {
        // Only the application context is kept here; the setting file and the config are ignored.
        // The SDK's init reads its settings file and applies the config's settings.
        InnerManager.init(application);
    }

    public static void start(StartListener listener) {
        MAIN.post(() -> {
            started = InnerManager.getContext() != null;
            listener.onStartComplete(started, started ? "sdk启动成功" : "sdk未初始化，请先初始化sdk之后再启动sdk");
        });
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return DJXDramaPlayerFragment.create(params);
            }

            @Override
            public void loadDramaCard(DJXWidgetDramaCardParams params, int dramaId, Callback callback) {
                MAIN.post(() -> {
                    DJXDrama drama;
                    try {
                        drama = DramaCatalog.find(dramaId);
                    } catch (Exception e) {
                        callback.onError(-1, e.toString());
                        return;
                    }
                    if (drama == null) {
                        callback.onError(-1, "drama " + dramaId + " not found");
                        return;
                    }
                    TextView card = new TextView(InnerManager.getContext());
                    card.setText(drama.title + "\n共" + drama.total + "集");
                    card.setTextColor(Color.WHITE);
                    card.setBackgroundColor(0xFF222222);
                    float density = card.getResources().getDisplayMetrics().density;
                    card.setLayoutParams(new ViewGroup.LayoutParams(params.width > 0 ? Math.round(params.width * density)
                            : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    card.setOnClickListener(v -> params.clickListener.onClick());
                    callback.onSuccess(() -> card);
                });
            }
        };
    }
}
