/*
 * Drives a view where the user picks a gender audience before entering video chat. attachView
 * marks the gender popup as shown, passes the popup config's quantity to the view, and subscribes
 * to the connection manager's state stream. ConnectionStateConsumer writes each emitted state into
 * connectionState, and submitRegister reads that field to choose between a no-internet error and
 * the billing check. detachView disposes the subscription, so a state is known only between
 * attachView and detachView.
 */
package app.chat.list;

import app.chat.VideoChatPresenter;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.db.Gender;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.feature.StringResources;
import app.mvp.feature.RegisterPresenter;
import app.mvp.feature.RegisterView;
import app.net.ConnectionManager;
import app.net.ConnectionState;

import android.os.Bundle;

import io.reactivex.disposables.Disposable;

public class ChatConnectPresenter extends BasePresenter<RegisterView> implements RegisterPresenter {

    private PopupManager popupManager;
    private BillingManager billingManager;
    private ConnectionManager connectionManager;
    private SchedulerProvider schedulers;

    /**
     * Package-visible so ConnectionStateConsumer can write it. It stays null until the first state
     * arrives after attachView.
     */
    ConnectionState connectionState;
    private Disposable disposable;

    public ChatConnectPresenter(PopupManager popupManager, BillingManager billingManager,
                                ConnectionManager connectionManager, SchedulerProvider schedulers) {
        this.popupManager = popupManager;
        this.billingManager = billingManager;
        this.connectionManager = connectionManager;
        this.schedulers = schedulers;
    }

    @Override
    public void showRegister() {
        if (getView() != null) {
            getView().showRegisterError();
        }
    }

    @Override
    public void hideRegister() {
        billingManager.setAudience(Gender.ANYONE);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach with no earlier attach, and the isDisposed check skips a
        // subscription that has already ended.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void attachView(RegisterView view) {
        super.attachView(view);

        popupManager.markGenderPopupShown();
        getView().showRegisterStep(popupManager.getConfig().getQuantity());

        // Subscribed and observed on the scheduler from singleScheduler(). Each state reaches
        // connectionState through ConnectionStateConsumer, and the returned Disposable is what
        // detachView ends.
        disposable = connectionManager.observeState()
                .observeOn(schedulers.singleScheduler())
                .subscribeOn(schedulers.singleScheduler())
                .subscribe(new ConnectionStateConsumer(this));

        // The cost labels are hidden unless the config shows the token value.
        if (!popupManager.getConfig().isConsumed()) {
            getView().hideRegisterForm();
        }
    }

    @Override
    public void submitRegister(Gender gender) {
        if (getView() != null) {
            // A null state, such as before the first emission, and any state other than CONNECTED
            // both fall to the no-internet error.
            if (connectionState == ConnectionState.CONNECTED) {
                billingManager.setAudience(gender);
                // The chosen audience is stored before this check. When eligible, the view is
                // restored with video chat arguments built from two nulls; otherwise the buy form
                // is shown.
                if (billingManager.isDiscountEligible()) {
                    timber.log.Timber.d("Dismiss dialog");
                    Bundle bundle = VideoChatPresenter.enqueueArgs(null, null);
                    getView().restoreState(bundle);
                    timber.log.Timber.d("Show video chat screen");
                } else {
                    timber.log.Timber.d("Show buy dialog");
                    getView().showRegisterForm();
                }
            } else {
                getView().showErrorRes(StringResources.error_no_internet_v2);
            }
        }
    }
}
