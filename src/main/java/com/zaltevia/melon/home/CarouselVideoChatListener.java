/*
 * Forwards a tap to the fragment's onVideoChatClicked. ButterKnife's DebouncingOnClickListener
 * drops taps that come before the main thread re-enables clicks, and the stored binding is not
 * read here.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarouselVideoChatListener extends DebouncingOnClickListener
{
	final CarouselFragment_ViewBinding binding;
	final CarouselFragment fragment;

	CarouselVideoChatListener(final CarouselFragment_ViewBinding binding,
									 final CarouselFragment fragment)
	{
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.onVideoChatClicked();
	}
}
