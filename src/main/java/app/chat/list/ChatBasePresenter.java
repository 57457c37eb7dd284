/*
 * Abstract base for list-item presenters that act on a UserProfile. removeItem shows a progress
 * dialog and gets a chat from fetchChat; updateItem calls blockUser; addItem compares a popup
 * limit with a billing-state value. Network work runs on the io scheduler and results come back on
 * the single scheduler. On success, ChatCreatedHandler stores the chat id through storeChatId,
 * updates the view and calls the subclass's openChatRoom. Errors go either to handleError through
 * ChatErrorHandler or only to the log through ChatErrorLogger.
 */
package app.chat.list;

import com.zaltevia.entity.socket.TChat;

import app.ads.InterstitialCallback;
import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.PopupManager;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.feature.ItemPresenter;
import app.mvp.feature.ItemView;

import io.reactivex.Flowable;

abstract class ChatBasePresenter<T extends ItemView> extends BasePresenter<T> implements ItemPresenter<T> {

    /**
     * Dependencies
     */
    protected final ApiService repository;

    protected final SchedulerProvider schedulers;

    private final BillingManager userRepository;

    private final PopupManager limits;

    protected final Analytics analytics;

    /**
     * Built in the field initializer, so it captures this before the constructor body has assigned
     * the dependencies.
     */
    protected InterstitialCallback viewCallbacks = new ChatViewCallbacks(this);

    private ChatRepository chatStore;


    /**
     * Constructor
     */
    public ChatBasePresenter(ApiService repository, SchedulerProvider schedulers,
                             BillingManager userRepository, PopupManager limits,
                             ChatRepository chatStore, Analytics cache) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.userRepository = userRepository;
        this.limits = limits;
        this.chatStore = chatStore;
        this.analytics = cache;
    }

    @Override
    public void removeItem(UserProfile profile) {
        // A view must be attached here, since getView() is used directly; ChatCreatedHandler hides
        // this dialog once the chat arrives.
        DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.loading);
        getView().showDialog(dialog);
        // The success handler gets the profile so it can store the fetched chat id against it.
        fetchChat(profile)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(new ChatCreatedHandler(this, profile),
                        new ChatErrorHandler(this));
    }

    @Override
    public void updateItem(UserProfile profile) {

        // The user id is the blockUser argument; failures only reach the log through
        // ChatErrorLogger.
        String userName = profile.getUserId();
        String message = profile.getScreenName();

        // The screen name is handed to MessageSentConsumer together with the blockUser result.
        repository.blockUser(userName)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(new MessageSentConsumer(this, message), new ChatErrorLogger(this));
    }

    /**
     * Subclasses may override this. By default it calls rematch with the user's id.
     */
    protected Flowable<TChat> fetchChat(UserProfile user) {
        return repository.rematch(user.getUserId());
    }

    @Override
    public void addItem(UserProfile profile) {
        // Example: a limit of 10 and a minAge of 3 shows a count of 7; once minAge reaches 10 or
        // more, setItemIndex(10) is called with the limit itself.
        int numberOfMessages = limits.getConfig().getLimit();
        int remainingMessages = userRepository.getState().minAge;

        if (remainingMessages < numberOfMessages) {
            getView().showItemCount(numberOfMessages - remainingMessages);
        } else {
            getView().setItemIndex(numberOfMessages);
        }
    }

    /**
     * Called by ChatCreatedHandler with the fetched TChat's chatId before any view check, so the
     * conversation is recorded even after the view has gone.
     */
    public void storeChatId(UserProfile profile, String chatId) {
        chatStore.createConversation(profile, chatId);
    }

    /**
     * ChatCreatedHandler calls this last, after hiding the dialog and restoring the chat bundle,
     * and only while a view is attached.
     */
    protected abstract void openChatRoom(UserProfile profile);

}
