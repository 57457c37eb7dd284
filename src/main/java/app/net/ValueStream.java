/*
 * Hot stream of single T values backed by a PublishProcessor, where subclasses report the element
 * type.
 */
package app.net;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public abstract class ValueStream<T> {
	
	private final PublishProcessor<T> subject = PublishProcessor.create();
	
	public abstract Class<T> getElementType();
	
	public final Flowable<T> observe() {
		Flowable observable = subject;
		return Flowable.fromPublisher(observable);
	}

	/**
	 * Subscribers that attach later miss earlier values. Null is not allowed as an RxJava 2 item.
	 */
	public final void publish(T value) {
		subject.onNext(value);
	}
}
