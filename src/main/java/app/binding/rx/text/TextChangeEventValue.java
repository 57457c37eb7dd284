/*
 * Immutable value for one text change of a TextView, holding the view, the text and the start,
 * before and count numbers. The constructor rejects a null view or text, so the getters never
 * return null for those two. equals, hashCode and toString all use the same five fields, so two
 * events with equal contents compare equal and hash alike.
 */
package app.binding.rx.text;

import android.widget.TextView;

final class TextChangeEventValue extends TextChangeEvent {
  private final TextView view;

  private final CharSequence text;

  private final int start;

  private final int before;

  private final int count;

  TextChangeEventValue(TextView view, CharSequence text, int start, int before,
      int count) {
    // The null checks run in field order, so when both arguments are null the view is the one
    // reported.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.start = start;
    this.before = before;
    this.count = count;
  }

  @Override public int getBefore() {
    return before;
  }

  @Override public int getCount() {
    return count;
  }

  @Override public int getStart() {
    return start;
  }

  @Override public CharSequence getText() {
    return text;
  }

  @Override public TextView getView() {
    return view;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof TextChangeEvent) {
      TextChangeEvent that = (TextChangeEvent) o;
      return (this.view.equals(that.getView()))
          && (this.text.equals(that.getText()))
          && (this.start == that.getStart())
          && (this.before == that.getBefore())
          && (this.count == that.getCount());
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in the
    // field's hash or int value. Swapping start and count therefore changes the result.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= start;
    h *= 1000003;
    h ^= before;
    h *= 1000003;
    h ^= count;
    return h;
  }

  @Override public String toString() {
    return "TextViewTextChangeEvent{"
        + "view=" + view
        + ", text=" + text
        + ", start=" + start
        + ", before=" + before
        + ", count=" + count
        + "}";
  }
}
