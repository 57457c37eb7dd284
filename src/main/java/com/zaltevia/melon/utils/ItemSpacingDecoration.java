package com.zaltevia.melon.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public class ItemSpacingDecoration extends RecyclerView.h_2 {

    public ItemSpacingDecoration(Context context, HashSet<Integer> excludingViewIdsFromSpacingMap, int spacingId) {

    }
}
