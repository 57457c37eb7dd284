/*
 * Presenter that subscribes to the user profile stream while a view is attached. The stream runs
 * on the io scheduler and its values are delivered on the single scheduler to
 * PresenterMessageConsumer, which shows each photo URL on the view. Errors go to ErrorConsumer to
 * be logged, and detachView ends the subscription.
 */
package app.chat;

import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.screen.ShareTargetPresenter;
import app.mvp.screen.ShareTargetView;

import io.reactivex.disposables.Disposable;

public class QueuePresenter extends BasePresenter<ShareTargetView>
        implements ShareTargetPresenter {

    private final UserProfileManager repository;
    private final SchedulerProvider scheduler;
    private Disposable subscription;

    public QueuePresenter(
            UserProfileManager repository,
            SchedulerProvider scheduler) {

        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public void detachView() {
        // subscription is assigned only in attachView, so detachView relies on an earlier
        // attachView; a subscription that is already disposed is left as it is.
        super.detachView();
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void attachView(ShareTargetView scene) {
        super.attachView(scene);
        this.subscription =
                repository.observeProfile()
                                .subscribeOn(scheduler.ioScheduler())
                          .observeOn(scheduler.singleScheduler())
                          .subscribe(
                           new PresenterMessageConsumer(this),
                           new ErrorConsumer(this));
    }
}
