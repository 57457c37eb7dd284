/*
 * Declares the injection entry points for the app's fragments: each inject overload takes one
 * fragment and supplies its dependencies. Components come from a no-argument builder, and
 * FragmentComponentBuilderProvider hands out those builders. The interface extends the
 * BaseFragmentComponent marker so that holders can be typed against that marker.
 */
package com.zaltevia.melon.dagger;

import com.zaltevia.melon.chat.ConnectedFragment;
import com.zaltevia.melon.chat.ConnectingFragment;
import com.zaltevia.melon.chat.DirectCallFragment;
import com.zaltevia.melon.chat.GeoFilterFragment;
import com.zaltevia.melon.chat.WaitingFragment;
import com.zaltevia.melon.home.AuthFragment;
import com.zaltevia.melon.home.DiscountPopupFragment;
import com.zaltevia.melon.home.FeaturedUsersFragment;
import com.zaltevia.melon.home.GenderPopupFragment;
import com.zaltevia.melon.home.HomeFragment;
import com.zaltevia.melon.home.OnboardingFragment;
import com.zaltevia.melon.home.ProfilePopupFragment;
import com.zaltevia.melon.home.RatingsPopupFragment;
import com.zaltevia.melon.home.SubscribeRegionFragment;
import com.zaltevia.melon.home.UserHistoryFragment;
import com.zaltevia.melon.profile.CoinsFragment;
import com.zaltevia.melon.profile.SubscriptionFragment;

public interface FragmentComponent extends BaseFragmentComponent {

    /**
     * The only step is build; there is nothing to configure before calling it.
     */
    interface FragmentComponentBuilder {

        FragmentComponent build();
    }

    /**
     * Overload resolution uses the argument's compile-time type, so a fragment held through a
     * supertype reference will not match its overload here.
     */
    void inject(AuthFragment authFragment);

    void inject(OnboardingFragment onboardingFragment);

    void inject(HomeFragment homeFragment);

    void inject(FeaturedUsersFragment featuredUsersFragment);

    void inject(ProfilePopupFragment profilePopupFragment);

    void inject(SubscribeRegionFragment subscribeRegionFragment);

    void inject(UserHistoryFragment userHistoryFragment);

    void inject(ConnectingFragment connectingFragment);

    void inject(ConnectedFragment connectedFragment);

    void inject(DirectCallFragment directCallFragment);

    void inject(WaitingFragment waitingFragment);

    void inject(GeoFilterFragment geoFilterFragment);

    void inject(CoinsFragment coinsFragment);

    void inject(SubscriptionFragment subscriptionFragment);

    void inject(RatingsPopupFragment ratingsPopupFragment);

    void inject(DiscountPopupFragment discountPopupFragment);

    void inject(GenderPopupFragment genderPopupFragment);
}
