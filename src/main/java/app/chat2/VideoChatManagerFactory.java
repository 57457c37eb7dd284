/*
 * Dagger factory that builds a VideoChatManager from eight providers. Each get() reads every
 * provider at that moment and constructs a new manager. Each call therefore repeats the
 * constructor's side effects: RtcClient init, listener setup, and a new subscription to the direct
 * video call stream. create() is a static shortcut to the constructor.
 */
package app.chat2;

import android.app.Application;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.webrtc.RtcClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoChatManagerFactory implements Factory<VideoChatManager> {
	/**
	 * The providers are kept rather than their values, so nothing is fetched until get().
	 */
	private final Provider<Application> application;
	private final Provider<ApiService> apiService;
	private final Provider<ConnectionManager> connectionManager;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<RtcClient> rtcClient;
	private final Provider<HistoryRealmManager> historyRealmManager;
	private final Provider<PopupManager> popupManager;
	private final Provider<DirectVideoCallController> directVideoCallController;

	public VideoChatManagerFactory(Provider<Application> application,
	                               Provider<ApiService> apiService,
	                               Provider<ConnectionManager> connectionManager,
	                               Provider<SchedulerProvider> schedulerProvider,
	                               Provider<RtcClient> rtcClient,
	                               Provider<HistoryRealmManager> historyRealmManager,
	                               Provider<PopupManager> popupManager,
	                               Provider<DirectVideoCallController> directVideoCallController) {
		this.application = application;
		this.apiService = apiService;
		this.connectionManager = connectionManager;
		this.schedulerProvider = schedulerProvider;
		this.rtcClient = rtcClient;
		this.historyRealmManager = historyRealmManager;
		this.popupManager = popupManager;
		this.directVideoCallController = directVideoCallController;
	}

	/**
	 * Equivalent to the constructor, but typed as Factory so callers depend only on that
	 * interface.
	 */
	public static Factory<VideoChatManager> create(Provider<Application> application,
	                                           Provider<ApiService> apiService,
	                                           Provider<ConnectionManager> connectionManager,
	                                           Provider<SchedulerProvider> schedulerProvider,
	                                           Provider<RtcClient> rtcClient,
	                                           Provider<HistoryRealmManager> historyRealmManager,
	                                           Provider<PopupManager> popupManager,
	                                           Provider<DirectVideoCallController> directVideoCallController) {
		return new VideoChatManagerFactory(application,
				apiService,
				connectionManager,
				schedulerProvider, rtcClient,
				historyRealmManager,
				popupManager,
				directVideoCallController);
	}

	/**
	 * The argument order must match VideoChatManager's constructor. All eight types differ, so a
	 * swapped argument fails to compile.
	 */
	@Override public VideoChatManager get() {
		return new VideoChatManager(application.get(),
				apiService.get(),
				connectionManager.get(),
				schedulerProvider.get(),
				rtcClient.get(),
				historyRealmManager.get(),
				popupManager.get(),
				directVideoCallController.get());
	}
}
