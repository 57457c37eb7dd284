package com.zaltevia.melon.home;

import android.view.View;

/**
 * A plain listener with no debounce: every tap calls onBackPressed, including quick repeats.
 */
final class EmailAssociationClickListener implements View.OnClickListener
{
	final EmailAssociationActivity activity;

	@Override
	public final void onClick(View view)
	{
		this.activity.onBackPressed();
	}

	EmailAssociationClickListener(EmailAssociationActivity activity)
	{
		this.activity = activity;
	}
}
