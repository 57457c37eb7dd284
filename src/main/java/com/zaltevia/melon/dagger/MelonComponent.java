/*
 * Builds the app's object graph once per component. initialize wires every provider in dependency
 * order, wraps the stateful ones in DoubleCheck, and then builds the three members injectors for
 * the application and the two messaging services. Activity and fragment components are inner
 * classes made on request through the two builder providers. Each one reads the outer providers
 * when it is built, so every screen shares the same cached managers while getting its own
 * presenter providers. Callers set both modules on the Builder, build, and then inject. The
 * accessors and callFactory only read providers that initialize has already set.
 */
package com.zaltevia.melon.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import analytics.service.AnalyticsUploader;
import analytics.service.EventSource;

import app.analytics.Analytics;
import app.analytics.AnalyticsFactory;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsLoggerProvider;
import app.analytics.DeviceInfoProvider;
import app.analytics.DeviceInfoProviderFactory;
import app.analytics.ScreenHistory;
import app.analytics.ScreenHistoryProvider;
import app.chat.socket.ApiService;
import app.chat.socket.ApiUrlInterceptor;
import app.chat.socket.ApiUrlInterceptorFactory;
import app.chat.socket.AppPreferences;
import app.chat.socket.DataConverterFactory;
import app.chat.socket.ErrorHandlingCallAdapterFactory;
import app.chat.socket.HeaderInterceptor;
import app.chat.socket.HeaderInterceptorFactory;
import app.chat.socket.SocketConnection;
import app.chat.socket.SocketConnectionFactory;
import app.chat2.AdManager;
import app.chat2.AdManagerFactory;
import app.chat2.AppForegroundMonitor;
import app.chat2.AudioRouter;
import app.chat2.BillingManager;
import app.chat2.BillingManagerFactory;
import app.chat2.ChatRepository;
import app.chat2.ChatRepositoryProvider;
import app.chat2.ChatSocketManager;
import app.chat2.ChatSocketManagerFactory;
import app.chat2.DirectVideoCallController;
import app.chat2.DirectVideoCallControllerFactory;
import app.chat2.FacebookManager;
import app.chat2.FeaturedUsersManager;
import app.chat2.FeaturedUsersManagerFactory;
import app.chat2.HistoryRealmManager;
import app.chat2.HistoryRealmManagerFactory;
import app.chat2.MainSessionFactory;
import app.chat2.MessageHandler;
import app.chat2.MessageHandlerFactory;
import app.chat2.PermissionManager;
import app.chat2.PermissionManagerProvider;
import app.chat2.PhotoPartProvider;
import app.chat2.PhotoPartProviderFactory;
import app.chat2.PopupManager;
import app.chat2.PopupManagerFactory;
import app.chat2.StorageProvider;
import app.chat2.UserProfileHolder;
import app.chat2.UserProfileHolderFactory;
import app.chat2.UserProfileManager;
import app.chat2.UserProfileManagerFactory;
import app.chat2.VideoChatManager;
import app.chat2.VideoChatManagerFactory;
import app.di.ApiFactory;
import app.di.AppModule;
import app.di.ContextFactory;
import app.di.ExecutorFactory;
import app.di.InterceptorFactory;
import app.di.IsoDateAdapter;
import app.di.IsoDateAdapterFactory;
import app.di.NetworkModule;
import app.di.PreferencesFactory;
import app.di.ProvideAnalyticsFactory;
import app.di.ProvideApiHelperFactory;
import app.di.ProvideApiServiceFactory;
import app.di.ProvideAppConfigFactory;
import app.di.ProvideApplicationFactory;
import app.di.ProvideDateFormatFactory;
import app.di.ProvideEventClientFactory;
import app.di.ProvideFacebookFactory;
import app.di.ProvideGsonBuilderFactory;
import app.di.ProvideGsonFactory;
import app.di.ProvideJsonHelperFactory;
import app.di.ProvideOkHttpClientFactory;
import app.di.ProvideRetrofitFactory;
import app.di.ProvideSharedPreferencesFactory;
import app.di.RepositoryFactory;
import app.di.SchedulerProvider;
import app.di.ServiceFactory;
import app.feature.PrefsStore;
import app.feature.PrefsStoreFactory;
import app.mvp.ChatItem;
import app.net.ConnectionManager;
import app.webrtc.RtcClient;

import com.belvorix.android.facebook.Facebook;
import com.google.gson.Gson;
import com.zaltevia.melon.MelonApplication;
import com.zaltevia.melon.MelonApplication_MembersInjector;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.chat.ChatDetailsActivityMembersInjector;
import com.zaltevia.melon.chat.ConnectedFragment;
import com.zaltevia.melon.chat.ConnectedFragment_MembersInjector;
import com.zaltevia.melon.chat.ConnectingFragment;
import com.zaltevia.melon.chat.ConnectingFragment_MembersInjector;
import com.zaltevia.melon.chat.DirectCallFragment;
import com.zaltevia.melon.chat.DirectCallFragment_MembersInjector;
import com.zaltevia.melon.chat.GeoFilterFragment;
import com.zaltevia.melon.chat.GeoFilterFragment_MembersInjector;
import com.zaltevia.melon.chat.PhotoPreviewActivity;
import com.zaltevia.melon.chat.PhotoPreviewActivityMembersInjector;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.chat.VideoChatActivityMembersInjector;
import com.zaltevia.melon.chat.WaitingFragment;
import com.zaltevia.melon.chat.WaitingFragment_MembersInjector;
import com.zaltevia.melon.home.AcceptPrivacyActivity;
import com.zaltevia.melon.home.AcceptPrivacyActivityMembersInjector;
import com.zaltevia.melon.home.AuthFragment;
import com.zaltevia.melon.home.AuthFragmentMembersInjector;
import com.zaltevia.melon.home.DiscountPopupFragment;
import com.zaltevia.melon.home.DiscountPopupFragment_MembersInjector;
import com.zaltevia.melon.home.EmailAssociationActivity;
import com.zaltevia.melon.home.EmailAssociationActivity_MembersInjector;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.home.EntranceActivityMembersInjector;
import com.zaltevia.melon.home.FeaturedUsersFragment;
import com.zaltevia.melon.home.FeaturedUsersFragmentMembersInjector;
import com.zaltevia.melon.home.ForgotPasswordActivity;
import com.zaltevia.melon.home.ForgotPasswordActivityMembersInjector;
import com.zaltevia.melon.home.GenderPopupFragment;
import com.zaltevia.melon.home.GenderPopupFragmentMembersInjector;
import com.zaltevia.melon.home.GenderSelectionActivity;
import com.zaltevia.melon.home.GenderSelectionActivityMembersInjector;
import com.zaltevia.melon.home.HomeFragment;
import com.zaltevia.melon.home.HomeFragmentMembersInjector;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.home.MainActivityMembersInjector;
import com.zaltevia.melon.home.OnboardingFragment;
import com.zaltevia.melon.home.OnboardingFragmentMembersInjectorFactory;
import com.zaltevia.melon.home.ProfilePopupFragment;
import com.zaltevia.melon.home.ProfilePopupFragment_MembersInjector;
import com.zaltevia.melon.home.RatingsPopupFragment;
import com.zaltevia.melon.home.RatingsPopupFragmentMembersInjector;
import com.zaltevia.melon.home.SearchUserActivity;
import com.zaltevia.melon.home.SearchUserActivityMembersInjector;
import com.zaltevia.melon.home.SplashActivity;
import com.zaltevia.melon.home.SplashActivityMembersInjector;
import com.zaltevia.melon.home.SubscribeRegionFragment;
import com.zaltevia.melon.home.SubscribeRegionFragmentMembersInjector;
import com.zaltevia.melon.home.UserHistoryFragment;
import com.zaltevia.melon.home.UserHistoryFragmentMembersInjector;
import com.zaltevia.melon.notifications.FcmMessageService;
import com.zaltevia.melon.notifications.FcmMessageService_MembersInjector;
import com.zaltevia.melon.notifications.FcmTokenService;
import com.zaltevia.melon.notifications.FcmTokenService_MembersInjector;
import com.zaltevia.melon.profile.CoinsFragment;
import com.zaltevia.melon.profile.CoinsFragmentMembersInjector;
import com.zaltevia.melon.profile.EditProfileActivity;
import com.zaltevia.melon.profile.EditProfileActivity_MembersInjector;
import com.zaltevia.melon.profile.FacebookInviteActivity;
import com.zaltevia.melon.profile.FacebookInviteActivity_MembersInjector;
import com.zaltevia.melon.profile.ProfileActivity;
import com.zaltevia.melon.profile.ProfileActivity_MembersInjector;
import com.zaltevia.melon.profile.SettingsActivity;
import com.zaltevia.melon.profile.SettingsActivityMembersInjector;
import com.zaltevia.melon.profile.StoreActivity;
import com.zaltevia.melon.profile.StoreActivityMembersInjector;
import com.zaltevia.melon.profile.SubscriptionFragment;
import com.zaltevia.melon.profile.SubscriptionFragmentMembersInjector;
import com.zaltevia.melon.settings.FeedbackActivity;
import com.zaltevia.melon.settings.FeedbackActivityMembersInjector;
import com.zaltevia.melon.utils.CrashReportingTree;
import com.zaltevia.melon.utils.CrashReportingTreeFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Dagger component, written in the shape Dagger 2.11 generates (the build runs no
 * annotation processing): every binding comes from the project's own factories and members
 * injectors.
 *
 * <p>Scopes: the stateful app-wide objects (preferences store, schedulers, Gson, both OkHttp
 * clients, both Retrofits, the API service, analytics, the socket connection and all managers) are
 * cached once per component; presenters, interceptors, requests and the other small objects are
 * made anew on each get. There are two OkHttpClients (the base one, also returned by
 * {@link #callFactory()}, and the socket one without read timeout) and two Retrofits (the plain one
 * for the analytics uploader, and the API one with the API-URL interceptor, for {@link ApiService}).
 * Giving the analytics uploader the API Retrofit would be a cycle: Analytics needs the uploader and
 * the API-URL interceptor needs Analytics.
 *
 * <p>Beyond {@link AppComponent}, tests reach the app-wide objects through the accessors at the end
 * ({@code (MelonComponent) melonApplication.getComponent()}).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MelonComponent implements AppComponent {

    // Supplies the Application from AppModule. It is not wrapped in DoubleCheck, so each get goes
    // back to the module's factory.
    private Provider<Application> provideApplicationProvider;

    // Provider of the ChatItem bound from NetworkModule. It feeds the logging and header
    // interceptors, both Retrofits, device info, the socket, several managers, and the
    // edit-profile and deep-link wiring.
    private Provider<ChatItem> provideAppConfigProvider;

    // AppPreferences from NetworkModule, cached so that the header interceptor, device info, the
    // socket Request, the socket, the managers and the presenters share one instance.
    private Provider<AppPreferences> repositoryProvider;

    // SharedPreferences built from AppModule and the Application. It is unwrapped, so every get
    // calls through to its factory.
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    // The cached SchedulerProvider. The activity and fragment components alias it as schedulers
    // and pass it to most presenters and to several activities.
    private Provider<SchedulerProvider> provideGsonBuilderProvider;

    // DateFormat provider, not cached. It feeds the ISO date adapter and the edit-profile
    // presenter.
    private Provider<DateFormat> provideDateFormatProvider;

    private Provider<IsoDateAdapter> isoDateAdapterProvider;

    // The one Gson, built over the ISO date adapter. The converter, the error-handling call
    // adapter, the socket, the message handler, the crash tree and the FCM message service all
    // take it.
    private Provider<Gson> provideGsonProvider;

    // The cached RxJava2CallAdapterFactory. The plain Retrofit takes it directly, and the API
    // Retrofit reaches it through the error-handling call adapter factory built on it.
    private Provider<RxJava2CallAdapterFactory> executorProvider;

    // HttpLoggingInterceptor derived from the app config. Its only consumer here is the base
    // OkHttpClient.
    private Provider<HttpLoggingInterceptor> serviceProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    // The base OkHttpClient. A single instance is shared by callFactory, both Retrofits, and the
    // socket client built from it.
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    // The socket's OkHttpClient, made by ContextFactory from the base client provider and cached.
    // SocketConnection is its only consumer here.
    private Provider<OkHttpClient> contextProvider;

    // DataConverterFactory over the shared Gson. Both Retrofits install the same cached instance.
    private Provider<DataConverterFactory> provideJsonHelperProvider;

    // ErrorHandlingCallAdapterFactory built from the Rx call adapter and Gson. Only the API
    // Retrofit installs it.
    private Provider<ErrorHandlingCallAdapterFactory> provideApiHelperProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AnalyticsLogger> analyticsLoggerProvider;

    private Provider<ScreenHistory> screenHistoryProvider;

    private Provider<UserProfileHolder> userProfileHolderProvider;

    private Provider<DeviceInfoProvider> deviceInfoProvider;

    // EventSource made from NetworkModule and device info. Its only consumer here is the analytics
    // uploader.
    private Provider<EventSource> interceptorProvider;

    private Provider<AnalyticsUploader> provideEventClientProvider;

    private Provider<Analytics> analyticsProvider;

    // API-URL interceptor built from Analytics. It is unwrapped, and only the API Retrofit takes
    // it.
    private Provider<ApiUrlInterceptor> apiUrlInterceptorProvider;

    private Provider<Retrofit> apiProvider;

    private Provider<ApiService> provideApiServiceProvider;

    // Provider of the OkHttp Request that SocketConnection takes, built from config and
    // AppPreferences. It is not cached.
    private Provider<Request> preferencesProvider;

    private Provider<AppForegroundMonitor> appForegroundMonitorProvider;

    private Provider<SocketConnection> socketConnectionProvider;

    // A typed view of socketConnectionProvider. Every get returns the same cached
    // SocketConnection.
    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<HistoryRealmManager> historyRealmManagerProvider;

    private Provider<MessageHandler> messageHandlerProvider;

    private Provider<PopupManager> popupManagerProvider;

    private Provider<BillingManager> billingManagerProvider;

    private Provider<UserProfileManager> userProfileManagerProvider;

    private Provider<PhotoPartProvider> photoPartProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<DirectVideoCallController> directVideoCallControllerProvider;

    // Holds the cached RtcClient from AppModule. VideoChatManager is its only consumer in this
    // graph.
    private Provider<RtcClient> provideAnalyticsProvider;

    private Provider<VideoChatManager> videoChatManagerProvider;

    private Provider<ChatSocketManager> chatSocketManagerProvider;

    private Provider<AdManager> adManagerProvider;

    private Provider<FeaturedUsersManager> featuredUsersManagerProvider;

    private Provider<Facebook> provideFacebookProvider;

    private Provider<FacebookManager> facebookManagerProvider;

    // Taken from PermissionManagerProvider.getInstance rather than built from a factory here.
    // Activities and fragments that need permissions share it.
    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<PrefsStore> prefsStoreProvider;

    private Provider<AudioRouter> audioRouterProvider;

    private Provider<CrashReportingTree> crashReportingTreeProvider;

    // Hands out ActivityComponentBuilderImpl instances. MelonApplication receives it through its
    // members injector.
    private Provider<ActivityComponent.ActivityComponentBuilder> activityComponentBuilderProvider;

    // Hands out FragmentComponentBuilderImpl instances. Like the activity builder provider, it is
    // injected into MelonApplication.
    private Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

    // Built last in initialize because it takes providers from the whole graph.
    private MembersInjector<MelonApplication> melonApplicationMembersInjector;

    private MembersInjector<FcmMessageService> fcmMessageServiceMembersInjector;

    private MembersInjector<FcmTokenService> fcmTokenServiceMembersInjector;

    // Private: only Builder.build constructs the component, and only after both modules are
    // checked.
    private MelonComponent(Builder builder) {
        initialize(builder);
    }

    // Entry point of the graph. Set appModule and networkModule, then call build. build throws
    // IllegalStateException if either module is missing.
    public static AppComponent.AppComponentBuilder builder() {
        return new Builder();
    }

    // Each assignment passes the current values of earlier fields into a factory, which keeps
    // those references. A provider used above its own line would be captured as null, so this
    // order follows the dependency graph. Any new binding must go below everything it takes and
    // above everything that takes it.
    private void initialize(final Builder builder) {

        this.provideApplicationProvider = ProvideApplicationFactory.create(builder.appModule);

        this.provideAppConfigProvider = ProvideAppConfigFactory.create(builder.networkModule);

        // Cached, because the header interceptor, device info, the Request, the socket, the
        // managers and the presenters must all see one AppPreferences.
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.networkModule));

        this.provideSharedPreferencesProvider =
                ProvideSharedPreferencesFactory.create(builder.appModule, provideApplicationProvider);

        // Set this early because the socket, almost every manager, the audio router and both
        // sub-components take it.
        this.provideGsonBuilderProvider = DoubleCheck.provider(ProvideGsonBuilderFactory.create());

        this.provideDateFormatProvider = ProvideDateFormatFactory.create();

        // The date adapter must exist before Gson, which captures this provider.
        this.isoDateAdapterProvider = IsoDateAdapterFactory.create(provideDateFormatProvider);

        // Gson is cached while the DateFormat and adapter providers in front of it are not.
        this.provideGsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(isoDateAdapterProvider));

        this.executorProvider = DoubleCheck.provider(ExecutorFactory.create());

        // The logging interceptor depends only on config, so it can be built this early.
        this.serviceProvider = ServiceFactory.create(provideAppConfigProvider);

        // The header interceptor needs config and AppPreferences, so it comes after
        // repositoryProvider. It is unwrapped, and the base client is its only consumer.
        this.headerInterceptorProvider =
                HeaderInterceptorFactory.create(provideAppConfigProvider, repositoryProvider);

        // The base client needs both interceptors above. DoubleCheck makes callFactory, the socket
        // client and both Retrofits share one client.
        this.provideOkHttpClientProvider = DoubleCheck.provider(
                ProvideOkHttpClientFactory.create(serviceProvider, headerInterceptorProvider));

        // The socket client is built from the base client provider, so it must come after it.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(provideOkHttpClientProvider));

        // The converter needs the cached Gson. One instance goes to both Retrofits.
        this.provideJsonHelperProvider = DoubleCheck.provider(ProvideJsonHelperFactory.create(provideGsonProvider));

        // The error-handling call adapter combines the Rx call adapter factory with Gson. Only the
        // API Retrofit takes it.
        this.provideApiHelperProvider =
                DoubleCheck.provider(ProvideApiHelperFactory.create(executorProvider, provideGsonProvider));

        // The plain Retrofit is built before the analytics chain, because the uploader below takes
        // it.
        this.provideRetrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(
                provideOkHttpClientProvider, executorProvider, provideAppConfigProvider, provideJsonHelperProvider));

        // The analytics logger comes from a static provider and is not wrapped in DoubleCheck.
        this.analyticsLoggerProvider = AnalyticsLoggerProvider.provider();

        // Cached so that the uploader and Analytics share one ScreenHistory.
        this.screenHistoryProvider = DoubleCheck.provider(ScreenHistoryProvider.provider());

        // Cached so that device info and UserProfileManager hold the same UserProfileHolder.
        this.userProfileHolderProvider = DoubleCheck.provider(UserProfileHolderFactory.create());

        // Device info reads config, AppPreferences and the profile holder, all of which are set
        // above. The EventSource is built from it next.
        this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(
                provideAppConfigProvider, repositoryProvider, userProfileHolderProvider));

        // The EventSource takes NetworkModule and device info. It is unwrapped, and the uploader
        // is its only consumer.
        this.interceptorProvider = InterceptorFactory.create(builder.networkModule, deviceInfoProvider);

        // The uploader brings together the plain Retrofit, logger, screen history, event source
        // and Application. It is cached, so one uploader serves every Analytics call.
        this.provideEventClientProvider = DoubleCheck.provider(ProvideEventClientFactory.create(
                provideRetrofitProvider, analyticsLoggerProvider, screenHistoryProvider, interceptorProvider,
                provideApplicationProvider));

        // Analytics takes the Application, the uploader and the same cached ScreenHistory. It is
        // injected into every activity and fragment and into many presenters and managers.
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(
                provideApplicationProvider, provideEventClientProvider, screenHistoryProvider));

        // The API-URL interceptor can only be wired now, because it takes Analytics.
        this.apiUrlInterceptorProvider = ApiUrlInterceptorFactory.create(analyticsProvider);

        // The API Retrofit uses the same base client, config and converter as the plain one, plus
        // the error-handling call adapter and the API-URL interceptor.
        this.apiProvider = DoubleCheck.provider(ApiFactory.create(provideOkHttpClientProvider,
                provideApiHelperProvider, provideAppConfigProvider, apiUrlInterceptorProvider,
                provideJsonHelperProvider));

        // Every manager and presenter that takes ApiService goes through this one cached instance
        // built from the API Retrofit.
        this.provideApiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(apiProvider));

        // The socket's Request comes from config and AppPreferences and is unwrapped.
        this.preferencesProvider = PreferencesFactory.create(provideAppConfigProvider, repositoryProvider);

        // The foreground monitor is built by StorageProvider from the Application. It is cached so
        // the socket and the FCM message service share it.
        this.appForegroundMonitorProvider = DoubleCheck.provider(StorageProvider.create(provideApplicationProvider));

        // The socket takes AppPreferences, config, the socket client, Gson, the Request provider,
        // the foreground monitor and schedulers, so it must follow all of them. Every manager that
        // talks to the server is built below it.
        this.socketConnectionProvider = DoubleCheck.provider(SocketConnectionFactory.create(repositoryProvider,
                provideAppConfigProvider, contextProvider, provideGsonProvider, preferencesProvider,
                appForegroundMonitorProvider, provideGsonBuilderProvider));

        // The one SocketConnection serves every ConnectionManager request.
        this.connectionManagerProvider = (Provider) socketConnectionProvider;

        // The history manager needs only the Application. It is cached because the chat, call,
        // video and FCM code all share it.
        this.historyRealmManagerProvider =
                DoubleCheck.provider(HistoryRealmManagerFactory.create(provideApplicationProvider));

        // The message handler reaches the socket through connectionManagerProvider, so it must
        // follow the alias above.
        this.messageHandlerProvider = DoubleCheck.provider(MessageHandlerFactory.create(
                connectionManagerProvider, repositoryProvider, provideGsonProvider));

        // PopupManager comes before billing and every later manager, all of which take it.
        this.popupManagerProvider = DoubleCheck.provider(PopupManagerFactory.create(
                provideSharedPreferencesProvider, provideApiServiceProvider, provideGsonBuilderProvider,
                provideGsonProvider, provideAppConfigProvider, repositoryProvider));

        // BillingManager needs the popup manager and Analytics. UserProfileManager below takes it,
        // so the two must stay in this order.
        this.billingManagerProvider = DoubleCheck.provider(BillingManagerFactory.create(connectionManagerProvider,
                provideApplicationProvider, provideApiServiceProvider, provideGsonBuilderProvider,
                popupManagerProvider, provideSharedPreferencesProvider, analyticsProvider));

        // UserProfileManager brings together the socket, shared preferences, API, schedulers,
        // AppPreferences, history, billing, profile holder and message handler. Most managers and
        // presenters below take it.
        this.userProfileManagerProvider = DoubleCheck.provider(UserProfileManagerFactory.create(
                connectionManagerProvider, provideSharedPreferencesProvider, provideApiServiceProvider,
                provideGsonBuilderProvider, repositoryProvider, historyRealmManagerProvider,
                billingManagerProvider, userProfileHolderProvider, messageHandlerProvider));

        // PhotoPartProvider is unwrapped. The chat repository is its only consumer.
        this.photoPartProvider = PhotoPartProviderFactory.create(provideApplicationProvider, provideGsonBuilderProvider);

        // The chat repository needs UserProfileManager, the message handler, the photo-part
        // provider and PopupManager. Both the application and the FCM message service are injected
        // with it.
        this.chatRepositoryProvider = DoubleCheck.provider(ChatRepositoryProvider.create(connectionManagerProvider,
                historyRealmManagerProvider, provideApiServiceProvider, userProfileManagerProvider,
                provideGsonBuilderProvider, messageHandlerProvider, provideApplicationProvider, photoPartProvider,
                popupManagerProvider));

        // The direct-call controller comes after UserProfileManager. VideoChatManager takes it,
        // and so do the members injectors of the activity presenters.
        this.directVideoCallControllerProvider = DoubleCheck.provider(DirectVideoCallControllerFactory.create(
                connectionManagerProvider, provideGsonBuilderProvider, historyRealmManagerProvider,
                provideApiServiceProvider, userProfileManagerProvider));

        this.provideAnalyticsProvider = DoubleCheck.provider(ProvideAnalyticsFactory.create(builder.appModule));

        // VideoChatManager needs the RtcClient, PopupManager and the direct-call controller, so it
        // comes after all three.
        this.videoChatManagerProvider = DoubleCheck.provider(VideoChatManagerFactory.create(provideApplicationProvider,
                provideApiServiceProvider, connectionManagerProvider, provideGsonBuilderProvider,
                provideAnalyticsProvider, historyRealmManagerProvider, popupManagerProvider,
                directVideoCallControllerProvider));

        // ChatSocketManager needs VideoChatManager and therefore comes after it.
        this.chatSocketManagerProvider = DoubleCheck.provider(ChatSocketManagerFactory.create(
                connectionManagerProvider, videoChatManagerProvider, provideGsonBuilderProvider));

        // AdManager takes the Application, PopupManager, Analytics and schedulers. It is cached
        // and shared by the application, the video-chat presenter and the chat list presenter.
        this.adManagerProvider = DoubleCheck.provider(AdManagerFactory.create(provideApplicationProvider,
                popupManagerProvider, analyticsProvider, provideGsonBuilderProvider));

        // The featured-users manager needs UserProfileManager. Three fragment presenters and the
        // chat list presenter share it.
        this.featuredUsersManagerProvider = DoubleCheck.provider(FeaturedUsersManagerFactory.create(
                provideApiServiceProvider, provideGsonBuilderProvider, popupManagerProvider,
                provideSharedPreferencesProvider, userProfileManagerProvider));

        // Facebook comes from AppModule and is cached. FacebookManager and three activity
        // presenters share it.
        this.provideFacebookProvider = DoubleCheck.provider(
                ProvideFacebookFactory.create(builder.appModule, provideApplicationProvider, repositoryProvider));

        // FacebookManager is built by MainSessionFactory and cached. The onboarding presenter
        // takes it.
        this.facebookManagerProvider = DoubleCheck.provider(MainSessionFactory.create(provideFacebookProvider,
                analyticsProvider, provideGsonBuilderProvider, provideApiServiceProvider, repositoryProvider,
                userProfileManagerProvider, connectionManagerProvider, popupManagerProvider));

        this.permissionManagerProvider = PermissionManagerProvider.getInstance();

        // PrefsStore wraps SharedPreferences and is unwrapped. ChatDetailsActivity is its only
        // consumer.
        this.prefsStoreProvider = PrefsStoreFactory.create(provideSharedPreferencesProvider);

        // AudioRouter has no factory of its own: built from its constructor, once.
        this.audioRouterProvider = DoubleCheck.provider(
                () -> new AudioRouter(provideApplicationProvider.get(), provideGsonBuilderProvider.get()));

        // The crash-reporting tree gets a noOp members injector and Gson. It is unwrapped and
        // handed to MelonApplication.
        this.crashReportingTreeProvider =
                CrashReportingTreeFactory.create(MembersInjectors.<CrashReportingTree>noOp(), provideGsonProvider);

        // The builder providers receive this component so that the builders they make can reach
        // the outer providers.
        this.activityComponentBuilderProvider = new ActivityComponentBuilderProvider(this);

        this.fragmentComponentBuilderProvider = new FragmentComponentBuilderProvider(this);

        // The application injector is built last because it takes providers from across the graph,
        // including both builder providers.
        this.melonApplicationMembersInjector = MelonApplication_MembersInjector.create(
                activityComponentBuilderProvider, fragmentComponentBuilderProvider, connectionManagerProvider,
                chatRepositoryProvider, messageHandlerProvider, chatSocketManagerProvider,
                historyRealmManagerProvider, userProfileManagerProvider, repositoryProvider, billingManagerProvider,
                popupManagerProvider, adManagerProvider, crashReportingTreeProvider);

        // The FCM message service is injected with the foreground monitor, history, Gson, chat
        // repository, AppPreferences, UserProfileManager and PopupManager.
        this.fcmMessageServiceMembersInjector = FcmMessageService_MembersInjector.create(appForegroundMonitorProvider,
                historyRealmManagerProvider, provideGsonProvider, chatRepositoryProvider, repositoryProvider,
                userProfileManagerProvider, popupManagerProvider);

        // The token service needs only UserProfileManager.
        this.fcmTokenServiceMembersInjector = FcmTokenService_MembersInjector.create(userProfileManagerProvider);
    }

    @Override
    public void inject(FcmMessageService service) {
        // Fills the service's injected fields from the providers set in initialize. Call it only
        // after build.
        fcmMessageServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(FcmTokenService service) {
        fcmTokenServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(MelonApplication application) {
        // Injects the application, including both sub-component builder providers, which
        // activities and fragments later use.
        melonApplicationMembersInjector.injectMembers(application);
    }

    @Override
    public OkHttpClient callFactory() {
        // Returns the cached base client, so calls made through it go through the same
        // interceptors as both Retrofits.
        return provideOkHttpClientProvider.get();
    }

    // App-wide objects, for tests

    public AppPreferences appPreferences() {
        // Cached, so every call returns the same AppPreferences.
        return repositoryProvider.get();
    }

    public SharedPreferences sharedPreferences() {
        // Not cached here. Each call asks the SharedPreferences factory again.
        return provideSharedPreferencesProvider.get();
    }

    public ApiService apiService() {
        // Returns the one ApiService built from the API Retrofit, the same instance that managers
        // and presenters hold.
        return provideApiServiceProvider.get();
    }

    public Analytics analytics() {
        return analyticsProvider.get();
    }

    public ConnectionManager connectionManager() {
        // Returns the cached SocketConnection through the raw alias, typed as ConnectionManager.
        return connectionManagerProvider.get();
    }

    public HistoryRealmManager historyRealmManager() {
        return historyRealmManagerProvider.get();
    }

    public MessageHandler messageHandler() {
        return messageHandlerProvider.get();
    }

    public PopupManager popupManager() {
        return popupManagerProvider.get();
    }

    public BillingManager billingManager() {
        // Returns the same BillingManager that UserProfileManager and the presenters were given.
        return billingManagerProvider.get();
    }

    public UserProfileManager userProfileManager() {
        return userProfileManagerProvider.get();
    }

    public ChatRepository chatRepository() {
        return chatRepositoryProvider.get();
    }

    public DirectVideoCallController directVideoCallController() {
        return directVideoCallControllerProvider.get();
    }

    public VideoChatManager videoChatManager() {
        return videoChatManagerProvider.get();
    }

    public ChatSocketManager chatSocketManager() {
        return chatSocketManagerProvider.get();
    }

    public AdManager adManager() {
        return adManagerProvider.get();
    }

    public FeaturedUsersManager featuredUsersManager() {
        return featuredUsersManagerProvider.get();
    }

    public Facebook facebook() {
        // Returns the cached Facebook instance that FacebookManager and the presenters share.
        return provideFacebookProvider.get();
    }

    public FacebookManager facebookManager() {
        return facebookManagerProvider.get();
    }

    // Collects the two modules. Each build makes a new component with its own fresh set of cached
    // objects.
    private static final class Builder implements AppComponent.AppComponentBuilder {

        private AppModule appModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        @Override
        public AppComponent build() {
            // The checks run in order, so if both modules are missing the message names AppModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new MelonComponent(this);
        }

        @Override
        public AppComponent.AppComponentBuilder appModule(AppModule appModule) {
            // checkNotNull rejects null here, so a null module fails at the setter rather than at
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public AppComponent.AppComponentBuilder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }

    /**
     * Made by ActivityComponentBuilderProvider, one per request.
     */
    final class ActivityComponentBuilderImpl implements ActivityComponent.ActivityComponentBuilder {

        ActivityComponentBuilderImpl() {
        }

        @Override
        public ActivityComponent build() {
            // Each build returns a new ActivityComponentImpl with its own presenter providers,
            // reusing the outer cached managers.
            return new ActivityComponentImpl();
        }
    }

    /**
     * One per activity (kept across configuration changes in ComponentViewModel). Presenters are
     * unscoped: each injection makes a new one. RxPresenter-based presenters get their
     * DirectVideoCallController and SchedulerProvider through their members injector.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        private Provider<app.chat.list.SignupPresenter> signupPresenterProvider;

        private Provider<app.chat.list.DeepLinkPresenter> deepLinkPresenterProvider;

        private Provider<app.chat.list.ChatMainPresenter> chatMainPresenterProvider;

        private Provider<app.chat.list.PrivacyConsentPresenter> privacyConsentPresenterProvider;

        private Provider<app.invite.ui.TabPositionPresenter> tabPositionPresenterProvider;

        private Provider<app.invite.ui.LogoutPresenter> logoutPresenterProvider;

        private Provider<app.invite.ui.RequestStatusPresenter> requestStatusPresenterProvider;

        private Provider<app.chat.ChatPresenter> chatPresenterProvider;

        private Provider<app.chat.PhotoPreviewPresenter> photoPreviewPresenterProvider;

        private Provider<app.chat.VideoChatPresenter> videoChatPresenterProvider;

        private Provider<app.chat.list.LoginPresenter> loginPresenterProvider;

        private Provider<app.chat.presenter.ChatPresenter> feedbackPresenterProvider;

        private Provider<app.invite.ui.ProfilePresenter> profilePresenterProvider;

        private Provider<app.chat.list.UserSearchPresenter> userSearchPresenterProvider;

        private Provider<app.chat.list.ForgotPasswordPresenter> forgotPasswordPresenterProvider;

        private Provider<app.chat.list.VideoChatPresenter> genderSelectionPresenterProvider;

        private Provider<app.invite.ui.FriendInvitePresenter> friendInvitePresenterProvider;

        private MembersInjector<EntranceActivity> entranceActivityMembersInjector;

        private MembersInjector<SplashActivity> splashActivityMembersInjector;

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MembersInjector<AcceptPrivacyActivity> acceptPrivacyActivityMembersInjector;

        private MembersInjector<StoreActivity> storeActivityMembersInjector;

        private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

        private MembersInjector<ProfileActivity> profileActivityMembersInjector;

        private MembersInjector<ChatDetailsActivity> chatDetailsActivityMembersInjector;

        private MembersInjector<PhotoPreviewActivity> photoPreviewActivityMembersInjector;

        private MembersInjector<VideoChatActivity> videoChatActivityMembersInjector;

        private MembersInjector<EmailAssociationActivity> emailAssociationActivityMembersInjector;

        private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

        private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

        private MembersInjector<SearchUserActivity> searchUserActivityMembersInjector;

        private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

        private MembersInjector<GenderSelectionActivity> genderSelectionActivityMembersInjector;

        private MembersInjector<FacebookInviteActivity> facebookInviteActivityMembersInjector;

        private ActivityComponentImpl() {
            initialize();
        }

        /**
         * Reads the outer component's fields, so it must run after the outer initialize.
         * Presenters are wired first because the activity injectors below take their providers.
         */
        private void initialize() {
            // Local aliases of the outer cached controller and schedulers. Every RxPresenter
            // members injector below gets this pair.
            Provider<DirectVideoCallController> dvcc = directVideoCallControllerProvider;
            Provider<SchedulerProvider> schedulers = provideGsonBuilderProvider;

            // SignupPresenter takes only members injection. It is served to EntranceActivity.
            this.signupPresenterProvider = app.chat.list.SignupPresenterFactory.create(
                    app.chat.list.OnBoardingMembersInjector.create(dvcc, schedulers));

            this.deepLinkPresenterProvider = app.chat.list.DeepLinkPresenterFactory.create(
                    app.chat.list.DeepLinkPresenterMembersInjector.create(dvcc, schedulers), repositoryProvider,
                    userProfileManagerProvider, schedulers, connectionManagerProvider, provideAppConfigProvider,
                    provideApplicationProvider);

            // ChatMainPresenter is built by NoticeFactory with NoticeMembersInjector. MainActivity
            // gets it.
            this.chatMainPresenterProvider = app.chat.list.NoticeFactory.create(
                    app.chat.list.NoticeMembersInjector.create(dvcc, schedulers), userProfileManagerProvider,
                    schedulers, billingManagerProvider, connectionManagerProvider, popupManagerProvider);

            // With a noOp injector, this presenter receives no controller or schedulers, only
            // AppPreferences.
            this.privacyConsentPresenterProvider = app.chat.list.PrivacyConsentPresenterFactory.create(
                    MembersInjectors.<app.chat.list.PrivacyConsentPresenter>noOp(), repositoryProvider);

            this.tabPositionPresenterProvider = app.invite.ui.TabPositionPresenterFactory.create(
                    app.invite.ui.TabPositionPresenterMembersInjector.create(dvcc, schedulers));

            this.logoutPresenterProvider = app.invite.ui.LogoutPresenterFactory.create(
                    app.invite.ui.LogoutPresenterMembersInjector.create(dvcc, schedulers), userProfileManagerProvider,
                    provideFacebookProvider, schedulers, chatRepositoryProvider);

            this.requestStatusPresenterProvider = app.invite.ui.RequestStatusPresenterFactory.create(
                    app.invite.ui.RequestStatusPresenterMembersInjector.create(dvcc, schedulers),
                    userProfileManagerProvider, schedulers, billingManagerProvider);

            // app.chat.ChatPresenter goes to ChatDetailsActivity. It differs from
            // app.chat.presenter.ChatPresenter below.
            this.chatPresenterProvider = app.chat.ChatPresenterFactory.create(
                    app.chat.ChatPresenterInjector.create(dvcc, schedulers), chatRepositoryProvider,
                    historyRealmManagerProvider, schedulers, provideApplicationProvider, provideApiServiceProvider,
                    userProfileManagerProvider, analyticsProvider, popupManagerProvider);

            this.photoPreviewPresenterProvider = app.chat.PhotoPreviewPresenterFactory.create(
                    app.chat.PhotoPreviewInjector.create(dvcc, schedulers));

            // Among the activity presenters, VideoChatPresenter takes the widest set of
            // dependencies, and it is the only one that takes AudioRouter and AdManager.
            this.videoChatPresenterProvider = app.chat.VideoChatPresenter_Factory.create(
                    app.chat.VideoChatPresenter_MembersInjector.create(dvcc, schedulers), videoChatManagerProvider,
                    provideApiServiceProvider, connectionManagerProvider, schedulers, provideApplicationProvider,
                    billingManagerProvider, analyticsProvider, chatSocketManagerProvider, audioRouterProvider,
                    popupManagerProvider, provideSharedPreferencesProvider, chatRepositoryProvider, adManagerProvider);

            this.loginPresenterProvider = app.chat.list.LoginPresenterFactory.create(
                    app.chat.list.LoginMembersInjector.create(dvcc, schedulers), provideApiServiceProvider);

            // Holds app.chat.presenter.ChatPresenter, which is served to FeedbackActivity.
            this.feedbackPresenterProvider = app.chat.presenter.ChatPresenter_Factory.create(
                    app.chat.presenter.ChatPresenter_MembersInjector.create(dvcc, schedulers),
                    provideApiServiceProvider, schedulers, userProfileManagerProvider);

            // app.invite.ui.ProfilePresenter goes to EditProfileActivity. It also takes the
            // unwrapped DateFormat provider.
            this.profilePresenterProvider = app.invite.ui.ProfilePresenterFactory.create(
                    app.invite.ui.ProfilePresenterMembersInjector.create(dvcc, schedulers), userProfileManagerProvider,
                    provideApiServiceProvider, schedulers, provideApplicationProvider, provideDateFormatProvider,
                    analyticsProvider, billingManagerProvider, provideFacebookProvider, popupManagerProvider);

            this.userSearchPresenterProvider = app.chat.list.UserSearchPresenterFactory.create(
                    app.chat.list.UserSearchPresenterMembersInjector.create(dvcc, schedulers),
                    provideApiServiceProvider, schedulers, historyRealmManagerProvider, chatRepositoryProvider,
                    provideApplicationProvider);

            // ForgotPasswordPresenter gets a noOp injector, so it takes no controller through
            // members injection.
            this.forgotPasswordPresenterProvider = app.chat.list.ForgotPasswordPresenterFactory.create(
                    MembersInjectors.<app.chat.list.ForgotPasswordPresenter>noOp(), provideApiServiceProvider,
                    schedulers);

            // Holds app.chat.list.VideoChatPresenter, which is served to GenderSelectionActivity.
            this.genderSelectionPresenterProvider = app.chat.list.VideoChatPresenterFactory.create(
                    app.chat.list.VideoChatPresenterMembersInjector.create(dvcc, schedulers), billingManagerProvider,
                    popupManagerProvider, connectionManagerProvider);

            this.friendInvitePresenterProvider = app.invite.ui.FriendInvitePresenterFactory.create(
                    app.invite.ui.FriendInvitePresenterMembersInjector.create(dvcc, schedulers),
                    provideFacebookProvider, schedulers, analyticsProvider);

            // The raw cast lets a concrete presenter provider fill the injector's presenter
            // parameter. The compiler does not check this, so each presenter must be paired with
            // its activity by hand.
            this.entranceActivityMembersInjector = EntranceActivityMembersInjector.create(
                    analyticsProvider, (Provider) signupPresenterProvider);

            this.splashActivityMembersInjector = SplashActivityMembersInjector.create(
                    analyticsProvider, (Provider) deepLinkPresenterProvider, popupManagerProvider);

            this.mainActivityMembersInjector = MainActivityMembersInjector.create(
                    analyticsProvider, (Provider) chatMainPresenterProvider, popupManagerProvider,
                    permissionManagerProvider);

            this.acceptPrivacyActivityMembersInjector = AcceptPrivacyActivityMembersInjector.create(
                    analyticsProvider, (Provider) privacyConsentPresenterProvider);

            this.storeActivityMembersInjector = StoreActivityMembersInjector.create(
                    analyticsProvider, (Provider) tabPositionPresenterProvider);

            this.settingsActivityMembersInjector = SettingsActivityMembersInjector.create(
                    analyticsProvider, (Provider) logoutPresenterProvider);

            this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(
                    analyticsProvider, (Provider) requestStatusPresenterProvider);

            // ChatDetailsActivity also gets the permission manager, schedulers and PrefsStore.
            this.chatDetailsActivityMembersInjector = ChatDetailsActivityMembersInjector.create(
                    analyticsProvider, (Provider) chatPresenterProvider, permissionManagerProvider, schedulers,
                    prefsStoreProvider);

            this.photoPreviewActivityMembersInjector = PhotoPreviewActivityMembersInjector.create(
                    analyticsProvider, (Provider) photoPreviewPresenterProvider);

            // VideoChatActivity also gets PopupManager, SharedPreferences, the permission manager
            // and schedulers.
            this.videoChatActivityMembersInjector = VideoChatActivityMembersInjector.create(
                    analyticsProvider, (Provider) videoChatPresenterProvider, popupManagerProvider,
                    provideSharedPreferencesProvider, permissionManagerProvider, schedulers);

            this.emailAssociationActivityMembersInjector = EmailAssociationActivity_MembersInjector.create(
                    analyticsProvider, (Provider) loginPresenterProvider, userProfileManagerProvider);

            this.feedbackActivityMembersInjector = FeedbackActivityMembersInjector.create(
                    analyticsProvider, (Provider) feedbackPresenterProvider);

            // EditProfileActivity also gets the permission manager, schedulers, PopupManager and
            // the app config.
            this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(
                    analyticsProvider, (Provider) profilePresenterProvider, permissionManagerProvider, schedulers,
                    popupManagerProvider, provideAppConfigProvider);

            this.searchUserActivityMembersInjector = SearchUserActivityMembersInjector.create(
                    analyticsProvider, (Provider) userSearchPresenterProvider);

            this.forgotPasswordActivityMembersInjector = ForgotPasswordActivityMembersInjector.create(
                    analyticsProvider, (Provider) forgotPasswordPresenterProvider);

            this.genderSelectionActivityMembersInjector = GenderSelectionActivityMembersInjector.create(
                    analyticsProvider, (Provider) genderSelectionPresenterProvider);

            this.facebookInviteActivityMembersInjector = FacebookInviteActivity_MembersInjector.create(
                    analyticsProvider, (Provider) friendInvitePresenterProvider);
        }

        /**
         * Each inject below fills the activity's fields from the injector wired in initialize.
         * Every activity gets Analytics plus its presenter provider.
         */
        @Override
        public void inject(EntranceActivity entranceActivity) {
            entranceActivityMembersInjector.injectMembers(entranceActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            splashActivityMembersInjector.injectMembers(splashActivity);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            mainActivityMembersInjector.injectMembers(mainActivity);
        }

        @Override
        public void inject(AcceptPrivacyActivity acceptPrivacyActivity) {
            acceptPrivacyActivityMembersInjector.injectMembers(acceptPrivacyActivity);
        }

        @Override
        public void inject(StoreActivity storeActivity) {
            storeActivityMembersInjector.injectMembers(storeActivity);
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            settingsActivityMembersInjector.injectMembers(settingsActivity);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            profileActivityMembersInjector.injectMembers(profileActivity);
        }

        @Override
        public void inject(ChatDetailsActivity chatDetailsActivity) {
            chatDetailsActivityMembersInjector.injectMembers(chatDetailsActivity);
        }

        @Override
        public void inject(PhotoPreviewActivity photoPreviewActivity) {
            photoPreviewActivityMembersInjector.injectMembers(photoPreviewActivity);
        }

        @Override
        public void inject(VideoChatActivity videoChatActivity) {
            videoChatActivityMembersInjector.injectMembers(videoChatActivity);
        }

        @Override
        public void inject(EmailAssociationActivity emailAssociationActivity) {
            emailAssociationActivityMembersInjector.injectMembers(emailAssociationActivity);
        }

        @Override
        public void inject(FeedbackActivity feedbackActivity) {
            feedbackActivityMembersInjector.injectMembers(feedbackActivity);
        }

        @Override
        public void inject(EditProfileActivity editProfileActivity) {
            editProfileActivityMembersInjector.injectMembers(editProfileActivity);
        }

        @Override
        public void inject(SearchUserActivity searchUserActivity) {
            searchUserActivityMembersInjector.injectMembers(searchUserActivity);
        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
            forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
        }

        @Override
        public void inject(GenderSelectionActivity genderSelectionActivity) {
            genderSelectionActivityMembersInjector.injectMembers(genderSelectionActivity);
        }

        @Override
        public void inject(FacebookInviteActivity facebookInviteActivity) {
            facebookInviteActivityMembersInjector.injectMembers(facebookInviteActivity);
        }
    }

    /**
     * Made by FragmentComponentBuilderProvider, one per request.
     */
    final class FragmentComponentBuilderImpl implements FragmentComponent.FragmentComponentBuilder {

        FragmentComponentBuilderImpl() {
        }

        @Override
        public FragmentComponent build() {
            // Each build returns a new FragmentComponentImpl with its own presenter providers over
            // the outer cached managers.
            return new FragmentComponentImpl();
        }
    }

    /**
     * One per fragment (kept across configuration changes in ComponentViewModel). The fragment
     * presenters derive from app.feature.BasePresenter and take no members injection.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

        private Provider<app.chat.list.LoginPresenter2> loginPresenter2Provider;

        private Provider<app.chat.list.OnBoardingPresenter> onBoardingPresenterProvider;

        private Provider<app.chat.list.ChatListPresenter2> chatListPresenter2Provider;

        private Provider<app.chat.list.FeaturedChatPresenter> featuredChatPresenterProvider;

        private Provider<app.chat.list.HistoryChatPresenter> historyChatPresenterProvider;

        private Provider<app.chat.list.RegionPopupPresenter> regionPopupPresenterProvider;

        private Provider<app.chat.list.UserHistoryPresenter> userHistoryPresenterProvider;

        private Provider<app.chat.ProfilePresenter> profilePresenterProvider;

        private Provider<app.chat.CallPresenter> callPresenterProvider;

        private Provider<app.chat.ChatPresenter2> chatPresenter2Provider;

        private Provider<app.chat.QueuePresenter> queuePresenterProvider;

        private Provider<app.chat.list.RegionPreferencesPresenter> regionPreferencesPresenterProvider;

        private Provider<app.invite.ui.CoinsPresenter> coinsPresenterProvider;

        private Provider<app.invite.ui.SubscriptionPopupPresenter> subscriptionPopupPresenterProvider;

        private Provider<app.chat.list.RatingPopupPresenter> ratingPopupPresenterProvider;

        private Provider<app.chat.list.DiscountPresenter> discountPresenterProvider;

        private Provider<app.chat.list.ChatConnectPresenter> chatConnectPresenterProvider;

        private MembersInjector<AuthFragment> authFragmentMembersInjector;

        private MembersInjector<OnboardingFragment> onboardingFragmentMembersInjector;

        private MembersInjector<HomeFragment> homeFragmentMembersInjector;

        private MembersInjector<FeaturedUsersFragment> featuredUsersFragmentMembersInjector;

        private MembersInjector<ProfilePopupFragment> profilePopupFragmentMembersInjector;

        private MembersInjector<SubscribeRegionFragment> subscribeRegionFragmentMembersInjector;

        private MembersInjector<UserHistoryFragment> userHistoryFragmentMembersInjector;

        private MembersInjector<ConnectingFragment> connectingFragmentMembersInjector;

        private MembersInjector<ConnectedFragment> connectedFragmentMembersInjector;

        private MembersInjector<DirectCallFragment> directCallFragmentMembersInjector;

        private MembersInjector<WaitingFragment> waitingFragmentMembersInjector;

        private MembersInjector<GeoFilterFragment> geoFilterFragmentMembersInjector;

        private MembersInjector<CoinsFragment> coinsFragmentMembersInjector;

        private MembersInjector<SubscriptionFragment> subscriptionFragmentMembersInjector;

        private MembersInjector<RatingsPopupFragment> ratingsPopupFragmentMembersInjector;

        private MembersInjector<DiscountPopupFragment> discountPopupFragmentMembersInjector;

        private MembersInjector<GenderPopupFragment> genderPopupFragmentMembersInjector;

        private FragmentComponentImpl() {
            initialize();
        }

        /**
         * Fragment presenters get noOp injectors, so unlike the activity ones, none receives the
         * direct-call controller.
         */
        private void initialize() {
            Provider<SchedulerProvider> schedulers = provideGsonBuilderProvider;

            this.loginPresenter2Provider = app.chat.list.LoginPresenter2Factory.create(
                    MembersInjectors.<app.chat.list.LoginPresenter2>noOp(), provideApiServiceProvider, schedulers,
                    repositoryProvider, userProfileManagerProvider, connectionManagerProvider);

            this.onBoardingPresenterProvider = app.chat.list.OnBoardingPresenterFactory.create(
                    MembersInjectors.<app.chat.list.OnBoardingPresenter>noOp(), schedulers, analyticsProvider,
                    facebookManagerProvider, popupManagerProvider);

            // ChatListPresenter2 takes the most dependencies in this component, including
            // AdManager and the featured-users manager.
            this.chatListPresenter2Provider = app.chat.list.ChatListPresenterFactory2.create(
                    MembersInjectors.<app.chat.list.ChatListPresenter2>noOp(), historyRealmManagerProvider,
                    provideApplicationProvider, connectionManagerProvider, schedulers, featuredUsersManagerProvider,
                    popupManagerProvider, analyticsProvider, adManagerProvider, userProfileManagerProvider);

            this.featuredChatPresenterProvider = app.chat.list.FeaturedChatPresenterFactory.create(
                    MembersInjectors.<app.chat.list.FeaturedChatPresenter>noOp(), provideApiServiceProvider,
                    schedulers, billingManagerProvider, popupManagerProvider, chatRepositoryProvider,
                    featuredUsersManagerProvider, analyticsProvider);

            this.historyChatPresenterProvider = app.chat.list.HistoryChatPresenterFactory.create(
                    MembersInjectors.<app.chat.list.HistoryChatPresenter>noOp(), historyRealmManagerProvider,
                    featuredUsersManagerProvider, popupManagerProvider, billingManagerProvider,
                    provideApiServiceProvider, schedulers, analyticsProvider, chatRepositoryProvider);

            this.regionPopupPresenterProvider = app.chat.list.RegionPopupPresenterFactory.create(
                    MembersInjectors.<app.chat.list.RegionPopupPresenter>noOp(), popupManagerProvider,
                    billingManagerProvider);

            this.userHistoryPresenterProvider = app.chat.list.UserHistoryPresenterFactory.create(
                    MembersInjectors.<app.chat.list.UserHistoryPresenter>noOp(), provideApiServiceProvider,
                    schedulers, billingManagerProvider, popupManagerProvider, chatRepositoryProvider,
                    historyRealmManagerProvider, analyticsProvider);

            // app.chat.ProfilePresenter needs only the history manager. ConnectingFragment gets
            // it.
            this.profilePresenterProvider = app.chat.ProfilePresenterFactory.create(
                    MembersInjectors.<app.chat.ProfilePresenter>noOp(), historyRealmManagerProvider);

            // CallPresenter goes to ConnectedFragment and is the only fragment presenter that
            // takes ChatSocketManager.
            this.callPresenterProvider = app.chat.CallPresenterFactory.create(
                    MembersInjectors.<app.chat.CallPresenter>noOp(), historyRealmManagerProvider,
                    provideApiServiceProvider, schedulers, chatSocketManagerProvider, analyticsProvider,
                    userProfileManagerProvider, chatRepositoryProvider, popupManagerProvider);

            this.chatPresenter2Provider = app.chat.ChatPresenterFactory2.create(
                    MembersInjectors.<app.chat.ChatPresenter2>noOp(), historyRealmManagerProvider);

            this.queuePresenterProvider = app.chat.QueuePresenter_Factory.create(
                    MembersInjectors.<app.chat.QueuePresenter>noOp(), userProfileManagerProvider, schedulers);

            this.regionPreferencesPresenterProvider = app.chat.list.RegionPreferencesPresenterFactory.create(
                    MembersInjectors.<app.chat.list.RegionPreferencesPresenter>noOp(), popupManagerProvider,
                    schedulers, billingManagerProvider, analyticsProvider);

            this.coinsPresenterProvider = app.invite.ui.CoinsPresenterFactory.create(
                    MembersInjectors.<app.invite.ui.CoinsPresenter>noOp(), billingManagerProvider, schedulers,
                    analyticsProvider);

            this.subscriptionPopupPresenterProvider = app.invite.ui.SubscriptionPopupPresenterFactory.create(
                    MembersInjectors.<app.invite.ui.SubscriptionPopupPresenter>noOp(), billingManagerProvider,
                    schedulers, popupManagerProvider, analyticsProvider);

            this.ratingPopupPresenterProvider = app.chat.list.RatingPopupPresenterFactory.create(
                    MembersInjectors.<app.chat.list.RatingPopupPresenter>noOp(), popupManagerProvider,
                    provideApplicationProvider, analyticsProvider);

            // DiscountPresenter is built by PopupFactory and served to DiscountPopupFragment.
            this.discountPresenterProvider = app.chat.list.PopupFactory.create(
                    MembersInjectors.<app.chat.list.DiscountPresenter>noOp(), billingManagerProvider,
                    analyticsProvider, schedulers);

            // ChatConnectPresenter is served to GenderPopupFragment.
            this.chatConnectPresenterProvider = app.chat.list.ChatConnectPresenterFactory.create(
                    MembersInjectors.<app.chat.list.ChatConnectPresenter>noOp(), popupManagerProvider,
                    billingManagerProvider, connectionManagerProvider, schedulers);

            // The raw cast passes each presenter provider to its fragment injector unchecked, so
            // the presenter and fragment pairs must match by hand.
            this.authFragmentMembersInjector = AuthFragmentMembersInjector.create(
                    analyticsProvider, (Provider) loginPresenter2Provider, popupManagerProvider);

            this.onboardingFragmentMembersInjector = OnboardingFragmentMembersInjectorFactory.create(
                    analyticsProvider, (Provider) onBoardingPresenterProvider, popupManagerProvider);

            // HomeFragment also gets the permission manager, SharedPreferences and
            // UserProfileManager.
            this.homeFragmentMembersInjector = HomeFragmentMembersInjector.create(
                    analyticsProvider, (Provider) chatListPresenter2Provider, permissionManagerProvider,
                    provideSharedPreferencesProvider, userProfileManagerProvider);

            this.featuredUsersFragmentMembersInjector = FeaturedUsersFragmentMembersInjector.create(
                    analyticsProvider, (Provider) featuredChatPresenterProvider, permissionManagerProvider);

            // ProfilePopupFragment is given the history chat presenter.
            this.profilePopupFragmentMembersInjector = ProfilePopupFragment_MembersInjector.create(
                    analyticsProvider, (Provider) historyChatPresenterProvider);

            this.subscribeRegionFragmentMembersInjector = SubscribeRegionFragmentMembersInjector.create(
                    analyticsProvider, (Provider) regionPopupPresenterProvider);

            this.userHistoryFragmentMembersInjector = UserHistoryFragmentMembersInjector.create(
                    analyticsProvider, (Provider) userHistoryPresenterProvider, permissionManagerProvider);

            this.connectingFragmentMembersInjector = ConnectingFragment_MembersInjector.create(
                    analyticsProvider, (Provider) profilePresenterProvider);

            this.connectedFragmentMembersInjector = ConnectedFragment_MembersInjector.create(
                    analyticsProvider, (Provider) callPresenterProvider, popupManagerProvider);

            this.directCallFragmentMembersInjector = DirectCallFragment_MembersInjector.create(
                    analyticsProvider, (Provider) chatPresenter2Provider);

            // WaitingFragment also gets schedulers and PopupManager.
            this.waitingFragmentMembersInjector = WaitingFragment_MembersInjector.create(
                    analyticsProvider, (Provider) queuePresenterProvider, schedulers, popupManagerProvider);

            this.geoFilterFragmentMembersInjector = GeoFilterFragment_MembersInjector.create(
                    analyticsProvider, (Provider) regionPreferencesPresenterProvider);

            this.coinsFragmentMembersInjector = CoinsFragmentMembersInjector.create(
                    analyticsProvider, (Provider) coinsPresenterProvider);

            this.subscriptionFragmentMembersInjector = SubscriptionFragmentMembersInjector.create(
                    analyticsProvider, (Provider) subscriptionPopupPresenterProvider);

            this.ratingsPopupFragmentMembersInjector = RatingsPopupFragmentMembersInjector.create(
                    analyticsProvider, (Provider) ratingPopupPresenterProvider);

            this.discountPopupFragmentMembersInjector = DiscountPopupFragment_MembersInjector.create(
                    analyticsProvider, (Provider) discountPresenterProvider);

            this.genderPopupFragmentMembersInjector = GenderPopupFragmentMembersInjector.create(
                    analyticsProvider, (Provider) chatConnectPresenterProvider, provideSharedPreferencesProvider);
        }

        /**
         * Each inject below fills the fragment's fields from its injector. Call it only on a
         * component built after the outer initialize.
         */
        @Override
        public void inject(AuthFragment authFragment) {
            authFragmentMembersInjector.injectMembers(authFragment);
        }

        @Override
        public void inject(OnboardingFragment onboardingFragment) {
            onboardingFragmentMembersInjector.injectMembers(onboardingFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            homeFragmentMembersInjector.injectMembers(homeFragment);
        }

        @Override
        public void inject(FeaturedUsersFragment featuredUsersFragment) {
            featuredUsersFragmentMembersInjector.injectMembers(featuredUsersFragment);
        }

        @Override
        public void inject(ProfilePopupFragment profilePopupFragment) {
            profilePopupFragmentMembersInjector.injectMembers(profilePopupFragment);
        }

        @Override
        public void inject(SubscribeRegionFragment subscribeRegionFragment) {
            subscribeRegionFragmentMembersInjector.injectMembers(subscribeRegionFragment);
        }

        @Override
        public void inject(UserHistoryFragment userHistoryFragment) {
            userHistoryFragmentMembersInjector.injectMembers(userHistoryFragment);
        }

        @Override
        public void inject(ConnectingFragment connectingFragment) {
            connectingFragmentMembersInjector.injectMembers(connectingFragment);
        }

        @Override
        public void inject(ConnectedFragment connectedFragment) {
            connectedFragmentMembersInjector.injectMembers(connectedFragment);
        }

        @Override
        public void inject(DirectCallFragment directCallFragment) {
            directCallFragmentMembersInjector.injectMembers(directCallFragment);
        }

        @Override
        public void inject(WaitingFragment waitingFragment) {
            waitingFragmentMembersInjector.injectMembers(waitingFragment);
        }

        @Override
        public void inject(GeoFilterFragment geoFilterFragment) {
            geoFilterFragmentMembersInjector.injectMembers(geoFilterFragment);
        }

        @Override
        public void inject(CoinsFragment coinsFragment) {
            coinsFragmentMembersInjector.injectMembers(coinsFragment);
        }

        @Override
        public void inject(SubscriptionFragment subscriptionFragment) {
            subscriptionFragmentMembersInjector.injectMembers(subscriptionFragment);
        }

        @Override
        public void inject(RatingsPopupFragment ratingsPopupFragment) {
            ratingsPopupFragmentMembersInjector.injectMembers(ratingsPopupFragment);
        }

        @Override
        public void inject(DiscountPopupFragment discountPopupFragment) {
            discountPopupFragmentMembersInjector.injectMembers(discountPopupFragment);
        }

        @Override
        public void inject(GenderPopupFragment genderPopupFragment) {
            genderPopupFragmentMembersInjector.injectMembers(genderPopupFragment);
        }
    }
}
