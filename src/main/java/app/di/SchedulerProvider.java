/*
 * Hands out RxJava schedulers. Most methods return the library's shared schedulers, and
 * singleScheduler returns the Android main-thread scheduler. getScheduler returns a scheduler
 * backed by a single-thread executor that initScheduler creates. The constructor calls
 * initScheduler once, and each later call replaces that scheduler for later getScheduler callers.
 */
package app.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class SchedulerProvider {

    private Scheduler scheduler;

    public SchedulerProvider() {
        initScheduler();
    }

    public void initScheduler(){
        Timber.d("creating new Rtc Scheduler");
        // The earlier pool stays usable for the chains that hold it; its idle thread ends after a
        // minute, so the pools left behind hold no threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());
        // Lets the one thread end after a minute idle. Tasks still queue in order on at most one
        // thread, so work on this scheduler never overlaps.
        executor.allowCoreThreadTimeOut(true);
        scheduler= Schedulers.from(executor);
    }

    public Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public Scheduler newThreadScheduler() {
        return Schedulers.newThread();
    }

    public Scheduler getScheduler() {
        // Logs which executor-backed scheduler is returned, so a replacement made by initScheduler
        // shows up in the log.
        Timber.d("Rtc Scheduler - %s",scheduler.toString());
        return scheduler;
    }

    public Scheduler trampolineScheduler() {
        return Schedulers.trampoline();
    }

    /**
     * Returns the Android main-thread scheduler; presenters pass it to observeOn so view updates
     * run on that thread.
     */
    public Scheduler singleScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
