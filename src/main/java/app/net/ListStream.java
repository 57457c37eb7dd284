/*
 * Hot stream of List<T> values backed by a PublishProcessor, where subclasses report the element
 * type.
 */
package app.net;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.List;

public abstract class ListStream<T> {

	private final PublishProcessor<List<T>> subject = PublishProcessor.create();

	public abstract Class<T> getElementType();

	public final Flowable<List<T>> observe() {
		Flowable observable = subject;
		return Flowable.fromPublisher(observable);
	}

	/**
	 * The list reaches only subscribers that are already attached, and nothing is replayed.
	 */
	public final void publish(List<T> value) {
		subject.onNext(value);
	}

}
