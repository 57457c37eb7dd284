package app.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Executors;
import timber.log.Timber;

public class SchedulerProvider {

    private Scheduler scheduler;

    /**
     * Called here so getScheduler never returns null.
     */
    public SchedulerProvider() {
        initScheduler();
    }

    /**
     * Replaces the scheduler with one backed by a new one-thread pool, so its tasks run one at a
     * time, in order.
     */
    public void initScheduler(){
        Timber.d("creating new Rtc Scheduler");
        scheduler= Schedulers.from(Executors.newFixedThreadPool(1));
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
        Timber.d("Rtc Scheduler - %s",scheduler.toString());
        return scheduler;
    }

    public Scheduler trampolineScheduler() {
        return Schedulers.trampoline();
    }

    /**
     * Returns the Android main-thread scheduler.
     */
    public Scheduler singleScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
