// Stand-in for the ByteDance CSJ ad SDK's TTNativeExpressAd (not served here): a plain banner box of the asked size (dp);
// it reports render and show when it reaches the window, a click, and dismiss from its close mark.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

public class TTNativeExpressAd {
    private final MediationManager mediation;
    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean shown;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        mediation = new MediationManager(slot.codeId);
        view = AdViews.box(context, "横幅广告 " + slot.codeId, 0xFF2E6B3A);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                slot.expressWidth > 0 ? Math.round(slot.expressWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                slot.expressHeight > 0 ? Math.round(slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        AdViews.corner(view, "×").setOnClickListener(v -> {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdDismiss();
        });
        // Render success fires on first attach in this stub, with the asked size as given, unlike
        // the real SDK, where it follows a call to render().
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight);
                listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationManager getMediationManager() {
        return mediation;
    }
}
