/*
 * Presenter base that, once a view is attached, subscribes to the video-call state stream on the
 * I/O scheduler and receives it on the single scheduler. It keeps the latest state and shows its
 * locale. start sends a call request with that latest state and destroy opens the video chat from
 * it, so both depend on a state having arrived.
 */
package app.feature;

import android.os.Bundle;

import app.chat.VideoChatPresenter;
import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.dto.SessionInfo;
import app.mvp.BaseView;
import app.util.ErrorHandler;

import io.reactivex.disposables.Disposable;

public abstract class RxPresenter<T extends BaseView> implements app.mvp.BasePresenter<T> {

    private T view;
    DirectVideoCallController interactor;

    protected SchedulerProvider router;

    private Disposable subscription;

    private SessionInfo lastState;

    @Override
    public void attachView(T view) {
        this.view = view;
        if (interactor != null) {
            // Skipped when no controller was injected; router must also be set whenever interactor
            // is.
            subscription = interactor.observeVideoCall()
                    .subscribeOn(router.ioScheduler())
                    .observeOn(router.singleScheduler())
                    .subscribe(this::onStateLoaded);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        // Disposing stops further onStateLoaded calls, which would otherwise reach the now null
        // view.
        if (subscription != null) subscription.dispose();
    }

    @Override
    public void destroy() {
        Bundle conversationArgs = VideoChatPresenter.conversationArgs(lastState);
        getView().openVideoChat(conversationArgs);
    }

    public T getView() {
        return view;
    }

    protected void onStateLoaded(SessionInfo state) {
        lastState = state;
        getView().showMessage(state.locale);
    }

    public void handleError(Throwable error) {
        ErrorHandler.handleError(error, getView());
    }

    @Override
    public void start() {
        // Sends null if no state has arrived yet.
        interactor.sendVideoCallRequest(lastState);
    }
}
