package app.chat.socket;

import java.util.concurrent.TimeUnit;

class ReconnectDelayFunction implements f.b.e.g_2<Integer, f.b.p<Long>> {
    final SocketConnection outer;

    ReconnectDelayFunction(SocketConnection _props) {
        outer = _props;
    }

    /**
     * The incoming integer is used as a count of seconds on outer.scheduler.
     */
    @Override
    public f.b.p<Long> apply(Integer integer) throws Exception {
        return f.b.m_2
                .c(integer.intValue(), TimeUnit.SECONDS, outer.scheduler);
    }
}
