package app.chat.list;

import android.app.Application;
import android.os.Bundle;

import com.zaltevia.entity.socket.TTempChat;

import app.chat.ChatPresenter;
import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.db.Attachment;
import app.db.ChatMember;
import app.db.ChatMessage;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.Dialog2;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;
import app.mvp.feature.TabPresenter;
import app.mvp.feature.TabView;
import app.util.UserNames;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import n.a.b_2;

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
	private RealmResults<ChatMessage> results;
	private Realm realm;

	@Override public void attachView(TabView view) {
		super.attachView(view);
		realm = realmProvider.getRealmInstance();
	}

	private DetailsCallback listener = new DetailsCallback() {
		@Override public void onItemClick(String key) {
			if(getView() != null) getView().hideTabs();
		}

		@Override public void onItemSelected(String key) {
			if(getView() != null) getView().showLoading();
			Dialog2 dialog = new Dialog2(Dialog2.Kind.PROGRESS, StringResources.loading);
			getView().showDialog(dialog);
			userService.addByUsername(key)
					.b(schedulerProvider.ioScheduler())
					.a(schedulerProvider.singleScheduler())
					.a(UserSearchPresenter.this::handleSentChat, throwable -> showLoading(true));
		}

		@Override public void onItemDeleted(String key) {

		}
	};

	public UserSearchPresenter(ApiService userService, SchedulerProvider schedulerProvider, HistoryRealmManager realmProvider, ChatRepository chatManager, Application application) {
		this.userService = userService;
		this.schedulerProvider = schedulerProvider;
		this.realmProvider = realmProvider;
		this.chatManager = chatManager;
		this.application = application;
	}

	final void showLoading(boolean visible) {
		if(getView() != null) {
			getView().setTabsEnabled(visible);
		}
	}

	private void searchRealm(String searchTerm) {
		RealmQuery<ChatMessage> query = realm.where(ChatMessage.class);
		query.a("users.screenName", searchTerm, Case.INSENSITIVE);
		results = query.a();
		if(results == null || results.size() <= 0) return;
		List<ItemDetails> labels = new ArrayList<>();
		for(ChatMessage label : results) {
			ItemDetails details = new ItemDetails();
			details.email = UserNames.getDisplayName(label, application);
			ChatMember user = label.getMembers().get(0);
			details.name = user.getCountry();
			details.createdAt = label.getSentAt();
			details.avatarUrl = label.getText();
			details.verified = label.getPresence() == ChatMessage.Presence.ONLINE;
			if(label.getPresence() == ChatMessage.Presence.DISCONNECTED) {
				details.phone = "chat disconnected";
			} else {
				details.phone = getLastMessagePreview(label);
			}
			labels.add(details);
		}
		if(getView() != null) {
			getView().setTabsVisible(false);
			getView().showTabs(labels, listener);
		}
	}

	@Override public void openTab(String searchTerm) {
		Dialog2 dialog = new Dialog2(Dialog2.Kind.PROGRESS, StringResources.loading);
		getView().showDialog(dialog);
		userService.addByUsername(searchTerm)
				.b(schedulerProvider.ioScheduler())
				.a(schedulerProvider.singleScheduler())
				.a(UserSearchPresenter.this::handleSentChat, throwable -> {
					throwable.printStackTrace();
					b_2.c(throwable);
				});
	}

	@Override public void detachView() {
		super.detachView();
		realm.close();
	}

	@Override public void selectTab(String searchTerm) {
		if(getView() != null) getView().setTabsVisible(true);
		userService.checkUsernameExists(searchTerm)
				.a(schedulerProvider.singleScheduler())
				.b(schedulerProvider.ioScheduler())
				.a(this::handleSentChat, throwable -> showLoading(true));
		searchRealm(searchTerm);

	}

	private void handleSentChat(TTempChat response) {
		response.chat.createdAt = Calendar.getInstance(Locale.US).getTime();
		chatManager.saveTempChat(response);
		if(getView() != null) {
			getView().showLoading();
			Bundle extras = ChatPresenter.createBundle(response.chat.chatId);
			getView().restoreState(extras);
		}
	}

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
				return owner.getPreference().getText();
			case YOUTUBE:
				return application.getString(StringResources.message_sent_youtube);
		}
		return null;
	}


}
