/*
 * Draws a solid colored bar of divHeight pixels between list rows. getItemOffsets reserves that
 * gap above every row except the one at adapter position 0. onDraw paints into the gap below each
 * visible child except the last, across the list width inside its left and right padding.
 */
package com.zaltevia.melon.card;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final int spacing;

    public ColorDividerDecoration(int color, int divHeight) {
        spacing = divHeight;

        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Skip the first item
        if (parent.getChildAdapterPosition(view) == 0) return;

        outRect.top = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With a child bottom of 200, a bottom margin of 8 and a spacing of 2, the bar covers
            // y 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + spacing, paint);
        }
    }
}
