package com.zaltevia.melon.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.melontechnologies.melon.R;
import com.zaltevia.melon.AppTest;
import com.zaltevia.melon.home.widgets.ChainedView;
import com.zaltevia.melon.profile.StoreActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen's featured people: a tap on one opens the featured carousel on them. */
public class FeaturedUsersTest extends AppTest {

    @Test
    public void featuredPersonOpensInTheCarousel() {
        Peer.create("featured@example.com").put("api/v1/profile", "screenname", "Alice",
                "about", "Loves jazz", "location", "Porto", "birthdate", "1995-03-01T00:00:00.000Z");
        signIn("viewer@example.com");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChainedView[] strip = new ChainedView[1];
        waitFor("the featured strip", () -> (strip[0] = find(home.findViewById(R.id.fragment_container))) != null
                && strip[0].getChildCount() > 0);
        strip[0].getChildAt(0).performClick();
        Intent next = nextStarted(home);
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        StoreActivity carousel = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        waitFor("the featured person", () -> carousel.findViewById(R.id.metadata_status) != null
                && "Loves jazz".equals(((TextView) carousel.findViewById(R.id.metadata_status)).getText().toString()));
        assertEquals("Porto", ((TextView) carousel.findViewById(R.id.metadata_location)).getText().toString());
    }

    private static ChainedView find(View view) {
        if (view instanceof ChainedView) {
            return (ChainedView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ChainedView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
