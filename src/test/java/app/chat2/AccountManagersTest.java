/*
 * Checks the managers around the signed-in user against the server that Peer and backend
 * represent. The profile is checked by following the stored profile, device-token records and the
 * Realm data that logout clears. The other tests cover popup config and counters, cursor-paged
 * featured users, purchase validation, Facebook sign-in and ad failure. Each test subscribes to a
 * manager's stream into a CopyOnWriteArrayList and polls it with waitFor, because emissions and
 * reads need not happen on one thread. records narrows what the server stored to one user, so
 * counts are not mixed with other tests' accounts.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.ads.AdContainer;
import app.db.ChatMessage;
import app.purchase.PurchaseState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The signed-in user: profile and device token, config and popups, featured users, billing, Facebook, ads. */
public class AccountManagersTest extends ManagersTestBase {

    @Test
    public void profileFollowsTheSocketTokenIsRegisteredOnceAndLogoutClearsTheSession() {
        Peer me = online("profile-me@example.com");
        UserProfileManager profiles = component.userProfileManager();
        List<app.ui.UserProfile> seen = new CopyOnWriteArrayList<>();
        profiles.observeProfile().subscribe(seen::add);
        // The change is made on the server side, so the profile must reach the app through its
        // stream, and the id and screen name must then be saved in shared preferences.
        me.put("api/v1/profile", "screenname", "Neo");
        waitFor("the new profile", () -> seen.stream().anyMatch(p -> "Neo".equals(p.screenName)));
        assertEquals(me.userId, component.sharedPreferences().getString("PROFILE_USER_ID", null));
        assertEquals("Neo", component.sharedPreferences().getString("PROFILE_SCREEN_NAME", null));

        // The token starts unregistered, and sending it must leave exactly one fcm record for this
        // user.
        assertFalse(profiles.isFcmRegistered());
        profiles.sendFcmToken();
        waitFor("the token registration", profiles::isFcmRegistered);
        assertEquals(1, records("fcm", me).size());

        // A chat from another user puts a ChatMessage in Realm, so the empty table after logout
        // shows that logout really cleared local data.
        Peer other = Peer.create("profile-other@example.com");
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);
        profiles.logout(component.facebook());
        // Logout must remove the device token on the server once, drop the session token and
        // forget the saved profile id.
        waitFor("the token removal", () -> records("fcm_removed", me).size() == 1);
        assertNull(component.appPreferences().getUserToken());
        assertFalse(profiles.isFcmRegistered());
        assertNull(component.sharedPreferences().getString("PROFILE_USER_ID", null));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(ChatMessage.class).findAll().size());
        }
    }

    @Test
    public void popupsFetchTheAnnouncementsAndAnswerFromPrefs() {
        PopupManager popups = component.popupManager();
        // The announcement is fetched and cached on its own when the component starts, before
        // anything here asks for it.
        waitFor("the cached announcement", () -> component.sharedPreferences().getString("KEY_ANNOUNCEMENT", null) != null);
        List<PurchaseState> configs = new CopyOnWriteArrayList<>();
        popups.getConfigStream().subscribe(configs::add);
        popups.onAppLaunch();
        // The config stream first replays the cached config, then emits the freshly fetched one,
        // so two entries are expected.
        waitFor("the cached then fetched config", () -> configs.size() == 2);
        assertEquals(3, configs.get(0).getSkus().size());
        assertEquals(3, configs.get(1).getSkus().size());
        assertEquals(3, component.sharedPreferences().getLong("APP_LAUNCH_COUNT", 0));

        assertTrue(popups.needsPrivacyAcceptance());
        component.appPreferences().setFlag("PRIVACY_ACCEPTED", true);
        assertFalse(popups.needsPrivacyAcceptance());

        // The loop stops one short of the interval. For an interval of 5 it makes four increments
        // and the popup is not due; the fifth makes it due. Asking a second time returns false, so
        // one answer of true is used up.
        for (int i = 1; i < popups.getConfig().getInterval(); i++) {
            popups.incrementVideoMatchCount();
        }
        assertFalse(popups.shouldShowReviewPopup());
        popups.incrementVideoMatchCount();
        assertTrue(popups.shouldShowReviewPopup());
        assertFalse(popups.shouldShowReviewPopup());
    }

    @Test
    public void featuredUsersArePagedByTheCursor() {
        // Twenty-one other users: the first page holds 20, the second adds the rest, and a third
        // page does not exist.
        for (int i = 0; i < 21; i++) {
            Peer.create("featured" + i + "@example.com");
        }
        online("featured-me@example.com");
        FeaturedUsersManager featured = component.featuredUsersManager();
        List<Integer> sizes = new CopyOnWriteArrayList<>();
        featured.observeUsers().subscribe(users -> sizes.add(users.size()));
        featured.refresh();
        waitFor("the first page", () -> sizes.contains(20));
        assertTrue(featured.loadNextPage());
        waitFor("the second page", () -> sizes.get(sizes.size() - 1) > 20);
        HashSet<String> ids = new HashSet<>();
        // Every index up to the last size gives a different user id, so pages do not overlap.
        for (int i = 0; i < sizes.get(sizes.size() - 1); i++) {
            assertTrue(ids.add(featured.getUser(i).getUserId()));
        }
        assertFalse(featured.loadNextPage());

        // Within the refresh interval nothing is fetched; after it the list starts again.
        featured.refresh();
        component.sharedPreferences().edit().putLong("LAST_FETCHED_USERS", 0).apply();
        featured.refresh();
        waitFor("the fresh first page", () -> sizes.get(sizes.size() - 1) == 20);
        assertEquals(Arrays.asList(20, ids.size(), 0, 20), sizes);
    }

    @Test
    public void aPurchaseOnRecordIsSentForValidationAndTheRefusalGrantsNothing() throws Exception {
        Peer me = online("paid-me@example.com");
        String json = "{\"productId\":\"coins_500\",\"purchaseToken\":\"token-1\",\"orderId\":\"order-1\"}";
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, new Purchase(json, "signature-1"));
        try {
            BillingManager billing = component.billingManager();
            // Connecting waits for the fetched config to list its SKUs.
            waitFor("the fetched config", () -> !component.popupManager().getConfig().getSkus().isEmpty());
            billing.connect();
            waitFor("the validation", () -> !records("validate_iap", me).isEmpty());
            // The receipt sent for validation carries the purchase JSON unchanged plus its
            // signature. Because the server refuses it, no purchase is counted.
            JsonObject receipt = JsonParser.parseString(records("validate_iap", me).get(0).get("receipt")).getAsJsonObject();
            assertEquals("signature-1", receipt.get("data_signature").getAsString());
            assertEquals(json, receipt.get("purchase_data").getAsString());
            assertFalse(billing.hasMadePurchase());
        } finally {
            // Clears the stored purchase even on failure, so no other test finds one on record.
            BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP);
        }
    }

    @Test
    public void facebookSignInCreatesTheAccountAndSavesTheSession() {
        FacebookManager facebook = component.facebookManager();
        List<FacebookManager.FacebookState> states = new CopyOnWriteArrayList<>();
        facebook.getStateStream().subscribe(states::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        facebook.login(activity);
        // Sign-in ends on either the profile or the invite state; both mean the account exists and
        // the session token is saved.
        waitFor("the profile screen", () -> states.contains(FacebookManager.FacebookState.SHOW_PROFILE)
                || states.contains(FacebookManager.FacebookState.SHOW_INVITE));
        assertNotNull(component.appPreferences().getUserToken());
        // The chat id is read only after the socket has reported the new account's user id.
        waitFor("the new account's socket profile", () -> component.chatRepository().currentUserId != null);
        assertNotNull(component.userProfileManager().getChatId());
    }

    @Test
    public void adsAreAskedForAndNoAdIsHandled() {
        AdManager ads = component.adManager();
        List<AdContainer> cards = new CopyOnWriteArrayList<>();
        List<AdManager.InterstitialState> states = new CopyOnWriteArrayList<>();
        ads.observeAd().subscribe(cards::add);
        ads.observeState().subscribe(states::add);
        // No ad comes in, so the card stream stays empty and the interstitial ends in FAILED
        // rather than waiting.
        ads.loadAd(null);
        ads.fetchFlurryInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor("no interstitial", () -> states.contains(AdManager.InterstitialState.FAILED));
        assertTrue(cards.isEmpty());
    }

    /** What the server stored of this kind for this user. */
    private static List<Map<String, String>> records(String kind, Peer user) {
        // Keeps only the stored records whose user_id matches this user.
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> record : backend.stored(kind)) {
            if (user.userId.equals(record.get("user_id"))) {
                mine.add(record);
            }
        }
        return mine;
    }
}
