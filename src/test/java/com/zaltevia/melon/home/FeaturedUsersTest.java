/*
 * Checks the home screen's featured strip and the carousel it opens. openCarousel signs in, finds
 * the ChainedView strip inside the fragment container, taps its first child and builds
 * StoreActivity from the intent that tap starts. One test prepares a single featured peer and
 * reads its about and location fields from the carousel's metadata views. The other prepares 25
 * peers and scrolls to the last row of the first page of 20. It then checks that every prepared
 * user id ends up in the fragment's profiles list.
 */
package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.UserProfile;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.widgets.ChainedView;
import com.zaltevia.melon.profile.StoreActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen's featured people: a tap on one opens the featured carousel on them, which pages to the end. */
public class FeaturedUsersTest extends AppTest {

    @Test
    public void featuredPersonOpensInTheCarousel() {
        Peer.create("featured@example.com").put("api/v1/profile", "screenname", "Alice",
                "about", "Loves jazz", "location", "Porto", "birthdate", "1995-03-01T00:00:00.000Z");
        StoreActivity carousel = openCarousel("viewer@example.com");
        // The status view may not exist yet while the carousel loads, so its null check comes
        // before its text is read.
        waitFor("the featured person", () -> carousel.findViewById(R.id.metadata_status) != null
                && "Loves jazz".equals(((TextView) carousel.findViewById(R.id.metadata_status)).getText().toString()));
        assertEquals("Porto", ((TextView) carousel.findViewById(R.id.metadata_location)).getText().toString());
    }

    @Test
    public void scrollingToTheCarouselsEndLoadsTheNextPage() {
        List<String> paged = new ArrayList<>();
        // 25 peers are more than the first page of 20 rows, so showing them all needs a second
        // page: 20 on the first, 5 more after paging.
        for (int i = 0; i < 25; i++) {
            paged.add(Peer.create("paged" + i + "@example.com").userId);
        }
        StoreActivity carousel = openCarousel("pager@example.com");
        RecyclerView list = carousel.findViewById(R.id.history_list);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Position 19 is the first page's last row; scrolling there is what asks for the next
        // page.
        list.scrollToPosition(19);
        FeaturedUsersFragment fragment = (FeaturedUsersFragment) carousel.getSupportFragmentManager()
                .findFragmentByTag(FeaturedUsersFragment.class.getName());
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 20);
        List<String> shown = new ArrayList<>();
        // The ids are read from the fragment's profiles field rather than the recycler's laid-out
        // children; containsAll still passes if the list also holds other users.
        for (UserProfile profile : fragment.profiles) {
            shown.add(profile.getUserId());
        }
        assertTrue(shown.containsAll(paged));
    }

    /** Signs in, opens the home screen and taps the first featured person. */
    private StoreActivity openCarousel(String email) {
        signIn(email);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda keep the strip it finds, since locals captured by a
        // lambda must be effectively final.
        ChainedView[] strip = new ChainedView[1];
        waitFor("the featured strip", () -> (strip[0] = findIn(ChainedView.class, home.findViewById(R.id.fragment_container))) != null
                && strip[0].getChildCount() > 0);
        // The tap on the first featured person starts a new activity, read back with nextStarted.
        strip[0].getChildAt(0).performClick();
        Intent next = nextStarted(home);
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        // The carousel is built from the started intent so it gets whatever extras the tap put in.
        return Robolectric.buildActivity(StoreActivity.class, next).setup().get();
    }
}
