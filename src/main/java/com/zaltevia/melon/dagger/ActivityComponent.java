/*
 * Declares the injection entry points for the app's screens: each inject overload receives one
 * activity and fills in its dependencies. The nested builder produces a component through a single
 * build call with no configuration steps. Builders are handed out by
 * ActivityComponentBuilderProvider. Extending the BaseComponent marker lets code that only needs
 * to hold some component refer to this one through that marker type.
 */
package com.zaltevia.melon.dagger;

import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.chat.PhotoPreviewActivity;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.home.AcceptPrivacyActivity;
import com.zaltevia.melon.home.EmailAssociationActivity;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.home.ForgotPasswordActivity;
import com.zaltevia.melon.home.GenderSelectionActivity;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.home.SearchUserActivity;
import com.zaltevia.melon.home.SplashActivity;
import com.zaltevia.melon.profile.EditProfileActivity;
import com.zaltevia.melon.profile.FacebookInviteActivity;
import com.zaltevia.melon.profile.ProfileActivity;
import com.zaltevia.melon.profile.SettingsActivity;
import com.zaltevia.melon.profile.StoreActivity;
import com.zaltevia.melon.settings.FeedbackActivity;

public interface ActivityComponent extends BaseComponent {

    /**
     * The builder has no setters, so build can be called as soon as a builder is obtained.
     */
    interface ActivityComponentBuilder {

        ActivityComponent build();
    }

    /**
     * The compiler picks an overload by the argument's static type, so an activity must be passed
     * typed as its own class, not as a supertype, to reach its overload.
     */
    void inject(EntranceActivity entranceActivity);

    void inject(SplashActivity splashActivity);

    void inject(MainActivity mainActivity);

    void inject(AcceptPrivacyActivity acceptPrivacyActivity);

    void inject(StoreActivity storeActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(ProfileActivity profileActivity);

    void inject(ChatDetailsActivity chatDetailsActivity);

    void inject(PhotoPreviewActivity photoPreviewActivity);

    void inject(VideoChatActivity videoChatActivity);

    void inject(EmailAssociationActivity emailAssociationActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(EditProfileActivity editProfileActivity);

    void inject(SearchUserActivity searchUserActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(GenderSelectionActivity genderSelectionActivity);

    void inject(FacebookInviteActivity facebookInviteActivity);
}
