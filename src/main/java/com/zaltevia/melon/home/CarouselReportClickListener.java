/*
 * Report button handler that forwards a click to the fragment's onReportClick. The debouncing base
 * class drops repeat clicks that arrive before it re-enables itself.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarouselReportClickListener extends DebouncingOnClickListener {
    final CarouselFragment_ViewBinding binding;
    final CarouselFragment fragment;

    CarouselReportClickListener(CarouselFragment_ViewBinding binding, CarouselFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onReportClick();
    }
}
