package app.chat.socket;

import d.c.c.z;

import n.a.b_2;

class SocketTypeRouter implements f.b.e.f_2<z> {

    final SocketConnection outer;

    SocketTypeRouter(SocketConnection _props) {
        outer = _props;
    }


    @Override
    public void accept(z requestParams) throws Exception {

        // Messages without a "type" field are logged and dropped.
        if (!requestParams.b("type")) {
            b_2.d("Missing type in socket response");
            return;
        }
        String type = requestParams.a("type").e();

        outer.dispatchMessage(requestParams, type);
    }
}
