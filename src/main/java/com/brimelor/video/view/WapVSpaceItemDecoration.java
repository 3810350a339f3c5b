/*
 * Adds space pixels below every RecyclerView item, the last item included, giving vertical lists
 * even gaps.
 */
package com.brimelor.video.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WapVSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public WapVSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }

    /**
     * Nothing extra is drawn, so the RecyclerView's own background shows in each gap.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
