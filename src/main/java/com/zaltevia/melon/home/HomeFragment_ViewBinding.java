/*
 * ButterKnife view binding for HomeFragment: the constructor fills the fragment's view fields and
 * divider size from source and attaches click listeners, and unbind reverses this. recyclerView
 * and the empty container are required and throw if absent. The video chat button and the tooltip
 * are looked up with findViewById and may be missing, so their listeners are attached only when
 * the view is found.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class HomeFragment_ViewBinding implements Unbinder
{
	private HomeFragment target;

	private View tooltipClickView;

	private View emptyContainerView;

	private View videoChatView;

	public HomeFragment_ViewBinding(final HomeFragment target,
									View source)
	{
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(
			source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.home_empty_container, "field 'emptyLayout'");
		target.emptyLayout = Utils.castView(
			view, R.id.home_empty_container, "field 'emptyLayout'", RelativeLayout.class);
		emptyContainerView = view;
		view.setOnClickListener(new HomeEmptyClickListener(this, target));
		view = source.findViewById(R.id.home_video_chat);
		target.homeVideoChat = Utils.castView(
			view, R.id.home_video_chat, "field 'homeVideoChat'", ImageView.class);
		if (view != null)
		{
			videoChatView = view;
			view.setOnClickListener(new HomeVideoClickListener(this, target));
		}
		// This view is optional, which is why HomeFragment checks tooltipView for null before
		// using it.
		view = source.findViewById(R.id.tooltip_view);
		target.tooltipView = Utils.castView(
			view, R.id.tooltip_view, "field 'tooltipView'", TextView.class);
		if (view != null)
		{
			tooltipClickView = view;
			view.setOnClickListener(new HomeEmptyStateClickListener(this, target));
		}
		// Pixel size of spacing_small, read once from resources; HomeFragment passes it to
		// TopSpacingDecoration.
		target.dividerHeight = source.getContext().getResources().getDimensionPixelSize(
			R.dimen.spacing_small);
	}

	@Override
	public void unbind()
	{
		HomeFragment target = this.target;
		// A second unbind fails with IllegalStateException, because the first one set target to
		// null.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.recyclerView = null;
		target.emptyLayout = null;
		target.homeVideoChat = null;
		target.tooltipView = null;
		// The required container is never null here, so it needs no check, unlike the two optional
		// views below.
		emptyContainerView.setOnClickListener(null);
		emptyContainerView = null;

		if (videoChatView != null)
		{
			videoChatView.setOnClickListener(null);
			videoChatView = null;
		}

		if (tooltipClickView != null)
		{
			tooltipClickView.setOnClickListener(null);
			tooltipClickView = null;
		}

	}
}
