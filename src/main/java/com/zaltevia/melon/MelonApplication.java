/*
 * Application entry point. It sets up crash reporting and leak detection, builds the app
 * configuration, creates the app component and injects its own fields, then starts the history,
 * chat, message, billing, popup and ad services. Order matters here: the configuration feeds both
 * modules, and injection must finish before initComponents and checkStorage use the injected
 * managers. The activity and fragment component builders it receives are what BaseActivity and
 * BaseFragment use when their ViewModel has no component yet.
 */
package com.zaltevia.melon;

import android.content.Context;

import app.di.AppModule;
import app.di.NetworkModule;
import app.chat2.AdManager;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.HistoryRealmManager;
import app.chat2.MessageHandler;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.chat.socket.AppPreferences;
import app.mvp.ChatItem;
import app.net.ConnectionManager;
import com.crashlytics.android.Crashlytics;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.dagger.AppComponent;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.dagger.MelonComponent;
import com.zaltevia.melon.utils.CrashReportingTree;

import io.realm.Realm;

public class MelonApplication extends androidx.multidex.MultiDexApplication {

    ConnectionManager apiModule;

    ChatRepository chatRepository;

    MessageHandler messageHandler;

    ChatSocketManager chatSocketManager;

    HistoryRealmManager historyRealmManager;

    UserProfileManager userProfileManager;

    AppPreferences preferences;

    BillingManager billingManager;

    PopupManager popupManager;

    AdManager adManager;

    CrashReportingTree crashReportingTree;

    /**
     * Built by configureApp and passed to both AppModule and NetworkModule, so it must exist
     * before initDagger runs.
     */
    private ChatItem appConfig;

    ActivityComponent.ActivityComponentBuilder activityComponentBuilder;

    FragmentComponent.FragmentComponentBuilder fragmentComponentBuilder;

    private AppComponent appComponent;

    private void checkStorage() {

        // Sends the token only when the profile manager reports it as not yet registered.
        if (!userProfileManager.isFcmRegistered()) {
            userProfileManager.sendFcmToken();
        }
    }

    private void configureApp() {

        appConfig = new ChatItem();
        appConfig.subtitle = "com.melontechnologies.melon";
        // The API and socket addresses can be overridden through system properties; otherwise the
        // defaults given here are used.
        appConfig.link = System.getProperty("melon.api.url", "https://api.chatapp.example/");
        appConfig.description = System.getProperty("melon.socket.url", "wss://api.chatapp.example/websocket/");
        appConfig.imageUrl = "release";
        appConfig.selected = false;
        appConfig.title = "2.1.0";
        appConfig.index = 139;
        appConfig.category = AppFlavor.MELON_FLAVOR;
        appConfig.thumbUrl = "melon";
    }

    private void initDagger() {

        AppComponent.AppComponentBuilder builder = MelonComponent.builder();
        builder.appModule(new AppModule(appConfig, this));
        builder.networkModule(new NetworkModule(appConfig, this));

        appComponent = builder.build();
        // Fills this object's injected fields, including both component builders; everything after
        // initDagger depends on them.
        appComponent.inject(this);
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    private void initComponents() {

        // Realm must be initialised before initRealms sets up the history realms.
        Realm.init(this);

        // Manage history
        historyRealmManager.initRealms();

        // Manage connections
        chatRepository.registerSocketHandlers();

        // Manage messages
        messageHandler.requestBatch();

        chatSocketManager.registerHandlers();
        billingManager.subscribeToUpdates();
        popupManager.onAppLaunch();
        adManager.initFlurryAgent();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());

        // The leak analyzer runs in a separate process; returning early keeps the app from running
        // its full setup in that process.
        if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess((Context) this)) {
            return;
        }

        com.squareup.leakcanary.LeakCanary.install(this);

        configureApp();
        initDagger();

        // crashReportingTree is an injected field, so the tree can only be planted after
        // initDagger.
        timber.log.Timber.plant(crashReportingTree);
        timber.log.Timber.d("Activity Component Builder : " + activityComponentBuilder);
        initComponents();
        // Runs last, once userProfileManager has been injected and the other services have
        // started.
        checkStorage();
    }
}
