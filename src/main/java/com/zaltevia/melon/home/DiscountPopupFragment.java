/*
 * Popup that offers a discounted in-app product and passes the user's choice to a
 * PurchasePresenter: close the offer or start a purchase. The presenter calls back into
 * showProduct to fill in the text, or into showPurchaseDialog, which closes the popup. showProduct
 * also closes the popup when there is no product or no price. The two TextView fields are set by
 * the view binding in onCreateView, so showProduct must not run before the view exists.
 */
package com.zaltevia.melon.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.zaltevia.entity.iab.IabProduct;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.mvp.feature.PurchasePresenter;
import app.mvp.feature.PurchaseView;

import timber.log.Timber;

public class DiscountPopupFragment extends BaseFragment implements PurchaseView {
    TextView discountDetails;

    TextView discountPercentage;

    void onCloseClicked() {
        ((PurchasePresenter) getPresenter()).closeOffer();
    }

    void onBuyNowClicked() {
        ((PurchasePresenter) getPresenter()).startPurchase();
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public BaseView getModel() {
        getPresenterView();
        return this;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 17 reaches the presenter; cancelled results
        // and other codes stop at the superclass.
        if(resultCode == Activity.RESULT_OK && requestCode == 17) {
            ((PurchasePresenter) getPresenter()).handlePurchaseIntent(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount_popup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public PurchaseView getPresenterView() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        GenderPrefHelper.hideKeyboard(getActivity());
    }

    @Override
    public void showProduct(IabProduct product) {
        // A missing product or price closes the popup instead of showing partial text; the indexOf
        // and length calls below need a non-null price.
        if(product == null || product.getPrice() == null) {
            dismiss();
            return;
        }

        String message = getFinalText(product);
        // Spans are placed by searching the formatted message for the value's text. For a value of
        // 50, valueStart is the first index of "50" and valueEnd is three characters further on:
        // two digits plus one. Any earlier occurrence of the same digits would match first.
        int valueStart = message.indexOf(String.valueOf(product.getValue()));
        final int valueEnd = valueStart + String.valueOf(product.getValue()).length() + 1;
        Timber.d("TOKEN: " + valueEnd);
        // The price range is found the same way; for a price of "$4.99", priceEnd is priceStart
        // plus 6.
        final int priceStart = message.indexOf(product.getPrice());
        Timber.d("PRICE START: %d", priceStart);
        final int priceEnd = priceStart + product.getPrice().length() + 1;
        Timber.d("PRICE START: %d", priceEnd);

        // Formatting again with the same product gives the same string as message, so the indices
        // computed above apply to it.
        SpannableString text = new SpannableString(getFinalText(product));

        // indexOf returns -1 when the text is absent, so each span is applied only when its text
        // was found.
        if (valueStart >= 0) {
            text.setSpan(new RelativeSizeSpan(3f), valueStart, valueEnd, 0);
        }

        if (priceStart >= 0) {
            text.setSpan(new RelativeSizeSpan(2f), priceStart, priceEnd, 0);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), priceStart, priceEnd, 0);
        }

        discountDetails.setText(text);
        // The percentage shown is the fixed argument here; it is not read from the product.
        discountPercentage.setText(getString(R.string.discount_percent_off_message, 70));
    }

    @Override
    public void showPurchaseDialog() {
        dismiss();
    }

    /**
     * Format arguments in order are the product value, an empty string, then the price.
     */
    private String getFinalText(IabProduct product) {
        return getString(R.string.discount_message, product.getValue(), "", product.getPrice());
    }
}
