package app.net;

import f.b.h_2;
import f.b.i.c_2;

public abstract class ValueStream<T> {
	
	/**
	 * This has the same shape as ListStream but for single values, with one subject per instance.
	 */
	private final c_2<T> subject = c_2.i();
	
	public abstract Class<T> getElementType();
	
	public final h_2<T> observe() {
		h_2 observable = subject;
		return observable.a(observable);
	}

	public final void publish(T value) {
		subject.onNext(value);
	}
}
