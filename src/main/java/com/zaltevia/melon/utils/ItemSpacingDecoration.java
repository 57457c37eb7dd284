/*
 * Item decoration that keeps none of its constructor arguments and overrides no offsets, so
 * attaching it leaves item layout unchanged.
 */
package com.zaltevia.melon.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public ItemSpacingDecoration(Context context, HashSet<Integer> excludingViewIdsFromSpacingMap, int spacingId) {

    }
}
