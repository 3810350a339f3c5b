/*
 * Asks for confirmation before the history is cleared. A click opens a confirm dialog on the
 * history activity with a fixed message, and HistoryClearCallback, built for the same activity,
 * handles the answer.
 */
package app.handler;

import android.view.View;

import app.dialog.DialogUtils;

import com.brimelor.video.act.VideoHistoryAct;

import java.util.Objects;

public final class ClearHistoryClick implements View.OnClickListener{
    public final     VideoHistoryAct activity;

    public ClearHistoryClick(VideoHistoryAct historyAct) {
        this.activity = historyAct;
    }

    @Override
    public final void onClick(View view) {
        VideoHistoryAct historyAct = this.activity;
        // A null activity fails here with NullPointerException, before any dialog is built.
        Objects.requireNonNull(historyAct);
        DialogUtils.showConfirmDialog(historyAct,
                "\u6e05\u7a7a\u540e\u5386\u53f2\u6570\u636e\u5c06\u65e0\u6cd5\u627e\u56de\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u9700\u8981\u6e05\u7a7a",
                "", "",new HistoryClearCallback(historyAct));
    }
}
