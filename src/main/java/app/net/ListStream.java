package app.net;

import f.b.h_2;
import f.b.i.c_2;

import java.util.List;

public abstract class ListStream<T> {

	/**
	 * There is one subject per instance: publish feeds it and observe reads from it.
	 */
	private final c_2<List<T>> subject = c_2.i();

	public abstract Class<T> getElementType();

	public final h_2<List<T>> observe() {
		h_2 observable = subject;
		return observable.a(observable);
	}

	public final void publish(List<T> value) {
		subject.onNext(value);
	}

}
