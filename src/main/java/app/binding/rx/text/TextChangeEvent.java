package app.binding.rx.text;

import android.widget.TextView;

/**
 * One text change of a {@link TextView}: the text after the change and where it happened.
 */
public abstract class TextChangeEvent {

  static TextChangeEvent create(TextView view, CharSequence text, int start, int before,
      int count) {
    return new TextChangeEventValue(view, text, start, before, count);
  }

  public abstract TextView getView();

  public abstract CharSequence getText();

  public abstract int getStart();

  public abstract int getBefore();

  public abstract int getCount();
}
