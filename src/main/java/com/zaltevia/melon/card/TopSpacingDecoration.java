/*
 * Adds the same top gap of spacing pixels above every item in the list, the first one included,
 * and leaves the other sides to the default offsets.
 */
package com.zaltevia.melon.card;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        parent.getChildAdapterPosition(view);

        // Set top spacing
        outRect.top = spacing;
    }
}
