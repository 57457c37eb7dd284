/*
 * Signs in a user with no coins and opens the gender selection screen. It waits for the female
 * price of 10 and a connected socket before any choice is made. The shared call-to-action button
 * changes text with the chosen option. With the female option it reads the buy-token string and
 * starts the store; with the anyone option it reads the start-chat string and starts a video chat.
 * click idles the main looper after each tap so the following tap is not dropped by the debounce.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.net.ConnectionState;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.profile.StoreActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Choosing whom to meet: with no coins a gender wish leads to the store, "anyone" straight to a video chat. */
public class GenderSelectionTest extends AppTest {

    @Test
    public void genderWishNeedsCoinsAnyoneStartsTheChat() {
        signIn("chooser@example.com");
        GenderSelectionActivity choose = Robolectric.buildActivity(GenderSelectionActivity.class).setup().get();
        TextView cta = choose.findViewById(R.id.gender_popup_skip);
        waitFor("the price", () -> "10".equals(((TextView) choose.findViewById(R.id.popup_female_cost)).getText().toString()));
        waitFor("the socket", () -> component.connectionManager().observeState().blockingFirst() == ConnectionState.CONNECTED);
        // A balance of 0 is below the price of 10, which is why the female wish leads to the store
        // instead of a chat.
        assertEquals("0", ((TextView) choose.findViewById(R.id.coins_count_text)).getText().toString());

        click(choose, R.id.popup_female_container);
        assertEquals(choose.getString(R.string.buy_token_v2), cta.getText().toString());
        click(choose, R.id.gender_popup_skip);
        // The same button starts the store here and the video chat below, so its target depends on
        // the last option clicked.
        assertEquals(StoreActivity.class.getName(), nextStarted(choose).getComponent().getClassName());

        click(choose, R.id.popup_anyone_container);
        assertEquals(choose.getString(R.string.start_chat), cta.getText().toString());
        click(choose, R.id.gender_popup_skip);
        assertEquals(VideoChatActivity.class.getName(), nextStarted(choose).getComponent().getClassName());
    }

    private static void click(GenderSelectionActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce
    }
}
