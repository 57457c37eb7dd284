/*
 * Handles a deep-link intent and then checks whether the user is logged in. handleIntent reads a
 * token and a chat id from the link's data URI. It saves the token and opens the connection,
 * stores the chat id, and then always calls checkUserLogin. checkUserLogin either waits for a
 * usable profile and hands it to LoginResultConsumer, or, when no token is stored, calls
 * scheduleRetry. scheduleRetry is also reached through ErrorConsumer when the profile stream
 * fails. It waits one second and then lets TimerConsumer show the intent error. All of these
 * callbacks run on the single scheduler and check for an attached view before touching it.
 */
package app.chat.list;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import app.chat.socket.AppPreferences;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.ChatItem;
import app.mvp.feature.IntentPresenter;
import app.mvp.feature.IntentView;
import app.net.ConnectionManager;
import app.util.FileHelper;

import io.reactivex.Flowable;

import timber.log.Timber;

public class DeepLinkPresenter extends RxPresenter<IntentView> implements IntentPresenter {

	private final AppPreferences userService;
	private final SchedulerProvider schedulerProvider;
	private final UserProfileManager chatRepository;
	private final ChatItem appConfig;
	private Application application;
	private ConnectionManager webSocketManager;

	public DeepLinkPresenter(AppPreferences userService, UserProfileManager chatRepository, SchedulerProvider schedulerProvider, ConnectionManager webSocketManager, ChatItem appConfig, Application application) {
		this.userService = userService;
		this.chatRepository = chatRepository;
		this.schedulerProvider = schedulerProvider;
		this.webSocketManager = webSocketManager;
		this.appConfig = appConfig;
		this.application = application;
	}

	@Override public void attachView(IntentView view) {
		super.attachView(view);
	}

	/**
	 * With a stored token, observes the profile on the io scheduler and drops profiles whose
	 * userId is null or empty. It keeps only the first profile that passes and delivers it on the
	 * single scheduler. An error goes to ErrorConsumer, which falls back to the same one-second
	 * retry as the no-token branch.
	 */
	private void checkUserLogin() {
		if(userService.getUserToken() != null) {
			chatRepository.observeProfile()
					.subscribeOn(schedulerProvider.ioScheduler())
					.filter(new NonEmptyBodyPredicate(this))
					.take(1L)
					.observeOn(schedulerProvider.singleScheduler())
					.subscribe(new LoginResultConsumer(this), new ErrorConsumer(this));
		} else {
			scheduleRetry();
		}
	}

	@Override public void handleIntent(Intent intent) {

		// A null intent, or one without data, skips straight to checkUserLogin, so a session
		// stored earlier is still checked.
		if(intent != null && intent.getData() != null) {
			Timber.d("Extras is not null");
			String baseUri = application.getString(StringResources.deep_link_scheme) + "://";
			Timber.d(baseUri);

			// get token and chat id from the link
			String token = FileHelper.extractToken(intent.getData().toString(), baseUri);
			String linkedChatId = FileHelper.extractChatParameter(intent.getData().toString(), baseUri);

			// An empty token counts as absent: nothing is saved and no connection is started.
			if(token != null && !token.isEmpty()) {
				Timber.d("login token is not null");
				userService.saveSession(token);
				webSocketManager.connect();
			}

			if(linkedChatId != null && !linkedChatId.isEmpty()) {
				Timber.d("linkedChatId is not null");
				chatRepository.setChatId(linkedChatId);
			}
		}

		// Runs after any saveSession and setChatId calls above, whether or not the link held
		// either value.
		checkUserLogin();
	}

	public void scheduleRetry() {
		// the category is read but not used
		ChatItem.Category category = appConfig.category;
		ChatItem.Category honey = ChatItem.Category.HONEY;
		// One-shot 1000 ms timer. Its single tick reaches TimerConsumer on the single scheduler,
		// which shows the intent error if a view is attached.
		Flowable.timer(1000, TimeUnit.MILLISECONDS)
				.observeOn(schedulerProvider.singleScheduler())
				.subscribe(new TimerConsumer(this));
	}
}
