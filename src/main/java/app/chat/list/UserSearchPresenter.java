/*
 * Runs a user search screen. selectTab shows the tab area and asks the API whether the username
 * exists; the answer goes to SearchResultConsumer, and a failure calls showLoading. It also
 * searches the local Realm for chats whose members' screenName contains the term and turns each
 * hit into an ItemDetails row for the view. openTab shows a progress dialog and asks the API to
 * add the user. The returned temp chat is stamped with the current time and saved, and its chat id
 * is passed to the view in a bundle. attachView opens the Realm and detachView closes it, so local
 * searches need an attached view.
 */
package app.chat.list;

import android.app.Application;
import android.os.Bundle;

import com.zaltevia.entity.socket.TTempChat;

import app.chat.ChatPresenter;
import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.db.Attachment;
import app.db.UserProfile;
import app.db.ChatMessage;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;
import app.mvp.feature.TabPresenter;
import app.mvp.feature.TabView;
import app.util.UserNames;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UserSearchPresenter extends RxPresenter<TabView> implements TabPresenter {
	private ApiService userService;
	private SchedulerProvider schedulerProvider;
	private HistoryRealmManager realmProvider;
	private ChatRepository chatManager;
	private Application application;
	/**
	 * Replaced on every local search.
	 */
	private RealmResults<ChatMessage> results;
	/**
	 * Opened in attachView and closed in detachView; every query must run between the two.
	 */
	private Realm realm;

	@Override public void attachView(TabView view) {
		super.attachView(view);
		realm = realmProvider.getRealmInstance();
	}

	/**
	 * Listener handed to the view together with each result list.
	 */
	private DetailsCallback listener = new ChatBundleListener(this);

	public UserSearchPresenter(ApiService userService, SchedulerProvider schedulerProvider, HistoryRealmManager realmProvider, ChatRepository chatManager, Application application) {
		this.userService = userService;
		this.schedulerProvider = schedulerProvider;
		this.realmProvider = realmProvider;
		this.chatManager = chatManager;
		this.application = application;
	}

	/**
	 * The flag goes straight to setTabsEnabled, so true enables the tabs. The error path of
	 * selectTab calls this with true.
	 */
	final void showLoading(boolean visible) {
		if(getView() != null) {
			getView().setTabsEnabled(visible);
		}
	}

	private void searchRealm(String searchTerm) {
		RealmQuery<ChatMessage> query = realm.where(ChatMessage.class);
		// Case-insensitive substring match on linked users' screenName, so "ann" finds "Joanna".
		query.contains("users.screenName", searchTerm, Case.INSENSITIVE);
		results = query.findAll();
		// An empty result leaves the view untouched, so rows from an earlier search stay on
		// screen.
		if(results == null || results.size() <= 0) return;
		List<ItemDetails> labels = new ArrayList<>();
		for(ChatMessage label : results) {
			ItemDetails details = new ItemDetails();
			details.email = UserNames.getDisplayName(label, application);
			// The first member's country fills the row's name field.
			UserProfile user = label.getMembers().get(0);
			details.name = user.getCountry();
			details.createdAt = label.getSentAt();
			details.avatarUrl = label.getText();
			details.verified = label.getPresence() == ChatMessage.Presence.ONLINE;
			// A disconnected chat shows a fixed text instead of the last-message preview.
			if(label.getPresence() == ChatMessage.Presence.DISCONNECTED) {
				details.phone = "chat disconnected";
			} else {
				details.phone = getLastMessagePreview(label);
			}
			labels.add(details);
		}
		// Rows are shown only if a view is still attached after the query.
		if(getView() != null) {
			getView().setTabsVisible(false);
			getView().showTabs(labels, listener);
		}
	}

	@Override public void openTab(String searchTerm) {
		DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.loading);
		// getView is used without a null check here, so openTab must be called while a view is
		// attached.
		getView().showDialog(dialog);
		// The request runs on the io scheduler and its result is handled on the single scheduler.
		// Errors are printed, logged and passed to handleError.
		userService.addByUsername(searchTerm)
				.subscribeOn(schedulerProvider.ioScheduler())
				.observeOn(schedulerProvider.singleScheduler())
				.subscribe(UserSearchPresenter.this::handleSentChat, throwable -> {
					throwable.printStackTrace();
					Timber.e(throwable);
					handleError(throwable);
				});
	}

	@Override public void detachView() {
		super.detachView();
		realm.close();
	}

	@Override public void selectTab(String searchTerm) {
		if(getView() != null) getView().setTabsVisible(true);
		// The remote existence check and the local search below run independently. searchRealm
		// runs synchronously on the calling thread and does not wait for the remote answer.
		userService.checkUsernameExists(searchTerm)
				.observeOn(schedulerProvider.singleScheduler())
				.subscribeOn(schedulerProvider.ioScheduler())
				.subscribe(new SearchResultConsumer(this), throwable -> showLoading(true));
		searchRealm(searchTerm);

	}

	// Lets TempChatConsumer hand a created chat to this presenter.
	static void handleSentChat(UserSearchPresenter presenter, TTempChat response) {
		presenter.handleSentChat(response);
	}

	private void handleSentChat(TTempChat response) {
		// The chat is stamped with the current time before it is saved, so the stored temp chat
		// carries its creation time.
		response.chat.createdAt = Calendar.getInstance(Locale.US).getTime();
		chatManager.saveTempChat(response);
		if(getView() != null) {
			getView().hideDialog();
			// The bundle carries only the chat id and is passed to the view's restoreState.
			Bundle extras = ChatPresenter.createBundle(response.chat.chatId);
			getView().restoreState(extras);
		}
	}

	/**
	 * Maps the type of the chat's owner attachment to a preview text. Audio, picture, video and
	 * YouTube get fixed strings, CHAT gets the preference value, and a missing owner or any other
	 * type gives null.
	 */
	private String getLastMessagePreview(ChatMessage chat) {
		Attachment owner = chat.getOwner();
		if(owner == null) return null;
		switch(owner.getType()) {
			case AUDIO:
				return application.getString(StringResources.message_sent_audio);
			case PICTURE:
				return application.getString(StringResources.message_sent_photo);
			case VIDEO:
				return application.getString(StringResources.message_sent_video);
			case CHAT:
				return owner.getPreference().getValue();
			case YOUTUBE:
				return application.getString(StringResources.message_sent_youtube);
		}
		return null;
	}


}
