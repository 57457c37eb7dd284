/*
 * Screen where the user picks a gender filter for video chat and sees whether their coins cover
 * it. PaymentPresenter drives it through the PaymentView callbacks: showPaymentItem fills in the
 * cost and the starting choice, restoreState opens VideoChatActivity and closes this screen, and
 * hidePayment opens the store. Every choice goes through setSelectedGender, which asks the
 * presenter to validate the cost and then sets the call-to-action label and the button highlights.
 * The view fields are filled by GenderSelectionActivity_ViewBinding during ButterKnife.bind in
 * onCreate.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.profile.StoreActivity;
import com.melontechnologies.melon.R;

import app.db.Gender;
import app.mvp.feature.PaymentPresenter;
import app.mvp.feature.PaymentView;
import app.ui.SearchCriteria;

/**
 * This allows the user to filter the users that they want to have
 * chat with.
 *
 * Also if the user is low on coins the user can launch the
 * purchase activity from here.
 */
public final class GenderSelectionActivity
	extends BaseActivity<PaymentPresenter, PaymentView> implements PaymentView
{
	/**
	 * These are public so the binding class can assign them. Each one is null until
	 * ButterKnife.bind has run.
	 */
	public TextView coinsText;
	public TextView ctaButton;
	public View maleButton;
	public View femaleButton;
	public View anyoneButton;
	public TextView tokenInfoView;
	public TextView maleCost;
	public TextView femaleCost;
	public TextView anyoneCost;

	/**
	 * Starts as ANYONE, so onChatNowClick submits ANYONE if no other choice has reached
	 * setSelectedGender.
	 */
	private Gender selectedGender = Gender.ANYONE;

	public final void setMaleButton(View maleButton)
	{
		this.maleButton = maleButton;
	}

	public final void setFemaleButton(View femaleButton)
	{
		this.femaleButton = femaleButton;
	}

	public final void setAnyoneButton(View anyoneButton)
	{
		this.anyoneButton = anyoneButton;
	}

	@Override
	public void injectComponent(ActivityComponent activityComponent)
	{
		activityComponent.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fagment_gender_selection);
		ButterKnife.bind(this);
	}

	@Override
	public void showPaymentItem(int cost, Gender gender)
	{
		final String costText = String.valueOf(cost);
		maleCost.setText(costText);
		femaleCost.setText(costText);

		final String tokenMsg = getString(R.string.gender_token_message, costText);
		// Bolds the first occurrence of the cost inside the formatted message. With cost 20 and
		// "20" at index 8, the span covers [8, 10). If the string lacks the number, indexOf
		// returns -1 and no span is set.
		final int index = tokenMsg.indexOf(costText);
		final SpannableString spannableToken = new SpannableString(tokenMsg);
		if (index >= 0)
		{
			spannableToken.setSpan(new StyleSpan(Typeface.BOLD),
				index, index + costText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tokenInfoView.setText(spannableToken);

		setSelectedGender(gender);
	}

	@Override
	public void showPaymentResult(SearchCriteria token)
	{
		// Shows the criteria's minAge value as text in the coins counter.
		coinsText.setText(String.valueOf(token.minAge));
	}

	@Override
	public void restoreState(Bundle criteriaBundle)
	{
		final Intent intent = new Intent(this, VideoChatActivity.class);
		intent.putExtras(criteriaBundle);
		startActivity(intent);
		// finish closes this screen after the chat is launched, so it does not stay in the back
		// stack.
		finish();
	}

	@Override
	public void hidePayment()
	{
		startActivity(new Intent(this, StoreActivity.class));
	}

	@Override
	public PaymentView getModel()
	{
		return this;
	}

	@Override
	public String getSessionId()
	{
		return "GENDER_SELECTION_SCREEN";
	}

	public final void onMaleClick()
	{
		setSelectedGender(Gender.MALE);
	}

	public final void onFemaleClick()
	{
		setSelectedGender(Gender.FEMALE);
	}

	public final void onAnyoneClick()
	{
		setSelectedGender(Gender.ANYONE);
	}

	public final void onChatNowClick()
	{
		// Reports only selectedGender; the presenter decides what follows.
		presenter.submitPayment(selectedGender);
	}

	public final void onCoinsClick()
	{
		presenter.showPayment();
	}

	public final void onCloseClick()
	{
		// Resetting before finish also runs validatePayment once more and updates the buttons.
		setSelectedGender(Gender.ANYONE);
		finish();
	}

	private void setSelectedGender(Gender selectedGender)
	{
		this.selectedGender = selectedGender;
		// The presenter decides whether the coins are enough: true shows start_chat on the button
		// and false shows buy_token_v2.
		final boolean enoughCoins = presenter.validatePayment(selectedGender);
		if (enoughCoins)
		{
			this.ctaButton.setText(R.string.start_chat);
		} else
		{
			this.ctaButton.setText(R.string.buy_token_v2);
		}
		switch (selectedGender)
		{
			case MALE:
				maleButton.setSelected(true);
				femaleButton.setSelected(false);
				anyoneButton.setSelected(false);
				tokenInfoView.setVisibility(View.VISIBLE);
				break;
			case FEMALE:
				maleButton.setSelected(false);
				femaleButton.setSelected(true);
				anyoneButton.setSelected(false);
				tokenInfoView.setVisibility(View.VISIBLE);
				break;
			case ANYONE:
				maleButton.setSelected(false);
				femaleButton.setSelected(false);
				anyoneButton.setSelected(true);
				// INVISIBLE rather than GONE keeps the prompt's space, so the layout does not
				// shift when switching to ANYONE.
				tokenInfoView.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}
}
