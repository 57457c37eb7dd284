package app.binding.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * <em>NOTE:</em> Returned items are based on the state of UI widget, not on the number of emitted items
 * via stream. Each subscription does not "replay" events,
 * but instead provides the current state of the UI widget first.
 *
 * @param <T> the type of the emitted item
 */
public abstract class InitialValueObservable<T> extends Observable<T> {

    /**
     * Final, so the listener is always registered before the current value is sent.
     */
    @Override
    protected final void subscribeActual(final Observer<? super T> observer) {
        // Implementations must call observer.onSubscribe here, since onNext follows at once.
        subscribeListener(observer);
        observer.onNext(getInitialValue());
    }

    /**
     * Subscribe an observer to events emitted via UI component.
     *
     * @param observer the observer to subscribe
     */
    protected abstract void subscribeListener(final Observer<? super T> observer);

    /**
     * Returns immediate value of the UI component.
     */
    protected abstract T getInitialValue();
}
