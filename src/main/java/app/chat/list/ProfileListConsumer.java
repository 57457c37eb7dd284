/*
 * Receives the featured user list for FeaturedChatPresenter. It stores the list in the presenter's
 * featuredUsers field before calling refreshFeaturedUsers, so the refresh works from the new list.
 */
package app.chat.list;

import app.db.UserProfile;
import io.reactivex.functions.Consumer;
import java.util.List;

class ProfileListConsumer implements Consumer<List<UserProfile>> {

    final FeaturedChatPresenter presenter;

    ProfileListConsumer(FeaturedChatPresenter featuredChatPresenter) {
        presenter=featuredChatPresenter;
    }

    @Override
    public void accept(List<UserProfile> userProfiles) throws Exception {
        presenter.featuredUsers=userProfiles;
        presenter.refreshFeaturedUsers();
    }
}
