/*
 * A subscription offer fragment that starts with both plan views hidden and a progress bar
 * visible, then waits for its presenter to call showPurchaseOptions with the weekly and monthly
 * products. That call swaps the progress bar for the plans and fills each price label, with the
 * price enlarged inside its sentence. Taps on the plans go to the presenter's onBuyClicked and
 * onRestoreClicked. Close and the presenter's showLoading2 callback both dismiss the fragment.
 */
package com.zaltevia.melon.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.entity.iab.IabProduct;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.ui.ProductPresenter;
import app.ui.ProductView;

public class SubscriptionFragment extends BaseFragment implements ProductView {

    TextView weeklySubscriptionPrice;

    TextView monthlySubscriptionPrice;

    View weeklySubscriptionView;

    View monthlySubscriptionView;

    View progressBar;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE keeps the plans' space in the layout, so the screen does not
        // shift when prices arrive.
        weeklySubscriptionView.setVisibility(View.INVISIBLE);
        monthlySubscriptionView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the soft keyboard each time the fragment starts, using the hosting activity.
        GenderPrefHelper.hideKeyboard(getActivity());
    }

    public ProductView asSubscriptionView() {
        return this;
    }

    @Override
    public Activity getActivity3() {
        return getActivity();
    }

    @Override
    public void showPurchaseOptions(IabProduct weekly, IabProduct monthly) {
        progressBar.setVisibility(View.GONE);
        weeklySubscriptionView.setVisibility(View.VISIBLE);
        monthlySubscriptionView.setVisibility(View.VISIBLE);

        String weeklyPrice = GenderPrefHelper.formatPrice(weekly);
        String weeklyText = getString(R.string.cost_per_week, weeklyPrice);

        // The monthly label prefers formatWeeklyPrice on the monthly product, shown with the
        // per-week string. Only when that returns null does it use the product's own price with
        // the per-month string.
        String monthlyPrice = GenderPrefHelper.formatWeeklyPrice(monthly);
        String monthlyText;

        // Fall back to the plain monthly price when no weekly price is available
        if (monthlyPrice != null) {
            monthlyText = getString(R.string.cost_per_week, monthlyPrice);
        } else {
            monthlyPrice = monthly.getPrice();
            monthlyText = getString(R.string.cost_per_month, monthlyPrice);
        }

        SpannableString monthlySubscription = new SpannableString(monthlyText);
        SpannableString weeklySubscription = new SpannableString(weeklyText);
        // Each price is located inside its final label so that only that substring gets styled.
        // For example, with the label "Only $2.99 per week" and the price "$2.99", the index is 5
        // and the span covers 5 to 10.
        int weeklyCostIndex = weeklyText.indexOf(weeklyPrice);
        int weeklyCostLength = weeklyPrice.length();
        int monthlyCostIndex = monthlyText.indexOf(monthlyPrice);
        int monthlyCostLength = monthlyPrice.length();

        // Enlarge the price inside each label
        monthlySubscription.setSpan(new RelativeSizeSpan(1.8f), monthlyCostIndex,
                monthlyCostIndex + monthlyCostLength, 0);
        weeklySubscription.setSpan(new RelativeSizeSpan(1.8f), weeklyCostIndex,
                weeklyCostIndex + weeklyCostLength, 0);

        weeklySubscriptionPrice.setText(weeklySubscription);
        monthlySubscriptionPrice.setText(monthlySubscription);
    }

    /**
     * This is the presenter-driven close path; onCloseClick reuses it, so both routes end in
     * dismiss.
     */
    @Override
    public void showLoading2() {
        dismiss();
    }

    @Override
    public BaseView getModel() {
        asSubscriptionView();
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Optional
    public void onCloseClick() {
        showLoading2();
    }

    /**
     * The presenter is cast at the call, so the injected presenter must be a ProductPresenter or
     * the tap throws ClassCastException.
     */
    public void onWeeklySubscriptionClick() {
        ((ProductPresenter) getPresenter()).onBuyClicked();
    }

    public void onMonthlySubscriptionClick() {
        ((ProductPresenter) getPresenter()).onRestoreClicked();
    }
}
