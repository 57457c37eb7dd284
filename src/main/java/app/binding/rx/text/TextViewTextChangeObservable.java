/*
 * Turns edits of a TextView into a stream of TextChangeEvent. Each subscription gets its own
 * TextWatcher, which emits an event on every onTextChanged callback. The base class then pushes
 * one event built from the view's current text, with start, before and count all 0. Disposing the
 * subscription removes that watcher from the view.
 */
package app.binding.rx.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.rx.InitialValueObservable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextViewTextChangeObservable extends InitialValueObservable<TextChangeEvent> {

  private final TextView view;

  TextViewTextChangeObservable(final TextView view) {
    this.view = view;
  }

  @Override protected TextChangeEvent getInitialValue() {
    return TextChangeEvent.create(view, view.getText(), 0, 0, 0);
  }

  @Override protected void subscribeListener(final Observer<? super TextChangeEvent> observer) {
    final TextChangeListener listener = new TextChangeListener(view, observer);
    // onSubscribe runs before the watcher is attached, so the observer already holds its
    // disposable when the first edit arrives.
    observer.onSubscribe(listener);
    view.addTextChangedListener(listener);
  }

  static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {

    private final TextView view;

    private final Observer<? super TextChangeEvent> observer;

    TextChangeListener(TextView view, Observer<? super TextChangeEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.removeTextChangedListener(this);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // NOP
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Drops callbacks that come after dispose, for example while a disposal made off the main
      // thread is still waiting to remove the watcher.
      if (!isDisposed()) {
        observer.onNext(TextChangeEvent.create(view, s, start, before, count));
      }
    }

    @Override public void afterTextChanged(Editable s) {
      // NOP
    }
  }
}
