/*
 * Owns one horizontal zooming layout manager and one linear snap helper for a RecyclerView, each
 * built the first time it is needed. Call obtainLayoutManager and attachSnapHelper before
 * findCenterPosition can report the adapter position of the item snapped to the centre. Until the
 * layout manager exists, findCenterPosition returns Integer.MIN_VALUE to mean "no position".
 */
package com.zaltevia.melon.utils;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterZoomController {

    private SnapHelper snapHelper;
    private CenterZoomLayoutManager layoutManager;

    public CenterZoomLayoutManager obtainLayoutManager(Activity activity) {
        if (layoutManager == null) {
            layoutManager = new CenterZoomLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        }
        return layoutManager;
    }

    public int findCenterPosition() {
        if (layoutManager == null) {
            return Integer.MIN_VALUE;
        }
        View view = snapHelper.findSnapView(layoutManager);
        if (view != null) {
            int position = layoutManager.getPosition(view);
            return position;
        }
        // The same marker is returned when there is no snap view, for example when the list is
        // empty.
        return Integer.MIN_VALUE;
    }


    public void attachSnapHelper(RecyclerView recyclerView) {
        if (snapHelper == null) {
            snapHelper = new LinearSnapHelper();
        }
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setSidePadding(RecyclerView recyclerView, int padding) {
        recyclerView.setPadding(padding, 0, padding, 0);
    }


}
