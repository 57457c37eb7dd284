package app.binding.rx.text;

import android.widget.TextView;

import app.binding.rx.InitialValueObservable;
import app.binding.rx.util.Preconditions;

/**
 * Holds only a static factory.
 */
public final class TextChangeEvents {

  /**
   * Creates an observable of {@link TextChangeEvent} which emits the current
   * value of {@link TextView} right after subscription.
   *
   * @param view the view to observe
   * @return the observable
   */
  public static InitialValueObservable<TextChangeEvent> textChangeEvents(
      TextView view) {
    // Fails with NullPointerException at call time, before any subscription.
    Preconditions.checkNotNull(view, "view == null");
    return new TextViewTextChangeObservable(view);
  }
}
