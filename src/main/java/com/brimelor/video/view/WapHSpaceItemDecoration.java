/*
 * Adds a fixed gap of space pixels to the right of every RecyclerView item, the last item
 * included, for horizontal lists.
 */
package com.brimelor.video.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WapHSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public WapHSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
    }
}
