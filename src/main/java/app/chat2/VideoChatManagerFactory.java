package app.chat2;

import android.app.Application;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.webrtc.RtcClient;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Each get() builds a new VideoChatManager, and nothing is cached. Every instance registers itself
 * with the RTC client and subscribes to the direct-call stream in its constructor, so calling
 * get() more than once gives several live managers.
 */
public final class VideoChatManagerFactory implements b_2<VideoChatManager> {
	private final a_2<Application> application;
	private final a_2<ApiService> apiService;
	private final a_2<ConnectionManager> connectionManager;
	private final a_2<SchedulerProvider> schedulerProvider;
	private final a_2<RtcClient> rtcClient;
	private final a_2<HistoryRealmManager> historyRealmManager;
	private final a_2<PopupManager> popupManager;
	private final a_2<DirectVideoCallController> directVideoCallController;

	public VideoChatManagerFactory(a_2<Application> application,
	                               a_2<ApiService> apiService,
	                               a_2<ConnectionManager> connectionManager,
	                               a_2<SchedulerProvider> schedulerProvider,
	                               a_2<RtcClient> rtcClient,
	                               a_2<HistoryRealmManager> historyRealmManager,
	                               a_2<PopupManager> popupManager,
	                               a_2<DirectVideoCallController> directVideoCallController) {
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
	 * Static entry point; it only wraps the providers given.
	 */
	public static b_2<VideoChatManager> create(a_2<Application> application,
	                                           a_2<ApiService> apiService,
	                                           a_2<ConnectionManager> connectionManager,
	                                           a_2<SchedulerProvider> schedulerProvider,
	                                           a_2<RtcClient> rtcClient,
	                                           a_2<HistoryRealmManager> historyRealmManager,
	                                           a_2<PopupManager> popupManager,
	                                           a_2<DirectVideoCallController> directVideoCallController) {
		return new VideoChatManagerFactory(application,
				apiService,
				connectionManager,
				schedulerProvider, rtcClient,
				historyRealmManager,
				popupManager,
				directVideoCallController);
	}

	/**
	 * Providers are resolved here rather than at construction, so each dependency is fetched when
	 * the manager is built.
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
