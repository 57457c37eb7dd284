/*
 * Presents the list of featured users and logs analytics for taps around chatting with one of
 * them. attachView subscribes to the featured users manager's user stream, with
 * ProfileListConsumer and ChatErrorConsumer handling what it emits. showLoader only asks the
 * manager to page or refresh, so new users reach the view through that subscription.
 * refreshFeaturedUsers shows or hides the list based on the featuredUsers field. fetchChat and
 * openChatRoom override ChatBasePresenter hooks: one contacts the user through the repository, and
 * the other only logs.
 */
package app.chat.list;

import com.zaltevia.entity.socket.TChat;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.analytics.event.FeaturedUserEvent;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.FeaturedUsersManager;
import app.chat2.PopupManager;
import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.db.UserProfile;
import app.mvp.feature.ProfileScreenFullView;
import app.mvp.feature.ProfileScreenPresenterBase;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class FeaturedChatPresenter extends ChatBasePresenter<ProfileScreenFullView> implements ProfileScreenPresenterBase {

    private FeaturedUsersManager chatSocket;
    private Disposable balanceDisposable;
    /**
     * Package-visible and read by refreshFeaturedUsers. It starts empty, so until it is filled the
     * view gets hideItems.
     */
    List<UserProfile> featuredUsers = new ArrayList<>();

    public FeaturedChatPresenter(ApiService api, SchedulerProvider schedulers,
                                 BillingManager billingManager, PopupManager popupManager, ChatRepository chatRepository,
                                 FeaturedUsersManager chatSocket, Analytics analytics) {
        super(api, schedulers, billingManager, popupManager, chatRepository, analytics);
        this.chatSocket = chatSocket;
    }

    @Override
    public void showLoader() {
        // Loading asks the featured users manager for the next page, or to refresh when there is
        // none. The list itself arrives through the subscription made in attachView.
        if (!chatSocket.loadNextPage()) chatSocket.refresh();
    }

    @Override
    public void clearItems() {
        // Only logs a balance-dialog event; the list itself is not touched. The same holds for
        // refreshItems and loadItems.
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    @Override
    public void refreshItems() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "INSUFFICIENT_BALANCE_BUY_TOKENS_TAPPED");
    }

    @Override
    public void addItem(UserProfile user) {
        // The base handling runs first, and both events are logged only after it returns.
        super.addItem(user);

        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SEND_MESSAGE_TAPPED");
        // The event carries the user's id.
        analytics.sendEvent(new FeaturedUserEvent("SEND_MESSAGE_TAPPED", user.getUserId()));
    }

    @Override
    public void removeItem(UserProfile user) {
        super.removeItem(user);

        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SUFFICIENT_BALANCE_CHAT_TAPPED");
    }

    @Override
    public void loadItems() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "INSUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    final void refreshFeaturedUsers() {
        // Needs an attached view, since getView() is used without a check. The base class's
        // viewCallbacks go along with a non-empty list.
        if (featuredUsers.size() == 0) {
            getView().hideItems();
        } else {
            getView().showItems(featuredUsers, viewCallbacks);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Same disposal guard as elsewhere: skips a missing subscription or one that has already
        // ended.
        if (balanceDisposable != null && !balanceDisposable.isDisposed()) {
            balanceDisposable.dispose();
        }
    }

    @Override
    public void attachView(ProfileScreenFullView view) {
        super.attachView(view);

        // Users are fetched on the io scheduler and delivered on the single scheduler.
        // ProfileListConsumer gets each emission, and ChatErrorConsumer gets any error.
        balanceDisposable = chatSocket.observeUsers()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(new ProfileListConsumer(this), new ChatErrorConsumer(this));
    }

    @Override
    protected void openChatRoom(UserProfile user) {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SEND_MESSAGE_SUCCESSFUL");
        analytics.sendEvent(new FeaturedUserEvent("SEND_MESSAGE_SUCCESSFUL", user.getUserId()));
    }

    @Override
    protected Flowable<TChat> fetchChat(UserProfile user) {
        // A featured user is contacted through contactFeaturedUsers, keyed only by the user's id.
        return repository.contactFeaturedUsers(user.getUserId());
    }
}
