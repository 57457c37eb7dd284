/*
 * Binds the discount popup's two text fields and wires its close and buy buttons. All four are
 * required, so a layout missing any of the ids throws during binding. unbind reverses this: it
 * clears the fragment's text fields, drops the target, and detaches both listeners. A second call
 * then finds everything null and does nothing.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class DiscountPopupFragment_ViewBinding implements Unbinder {
    private DiscountPopupFragment target;

    /**
     * Kept so unbind can remove the click listeners; nulled there afterwards.
     */
    private View closeView;
    private View buyNowView;

    public DiscountPopupFragment_ViewBinding(final DiscountPopupFragment target, View source) {
        this.target = target;

        View view;
        target.discountDetails = Utils.findRequiredViewAsType(source, R.id.discount_details_text, "field 'discountDetails'", TextView.class);
        target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discount_percentage_prompt, "field 'discountPercentage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.discount_close, "method 'onCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DiscountCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.discount_buy, "method 'onBuyNowClicked'");
        buyNowView = view;
        view.setOnClickListener(new DiscountBuyNowListener(this, target));
    }

    @Override
    public void unbind() {
        DiscountPopupFragment target = this.target;
        // The fields are cleared so the fragment holds no views after unbind; the null check
        // covers a second unbind call.
        if (null != target) {
            target.discountDetails = null;
            target.discountPercentage = null;
        }
        this.target = null;

        if (null != closeView) {
            closeView.setOnClickListener(null);
        }

        if (null != buyNowView) {
            buyNowView.setOnClickListener(null);
        }
        closeView = null;
        buyNowView = null;
    }
}
