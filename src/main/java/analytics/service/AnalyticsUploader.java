/*
 * Collects tracked analytics events into batches and uploads each batch encrypted, keeping a file
 * cache for failed uploads. track stamps an event and pushes it into a subject whose buffer closes
 * whenever flush() or the interval emits. Each closed buffer goes to BatchListConsumer, which
 * calls sendBatch and then sendCachedFiles. sendBatch runs SendBatchTask to encrypt and post. A
 * failed post writes the bytes through cacheEvents, and sendCachedFiles later re-posts each cached
 * file and deletes it once sent.
 */
package analytics.service;

import app.analytics.model.AnalyticsEvent;
import app.analytics.model.EventBatch;

import analytics.service.required.RequiredFieldTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class AnalyticsUploader {

    private final AnalyticsApi api;
    private final String endpointPath;
    private final String cacheDirectory;
    private final EventSource eventSource;
    private final IdProvider idProvider;
    private final AnalyticsLogger logger;
    private final io.reactivex.subjects.PublishSubject<AnalyticsEvent> eventSubject;
    private final io.reactivex.subjects.PublishSubject<Integer> flushTrigger;
    private final io.reactivex.Observable<Long> flushInterval;

    private final Gson gson;
    /**
     * Package-visible so SendBatchTask encrypts with this instance's Gson.
     */
    final EventEncryptor encryptor;

    public AnalyticsUploader(Retrofit retrofit,
                             AnalyticsLogger logger,
                             String cacheDirectory,
                             String path,
                             long flushIntervalMillis,
                             EventSource eventSource,
                             IdProvider idProvider,
                             boolean throwOnMissingRequiredField) {
        this.cacheDirectory = cacheDirectory;
        this.endpointPath = path;
        this.eventSource = eventSource;
        this.idProvider = idProvider;
        this.logger = logger;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Every type Gson writes, both here and in the encryptor, passes the @Required check.
        gsonBuilder.registerTypeAdapterFactory(new RequiredFieldTypeAdapterFactory(logger, throwOnMissingRequiredField));
        this.gson = gsonBuilder.create();

        this.encryptor = new EventEncryptor(gson, logger);
        this.api = retrofit.create(AnalyticsApi.class);
        this.flushTrigger = io.reactivex.subjects.PublishSubject.create();
        // With flushIntervalMillis 30000, a buffer closes every 30 seconds even if flush() is
        // never called.
        this.flushInterval = io.reactivex.Observable.interval(flushIntervalMillis, TimeUnit.MILLISECONDS);
        this.eventSubject = io.reactivex.subjects.PublishSubject.create();

        // Events are batched until a manual flush or the flush interval fires.
        eventSubject
                .buffer(io.reactivex.Observable.merge(flushTrigger, flushInterval))
                .subscribe(new BatchListConsumer(this));
    }

    final io.reactivex.Completable postPayload(byte[] payload) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), payload);
        return api.postEvents(endpointPath, body);
    }

    public void track(AnalyticsEvent event) {
        event.setMeta(eventSource.getEventData());
        event.setScreen(idProvider.getId());
        eventSubject.onNext(event);
    }

    final void sendCachedFiles() {
        final File cacheFolder = new File(cacheDirectory);
        // listFiles gives null if the folder is missing or unreadable, and then nothing is sent.
        File[] localCachedFiles = cacheFolder.listFiles();

        if (localCachedFiles != null) {
            for (final File cachedFile : localCachedFiles) {
                try {
                    byte[] data = new byte[(int) cachedFile.length()];
                    try (FileInputStream in = new FileInputStream(cachedFile)) {
                        in.read(data);
                    }

                    // A file is deleted only after its own post completes; a failed post leaves it
                    // for the next buffer close.
                    postPayload(data).subscribe(new DeleteFileTask(this, cachedFile), new NoOpErrorConsumer(this));
                } catch (IOException ex) {
                    logger.logException(ex);
                }
            }
        }
    }

    public void flush() {
        // Any emission closes the current buffer; the value itself is ignored.
        flushTrigger.onNext(1);
    }

    void sendBatch(List<AnalyticsEvent> events) {
        // Interval ticks with no tracked events produce empty lists, which stop here; the caller
        // still retries cached files afterwards.
        if (events == null || events.isEmpty()) {
            return;
        }

        final EventBatch batch = new EventBatch(events);
        // Serializing for this log runs the @Required check, so with throwing enabled a missing
        // field fails here, before encryption.
        logger.log("AnalyticsService: Send batch event - " + gson.toJson(batch));

        // Exceptions thrown while encrypting reach NoOpCompletionObserver; post failures are
        // handled inside SendBatchTask.
        io.reactivex.Completable
            .fromAction(new SendBatchTask(this, batch))
            .subscribe(new NoOpCompletionObserver(this));
    }

    void cacheEvents(byte[] eventBytes) {
        long timestamp = System.currentTimeMillis();
        File cacheDir = new File(cacheDirectory);

        boolean dirReady = cacheDir.exists();
        if (!dirReady) {
            // If the folder can neither be found nor created, the failure to cache is logged.
            dirReady = cacheDir.mkdirs();
        }

        if (dirReady) {
            final File cachedFile = new File(cacheDirectory, timestamp + ".cache");

            try {
                // createNewFile returns false if the name already exists, for example after two
                // failures in the same millisecond, and then those bytes are not written.
                boolean fileReady = cachedFile.createNewFile();
                if (fileReady) {
                    try (FileOutputStream fos = new FileOutputStream(cachedFile)) {
                        fos.write(eventBytes);
                    }
                } else {
                    logger.log("Failed to cache analytics");
                }
            } catch (IOException ex) {
                logger.logException(ex);
            }
        } else {
            logger.log("Failed to cache analytics");
        }
    }
}
