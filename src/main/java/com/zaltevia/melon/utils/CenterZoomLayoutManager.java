/*
 * A linear layout manager that shrinks items by their distance from the middle of the list on
 * every scroll. Each scroll step first moves the children through the parent class. Then it sets
 * every attached child's scale from the distance between its centre and the middle of the
 * scrolling axis, capped at a zoom radius of 0.9 times half the width or height.
 */
package com.zaltevia.melon.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    private final float maxShrink = 0.15f;
    private final float zoomRadiusRatio = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Only the axis that matches the orientation scrolls; the other axis reports 0 pixels
        // consumed.
        if (getOrientation() != HORIZONTAL) {
            return 0;
        }
        // Scales are computed from positions after the parent has moved the children, and the
        // returned delta is the distance actually scrolled.
        int delta = super.scrollHorizontallyBy(dx, recycler, state);
        float squareCenterX = getWidth() / 2.0F;
        float zoomingRadius = squareCenterX * zoomRadiusRatio;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            float childStartX = getDecoratedLeft(child);
            float childEndX = getDecoratedRight(child);
            float childCenterX = (childStartX + childEndX) / 2;

            float distFromCenter = Math.abs(squareCenterX - childCenterX);
            // Example: with a width of 1000 the centre is 500 and the radius 450; a child centred
            // at 725 is 225 away and gets a scale of about 1 - 0.15 * 225 / 450 = 0.925, while any
            // child 450 or more away gets about 0.85.
            float boundedDist = Math.min(zoomingRadius, distFromCenter);
            // Scale drops linearly from 1 at the center to about 1 - maxShrink at the zooming radius
            float scale = 1.0F - 0.14999998F * boundedDist / zoomingRadius;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same scaling as the horizontal case, measured from the middle of the height along the
        // vertical axis.
        if (getOrientation() != VERTICAL) return 0;
        int delta = super.scrollVerticallyBy(dx, recycler, state);
        float squareCenterY = getHeight() / 2.0F;
        float zoomingRadius = squareCenterY * zoomRadiusRatio;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            float childStartY = getDecoratedTop(child);
            float childEndY = getDecoratedBottom(child);
            float childCenterY = (childStartY + childEndY) / 2;

            float distFromCenter = Math.abs(squareCenterY - childCenterY);
            float boundedDist = Math.min(zoomingRadius, distFromCenter);
            // Scale drops linearly from 1 at the center to about 1 - maxShrink at the zooming radius
            float scale = 1.0F - 0.14999998F * boundedDist / zoomingRadius;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return delta;
    }
}
