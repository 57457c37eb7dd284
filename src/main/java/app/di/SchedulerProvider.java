package app.di;

import f.b.Scheduler;
import f.b.a.b.AndroidSchedulers;
import f.b.j.Schedulers;
import java.util.concurrent.Executors;
import n.a.b_2;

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
        b_2.a("creating new Rtc Scheduler");
        scheduler= Schedulers.from(Executors.newFixedThreadPool(1));
    }

    public Scheduler computationScheduler() {
        return Schedulers.a();
    }

    public Scheduler ioScheduler() {
        return Schedulers.b();
    }

    public Scheduler newThreadScheduler() {
        return Schedulers.c();
    }

    public Scheduler getScheduler() {
        b_2.a("Rtc Scheduler - %s",scheduler.toString());
        return scheduler;
    }

    public Scheduler trampolineScheduler() {
        return Schedulers.d();
    }

    /**
     * Returns the Android main-thread scheduler.
     */
    public Scheduler singleScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
