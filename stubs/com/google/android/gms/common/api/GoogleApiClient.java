// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: a client for
// the APIs it is built with. connect() always succeeds (there is no Play services app to reach) and
// reports onConnected to the registered callbacks on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean hasConnectedApi(Api api);

    public abstract Context getContext();

    public static final class Builder {
        private final Context context;
        private final Set<Api> apis = new LinkedHashSet<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            return new Client(context, apis, callbacks);
        }
    }

    private static final class Client extends GoogleApiClient {
        private final Context context;
        private final Set<Api> apis;
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        Client(Context context, Set<Api> apis, List<ConnectionCallbacks> callbacks) {
            this.context = context;
            this.apis = new LinkedHashSet<>(apis);
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public synchronized void connect() {
            if (connected) {
                return;
            }
            // connected turns true before the posted onConnected runs, so isConnected and
            // hasConnectedApi answer true as soon as connect returns; in Play services connect is
            // asynchronous and isConnected stays false until the connection is made.
            connected = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected()) {
                        return;
                    }
                    for (ConnectionCallbacks callback : callbacks) {
                        callback.onConnected(null);
                    }
                }
            });
        }

        @Override
        public synchronized void disconnect() {
            connected = false;
        }

        @Override
        public synchronized boolean isConnected() {
            return connected;
        }

        @Override
        public synchronized boolean hasConnectedApi(Api api) {
            return connected && apis.contains(api);
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}
