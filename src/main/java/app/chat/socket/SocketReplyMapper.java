package app.chat.socket;

import d.c.c.z;

import l.b.b_2;

class SocketReplyMapper implements f.b.e.g_2<String, b_2<z>> {

    final SocketConnection outer;

    SocketReplyMapper(SocketConnection _props) {
        outer = _props;
    }

    /**
     * When params.g() holds, the result is empty; otherwise it holds the parsed object.
     */
    @Override
    public b_2<z> apply(String msg) throws Exception {
        z params = outer.gson.a(msg).c();
        if (params.g())
            return f.b.h_2.b();
        return f.b.h_2.b(params);
    }
}
