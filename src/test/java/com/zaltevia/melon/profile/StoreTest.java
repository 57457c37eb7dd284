/*
 * Signs in, waits until the config lists products, opens StoreActivity and finds the coin store
 * fragment by its class-name tag. The card list must reach one item per product in the config. The
 * loader must be gone, and the balance text must be formatted for 0 coins. The dismiss button must
 * then finish the activity.
 */
package com.zaltevia.melon.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The store without extras: the coin store lists one card per configured product and the balance. */
public class StoreTest extends AppTest {

    @Test
    public void storeListsTheCoinProductsAndCloses() {
        signIn("shopper@example.com");
        waitFor("the announced products", () -> !component.popupManager().getConfig().getSkus().isEmpty());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        waitFor("the coin store", () -> store.getSupportFragmentManager().findFragmentByTag(CoinsFragment.class.getName()) != null);
        View coins = store.getSupportFragmentManager().findFragmentByTag(CoinsFragment.class.getName()).getView();
        RecyclerView cards = coins.findViewById(R.id.token_recycler_view);
        // The expected count comes from the same config the store is given, so a config with three
        // products must give three cards.
        int products = component.popupManager().getConfig().getSkus().size();
        waitFor("a card per product", () -> cards.getAdapter().getItemCount() == products);
        assertEquals(View.GONE, coins.findViewById(R.id.coins_loader).getVisibility());
        // token_available is a format string; 0 is the balance of the newly signed-in user.
        assertEquals(store.getString(R.string.token_available, 0), ((TextView) coins.findViewById(R.id.token_count)).getText().toString());

        coins.findViewById(R.id.coins_dismiss).performClick();
        assertTrue(store.isFinishing());
    }
}
