package app.chat2;

import com.zaltevia.entity.iab.IabProduct;

import java.util.Comparator;

/**
 * Orders products by the number at the end of their product id, smallest first.
 */
class ProductValueComparator implements Comparator<IabProduct> {
    final BillingManager owner;

    ProductValueComparator(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public int compare(IabProduct first, IabProduct second) {
        return Integer.compare(first.getValue(), second.getValue());
    }
}
