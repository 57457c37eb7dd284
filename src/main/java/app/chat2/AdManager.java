/*
 * Loads one native ad from the network chosen by remote config and publishes it to subscribers.
 * initFlurryAgent must run first: it reads the network code on the io scheduler and starts the
 * Flurry SDK. Until that finishes, adNetwork stays 0 and loadAd does nothing. Each fetch method
 * builds an SDK ad object with a listener. The listener classes call the wrap methods, which store
 * the result as currentAd, and then push it into adCardSubject. disposeAd later releases currentAd
 * according to its count tag, and interstitial lifecycle events flow separately through
 * stateSubject.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import app.feature.StringResources;
import app.ads.AdContainer;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.di.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.Single;

import timber.log.Timber;

public class AdManager {

    Application application;
    Analytics analytics;
    private final SchedulerProvider apiService;
    /**
     * These are hot streams with no replay, so a subscriber to observeAd or observeState sees only
     * the ads and states emitted after it subscribes. Listener classes in this package call onNext
     * on them directly.
     */
    PublishProcessor<AdContainer> adCardSubject = PublishProcessor.create();
    PublishProcessor<InterstitialState> stateSubject = PublishProcessor.create();
    private FlurryAdNative flurryNativeAd = null;
    private FlurryAdInterstitial flurryInterstitial = null;
    /**
     * Network code from config: 1 is Flurry native, 2 is Facebook, 3 is MoPub, and any other value
     * fetches nothing. This numbering differs from AdContainer.count.
     */
    private int adNetwork;
    private PopupManager config;
    com.facebook.ads.NativeAd facebookAd;
    /**
     * Holds the most recently wrapped ad. Each wrap method overwrites it, so disposeAd only
     * releases the last ad delivered.
     */
    private AdContainer currentAd;
    private com.facebook.ads.AdListener facebookListener = new FacebookAdListener(this);
    private FlurryAdNativeListener flurryNativeListener = new FlurryNativeListener(this);
    private FlurryAdInterstitialListener flurryInterstitialListener = new FlurryInterstitialListener(this);
    private MoPubNative.MoPubNativeNetworkListener mopubListener = new MopubNativeListener(this);
    private MoPubNative mopubNative;

    public AdManager(Application application, PopupManager config, Analytics analytics, SchedulerProvider apiService) {
        this.application = application;
        this.config = config;
        this.analytics = analytics;
        this.apiService = apiService;
    }

    public Flowable<InterstitialState> observeState() {
        return stateSubject;
    }

    public void initFlurryAgent() {
        // Single.just(this) only moves the work onto the io scheduler, and the emitted value is
        // ignored. Errors, for example from reading config, go to Timber instead of crashing.
        Single.just(this)
                .observeOn(apiService.ioScheduler())
                .subscribe(aVoid -> {
                    // This is set asynchronously, so a loadAd call that runs before this line
                    // still sees 0 and fetches nothing.
                    adNetwork = config.getConfig().getAdNetwork();
                    // Builds the Flurry agent with logging at level 1, uncaught exception capture
                    // and an empty session listener, keyed by the id from string resources.
                    new FlurryAgent.Builder()
                            .withLogEnabled(true)
                            .withLogLevel(1)
                            .withCaptureUncaughtExceptions(true)
                            .withContinueSessionMillis(10L)
                            .withListener(() -> {
                            }).build(application, application.getString(StringResources.flurry_ads_id));
                }, Timber::e);
    }

    /**
     * binder is used only by the MoPub branch, where the renderer binds ad fields to its views.
     * For codes 1 and 2 it is never read.
     */
    public void loadAd(ViewBinder binder) {
        switch (adNetwork) {
            case 1:
                fetchFlurryNativeAd();
                break;
            case 2:
                fetchFacebookAd();
                break;
            case 3:
                fetchMopubAd(binder);
                break;
            default:
                break;
        }
    }

    /**
     * count selects the SDK release call: 1 runs Facebook unregisterView, 2 runs Flurry native
     * removeTrackingView, 3 runs MoPub destroy and 4 runs Flurry interstitial destroy. For
     * example, after a MoPub load wrapMopubNative sets count 3, so this calls mopubAd.destroy().
     * currentAd stays set afterwards, and an unknown count does nothing.
     */
    public void disposeAd() {
        if (currentAd != null) {
            Timber.d("Dispose Ad :" + currentAd.count);
            switch (currentAd.count) {
                case 1:
                    currentAd.facebookAd.unregisterView();
                    break;
                case 2:
                    currentAd.flurryNativeAd.removeTrackingView();
                    break;
                case 3:
                    currentAd.mopubAd.destroy();
                    break;
                case 4:
                    currentAd.flurryInterstitial.destroy();
                    break;
            }
        }
    }

    private void fetchFacebookAd() {
        analytics.trackEvent(AnalyticsScreen.AD,
                "FACEBOOK_FETCH");
        Timber.d("NATIVE AD: Ad loading initialised");
        Timber.i("Facebook App  id :" + com.facebook.FacebookSdk.getApplicationId());
        // Each call creates a fresh ad object and replaces facebookAd. The result arrives later
        // through facebookListener.
        facebookAd = new com.facebook.ads.NativeAd(application, application.getString(StringResources.fb_ads_placement_id));
        facebookAd.setAdListener(facebookListener);
        facebookAd.loadAd();
    }

    private void fetchFlurryNativeAd() {
        analytics.trackEvent(AnalyticsScreen.AD,
                "FLURRY_FETCH");
        flurryNativeAd = new FlurryAdNative(application, application.getString(StringResources.flurry_ad_namespace));
        flurryNativeAd.setListener(flurryNativeListener);
        flurryNativeAd.fetchAd();
    }

    private void fetchMopubAd(ViewBinder binder) {
        String theMopubAd = application.getString(StringResources.mopub_ads_id);
        // Each request gets a new MoPubNative. The renderer is registered before makeRequest, so a
        // loaded ad can be drawn into binder's views.
        mopubNative = new MoPubNative(application, theMopubAd, new MoPubAdListener(this));
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(binder);
        mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        mopubNative.makeRequest();
    }

    /**
     * The ad is built with the given Activity, not the Application. The result arrives in
     * FlurryInterstitialListener.onFetched, which publishes an AdContainer and then emits FETCHED.
     */
    public void fetchFlurryInterstitial(Activity context) {
        String flurryNameSpace = application.getString(StringResources.flurry_video_ad_name_space);
        Timber.d("Flurry: Ad Space Name :%s", flurryNameSpace);
        flurryInterstitial = new FlurryAdInterstitial(context, flurryNameSpace);
        flurryInterstitial.setListener(flurryInterstitialListener);
        flurryInterstitial.fetchAd();
    }

    public Flowable<AdContainer> observeAd() {
        return adCardSubject;
    }

    /**
     * Each wrap method builds a new AdContainer holding one SDK object and its count tag, stores
     * it as currentAd and returns it for the listener to publish.
     */
    AdContainer wrapFlurryNative(FlurryAdNative flurryNativeAd) {
        currentAd = new AdContainer();
        currentAd.flurryNativeAd = flurryNativeAd;
        currentAd.count = 2;
        return currentAd;
    }

    AdContainer wrapFacebookNative(com.facebook.ads.NativeAd nativeAd) {
        currentAd = new AdContainer();
        currentAd.facebookAd = nativeAd;
        currentAd.count = 1;
        return currentAd;
    }

    AdContainer wrapFlurryInterstitial(FlurryAdInterstitial adObject) {
        currentAd = new AdContainer();
        currentAd.flurryInterstitial = adObject;
        currentAd.count = 4;
        Timber.d("Flurry Interstitial ad card data created");
        return currentAd;
    }

    AdContainer wrapMopubNative(NativeAd nativeAd) {
        currentAd = new AdContainer();
        currentAd.mopubAd = nativeAd;
        currentAd.count = 3;
        return currentAd;
    }

    /**
     * States as emitted by FlurryInterstitialListener: FETCHED on load, FAILED on error, CLOSED on
     * dismiss, EXITED on the app-exit callback, and COMPLETED when the video ends.
     */
    public enum InterstitialState {
        FETCHED,
        FAILED,
        CLOSED,
        EXITED,
        COMPLETED
    }
}
