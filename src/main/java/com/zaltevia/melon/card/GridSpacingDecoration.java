/*
 * Spaces grid cells by adapter position alone, which assumes each item fills one span. Cells get a
 * left gap of spacing except in column 0, and a top gap of topSpacing except in row 0.
 */
package com.zaltevia.melon.card;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int topSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, int topSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // No left spacing for the first column
        if (position %  spanCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }

        // No top spacing for the first row
        if (position / spanCount == 0) {
            outRect.top = 0;
        } else {
            outRect.top = topSpacing;
        }
    }
}
