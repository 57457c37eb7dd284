/*
 * Builds the networking stack from a ChatItem config. Header and logging interceptors go into one
 * OkHttpClient, and Gson uses underscore field names and a UTC date adapter. Two Retrofit builders
 * on config.link differ in call adapter and in an extra URL interceptor. The module also gives an
 * AppPreferences over its own preference file, the ApiService, and an AnalyticsUploader cached
 * under the app cache directory. Twelve providers are static and take their inputs as arguments,
 * which the matching Provide*Factory classes fetch from Dagger providers; only provideDeviceStore,
 * provideConfig and provideEventAdapter need the instance.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import analytics.service.AnalyticsUploader;
import analytics.service.EventSource;

import app.analytics.AnalyticsLogger;
import app.analytics.DeviceInfoProvider;
import app.analytics.ScreenHistory;
import app.chat.socket.ApiService;
import app.chat.socket.ApiUrlInterceptor;
import app.chat.socket.AppPreferences;
import app.chat.socket.DataConverterFactory;
import app.chat.socket.ErrorHandlingCallAdapterFactory;
import app.chat.socket.HeaderInterceptor;
import app.chat.socket.ModelMapper;
import app.mvp.ChatItem;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {

  private final ChatItem config;
  private final SharedPreferences preferences;

  public NetworkModule(ChatItem config, Application application) {
    this.config = config;
    // ModelMapper.chatItem is static, so the most recently constructed NetworkModule sets it for all
    // mappers.
    ModelMapper.chatItem = config;
    // A private file named network-pref, separate from the default preferences that AppModule
    // provides.
    preferences = application.getSharedPreferences("network-pref", Context.MODE_PRIVATE);
  }

  public AppPreferences provideDeviceStore() {
    return new AppPreferences(preferences);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(ChatItem config) {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // config.selected turns on full header and body logging for requests and responses; when
    // false, nothing is logged.
    interceptor.setLevel(
        config.selected ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor logging, HeaderInterceptor clientConfig) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // All three timeouts are 30 seconds; disableCache below lifts only the read timeout.
    builder.readTimeout(30, TimeUnit.SECONDS);
    builder.writeTimeout(30, TimeUnit.SECONDS);
    builder.connectTimeout(30, TimeUnit.SECONDS);

    // Interceptors run in the order added, so the logger sees each request after HeaderInterceptor
    // has handled it.
    builder.addInterceptor(clientConfig);
    builder.addInterceptor(logging);
    return builder.build();
  }

  public static SchedulerProvider provideGsonBuilder() {
    return new SchedulerProvider();
  }

  public static DateFormat provideDateFormat() {
    // The Z is a quoted literal, not a zone field, so the output is UTC only because
    // IsoDateAdapter sets the zone.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
  }

  public static Gson provideGson(IsoDateAdapter isoDateAdapter) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Java field names map to lowercase underscore keys, so a field lastSyncTime is read and
    // written as last_sync_time.
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    gsonBuilder.registerTypeAdapter(Date.class, isoDateAdapter);
    return gsonBuilder.create();
  }

  public static RxJava2CallAdapterFactory provideHeaders() {
    return RxJava2CallAdapterFactory.create();
  }

  public ChatItem provideConfig() {
    return config;
  }

  public static Retrofit provideRetrofit(
      OkHttpClient okHttpClient,
      RxJava2CallAdapterFactory headers,
      ChatItem config,
      DataConverterFactory dataConverterFactory) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit rejects a base URL that does not end in a slash, so config.link must end in one.
    builder.baseUrl(config.link);
    builder.client(okHttpClient);
    builder.addCallAdapterFactory(headers);
    builder.addConverterFactory(dataConverterFactory);
    return builder.build();
  }

  public static Retrofit provideAuthRetrofit(
      OkHttpClient build,
      ErrorHandlingCallAdapterFactory errorHandlingCallAdapter,
      ChatItem config,
      ApiUrlInterceptor apiUrlInterceptor,
      DataConverterFactory gsonConverterFactory) {
    // newBuilder keeps the base client's interceptors, timeouts and connection pool, and the URL
    // interceptor is appended after them. Only this derived client gets it, so the injected client
    // is left unchanged.
    OkHttpClient.Builder clientBuilder = build.newBuilder();
    clientBuilder.addInterceptor(apiUrlInterceptor);
    OkHttpClient client = clientBuilder.build();

    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(config.link);
    builder.client(client);
    // Unlike provideRetrofit, calls here go through ErrorHandlingCallAdapterFactory, which is
    // built from the RxJava2 factory and Gson.
    builder.addCallAdapterFactory(errorHandlingCallAdapter);
    builder.addConverterFactory(gsonConverterFactory);
    return builder.build();
  }

  public static ErrorHandlingCallAdapterFactory provideApiHelper(RxJava2CallAdapterFactory headers, Gson gson) {
    return new ErrorHandlingCallAdapterFactory(headers, gson);
  }

  public static DataConverterFactory provideJsonHelper(Gson gson) {
    return DataConverterFactory.create(gson);
  }

  public EventSource provideEventAdapter(DeviceInfoProvider deviceInfoProvider) {
    // The same DeviceInfoProvider object is bound as the EventSource.
    return deviceInfoProvider;
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  public static AnalyticsUploader provideEventClient(
      Retrofit apiUrl, AnalyticsLogger config, ScreenHistory client,
      EventSource adapter, Application application) {
    String dir = "as";
    File cacheDir = new File(application.getCacheDir(), dir);
    // The directory is created only on the first call; later calls find it and pass the same path.
    if (!cacheDir.exists()) {
      cacheDir.mkdir();
    }
    return new AnalyticsUploader(apiUrl, config, cacheDir.getPath(), "api/v1/analytics_event", 10000L,
        adapter, client, false);
  }

  public abstract static class RequestHelpers {

    /**
     * One static format reused by every call; provideSocketRequest sets its zone to UTC each time
     * before formatting.
     */
    static SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    /**
     * A read timeout of 0 means no read timeout in OkHttp; all other settings, including
     * interceptors, are copied from the given client.
     */
    public static OkHttpClient disableCache(OkHttpClient module) {
      OkHttpClient.Builder clientBuilder = module.newBuilder();
      clientBuilder.readTimeout(0, TimeUnit.SECONDS);
      return clientBuilder.build();
    }

    public static Request provideSocketRequest(ChatItem config, AppPreferences preferences) {
      // The user token is appended directly to config.description, with no separator added.
      String socketUrl = config.description + preferences.getUserToken();

      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

      // A stored sync time of 0 or less adds no timestamp parameter. Otherwise the epoch millis
      // are formatted in UTC with the pattern above and appended as the timestamp query value.
      if (preferences.getLastBatchSyncTime() > 0) {

        Calendar lastSyncTime = Calendar.getInstance(Locale.US);
        lastSyncTime.setTimeInMillis(preferences.getLastBatchSyncTime());

        socketUrl += "?timestamp=" + dateFormat.format(lastSyncTime.getTime());
      }

      Timber.d("Creating Socket Request");

      Request.Builder builder = new Request.Builder();
      builder.url(socketUrl);
      return builder.build();
    }
  }
}
