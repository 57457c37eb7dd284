package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

class ThrowableLogger implements f_2<Throwable> {

    final BillingManager store;

    ThrowableLogger(BillingManager store) {
        this.store = store;
    }

    /**
     * Logs the throwable and does nothing else.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
    }
}
