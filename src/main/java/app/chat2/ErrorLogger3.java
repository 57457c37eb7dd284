package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

class ErrorLogger3 implements f_2<Throwable> {
    final VideoChatManager owner;

    ErrorLogger3(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.b(throwable);
    }
}
