/*
 * ButterKnife view binding that finds each view of GenderSelectionActivity in source, assigns it
 * to the activity's public fields, and attaches one click listener to each tappable view.
 * findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong type,
 * so the layout must contain every id used here. The clickable views are also kept in this
 * binding's own fields.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public final class GenderSelectionActivity_ViewBinding extends BaseActivity_ViewBinding
{
	/**
	 * The target and the clickable views are stored here, but nothing in this class reads them
	 * after construction.
	 */
	private GenderSelectionActivity target;

	private View ctaView;

	private View coinsView;

	private View closeView;

	private View anyoneView;

	private View maleView;

	private View femaleView;

	public GenderSelectionActivity_ViewBinding(final GenderSelectionActivity target,
											   View source)
	{
		super(target, source);
		this.target = target;

		View view;
		// The description string is the text ButterKnife puts in its exception message. It pairs
		// this view with coinsText and onCoinsClick.
		view = Utils.findRequiredView(source, R.id.coins_count_text, "field 'coinsText' and method 'onCoinsClick'");
		target.coinsText = Utils.castView(
			view, R.id.coins_count_text, "field 'coinsText'", TextView.class);
		coinsView = view;
		view.setOnClickListener(new GenderSelectionCoinsClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.gender_popup_skip, "field 'ctaButton' and method 'onChatNowClick'");
		target.ctaButton = Utils.castView(view, R.id.gender_popup_skip, "field 'ctaButton'", TextView.class);
		ctaView = view;
		view.setOnClickListener(new GenderSelectionChatNowClickListener(this, target));
		// The three option containers are assigned as plain View with no cast, since the activity
		// only calls setSelected on them.
		view = Utils.findRequiredView(
			source, R.id.popup_male_container, "field 'maleButton' and method 'onMaleClick'");
		target.maleButton = view;
		maleView = view;
		view.setOnClickListener(new GenderSelectionMaleClickListener(this, target));
		view = Utils.findRequiredView(
			source, R.id.popup_female_container, "field 'femaleButton' and method 'onFemaleClick'");
		target.femaleButton = view;
		femaleView = view;
		view.setOnClickListener(new GenderSelectionFemaleClickListener(this, target));
		view = Utils.findRequiredView(
			source, R.id.popup_anyone_container, "field 'anyoneButton' and method 'onAnyoneClick'");
		target.anyoneButton = view;
		anyoneView = view;
		view.setOnClickListener(new GenderSelectionAnyoneClickListener(this, target));
		target.tokenInfoView = Utils.findRequiredViewAsType(
			source, R.id.gender_popup_token_info_prompt, "field 'tokenInfoView'", TextView.class);
		target.maleCost = Utils.findRequiredViewAsType(source, R.id.popup_male_cost, "field 'maleCost'", TextView.class);
		target.femaleCost = Utils.findRequiredViewAsType(source, R.id.popup_female_cost, "field 'femaleCost'", TextView.class);
		target.anyoneCost = Utils.findRequiredViewAsType(source, R.id.popup_anyone_cost, "field 'anyoneCost'", TextView.class);
		// close_button is bound only for its listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
		closeView = view;
		view.setOnClickListener(new GenderSelectionCloseClickListener(this, target));
	}


}
