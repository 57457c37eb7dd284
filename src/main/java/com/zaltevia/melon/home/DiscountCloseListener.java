/*
 * Forwards a tap to the discount popup's onCloseClicked. ButterKnife's DebouncingOnClickListener
 * drops taps that come before the main thread re-enables clicks, and the binding is not read here.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountCloseListener extends DebouncingOnClickListener
{
	final DiscountPopupFragment_ViewBinding binding;
	final DiscountPopupFragment fragment;

	DiscountCloseListener(final DiscountPopupFragment_ViewBinding binding,
									 final DiscountPopupFragment fragment)
	{
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.onCloseClicked();
	}
}
