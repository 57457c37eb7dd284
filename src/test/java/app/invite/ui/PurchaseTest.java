/*
 * Opens the store as a newly signed-in user and walks the coin, discount and subscription popups,
 * checking the billing state stays unpaid. Purchases on record are set on the billing client
 * before clicking and emptied after each test, so one test's purchases never reach the next.
 * receipts counts this user's records at the backend's validate_iap store, which the second test
 * waits on.
 */
package app.invite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.chat2.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.DiscountPopupFragment;
import com.zaltevia.melon.profile.StoreActivity;
import com.zaltevia.melon.profile.SubscriptionFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Purchase answers through the store (CoinsPresenter's ProductListener), the discount popup
 * (DiscountPresenter) and the subscription popup (SubscriptionPopupPresenter), with BillingManager
 * and the billing stand-in: nothing paid leaves the balance, a purchase on record goes to validate_iap.
 */
public class PurchaseTest extends AppTest {

    private StoreActivity store;
    private Peer me;

    /**
     * Waits for a popup config with at least one SKU before opening the store, then for the
     * buy_token view, which appears once the coin products load.
     */
    @Before
    public void openStore() {
        me = signIn("buyer-" + System.nanoTime() + "@example.com");
        waitFor("the config", () -> component.popupManager().getConfig() != null
                && !component.popupManager().getConfig().getSkus().isEmpty());
        store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        waitFor("the coin products", () -> store.findViewById(R.id.buy_token) != null);
    }

    @After
    public void clearPurchases() {
        // Calling with no purchases empties each list.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP);
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS);
    }

    /**
     * The idle after the click runs the work the click posted, so callers can assert straight
     * away.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per frame
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows the popup on the store's fragment manager and waits until the given view is visible
     * with non-empty text, meaning its product has loaded.
     */
    private View popup(DialogFragment popup, int shownView) {
        popup.show(store.getSupportFragmentManager(), null);
        waitFor("the popup's product", () -> popup.getView() != null
                && popup.getView().findViewById(shownView).getVisibility() == View.VISIBLE
                && !((TextView) popup.getView().findViewById(shownView)).getText().toString().isEmpty());
        return popup.getView();
    }

    /**
     * Minimum age 0 and no purchase made are the unpaid state.
     */
    private void assertNothingGranted() {
        BillingManager billing = component.billingManager();
        assertEquals(0, billing.getState().minAge);
        assertFalse(billing.hasMadePurchase());
    }

    @Test
    public void unpaidAnswersLeaveTheBalance() {
        click(store.findViewById(R.id.buy_token));
        View discount = popup(new DiscountPopupFragment(), R.id.discount_details_text);
        String sku = component.popupManager().getConfig().getOrderId(); // the SkuDetails price, as billing lists it
        // Asks billing for the one SKU and takes its price; a price of $4.99 would expect "Get 500
        // tokens for only $4.99!".
        String price = component.billingManager().fetchProducts(new ArrayList<>(Collections.singletonList(sku)))
                .timeout(10, TimeUnit.SECONDS).blockingFirst().get(0).getPrice();
        assertEquals("Get 500 tokens for only " + price + "!",
                ((TextView) discount.findViewById(R.id.discount_details_text)).getText().toString());
        click(discount.findViewById(R.id.discount_buy));
        View subscription = popup(new SubscriptionFragment(), R.id.weekly_subscription_price);
        click(subscription.findViewById(R.id.weekly_subscription));
        assertNothingGranted();
        // Every string contains "", so this counts all of the user's receipts; zero means none
        // reached validate_iap.
        assertEquals(0, receipts(""));
    }

    @Test
    public void purchasesOnRecordGoToValidateIapWhichRefuses() throws Exception {
        // The purchase tokens in these records are the texts receipts() later searches for.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP,
                purchase("{\"productId\":\"coins_100\",\"purchaseToken\":\"inapp-token\"}"));
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS,
                purchase("{\"productId\":\"geo.weekly\",\"purchaseToken\":\"subs-token\",\"autoRenewing\":true}"));
        click(store.findViewById(R.id.buy_token));
        // Opening the coin products sends the in-app purchase on record to validate_iap.
        waitFor("the coins receipt", () -> receipts("inapp-token") > 0);

        View subscription = popup(new SubscriptionFragment(), R.id.weekly_subscription_price);
        click(subscription.findViewById(R.id.weekly_subscription));
        waitFor("the subscription receipt", () -> receipts("subs-token") > 0);
        // Both receipts were sent, yet nothing is granted.
        assertNothingGranted();
    }

    /**
     * The signature is derived from the JSON's hashCode, so each record gets its own string.
     */
    private static Purchase purchase(String json) throws Exception {
        return new Purchase(json, "signature-" + json.hashCode());
    }

    /** This user's receipts sent to validate_iap that contain the text. */
    private long receipts(String text) {
        // Filtering by user_id ignores other tests' receipts on the shared backend; records
        // without a receipt are dropped.
        return backend.stored("validate_iap").stream().filter(r -> me.userId.equals(r.get("user_id")))
                .map((Map<String, String> r) -> r.get("receipt")).filter(r -> r != null && r.contains(text)).count();
    }
}
