/*
 * Turns a delay in seconds into a one-shot RxJava timer on SocketConnection's scheduler.
 * BackoffFunction's values, for example, would become waits of 2, 4 or 8 seconds.
 */
package app.chat.socket;

import java.util.concurrent.TimeUnit;

class ReconnectDelayFunction implements io.reactivex.functions.Function<Integer, io.reactivex.ObservableSource<Long>> {
    final SocketConnection outer;

    ReconnectDelayFunction(SocketConnection _props) {
        outer = _props;
    }

    @Override
    public io.reactivex.ObservableSource<Long> apply(Integer integer) throws Exception {
        return io.reactivex.Observable
                .timer(integer.intValue(), TimeUnit.SECONDS, outer.scheduler);
    }
}
