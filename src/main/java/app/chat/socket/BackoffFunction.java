/*
 * Maps a retry attempt n to 2 << n, so attempts 0, 1 and 2 give 2, 4 and 8.
 */
package app.chat.socket;

class BackoffFunction implements io.reactivex.functions.Function<Integer, Integer> {

    final SocketConnection outer;

    BackoffFunction(SocketConnection _props) {
        outer = _props;
    }


    @Override
    public Integer apply(Integer integer) throws Exception {
        return 2 << integer;
    }
}
