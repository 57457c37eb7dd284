/*
 * Dagger factory that builds a PrefsStore from the SharedPreferences its provider supplies.
 */
package app.feature;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<PrefsStore> {
    private final Provider<SharedPreferences> provider;

    public PrefsStoreFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static Factory<PrefsStore> create(Provider<SharedPreferences> provider) {
        return new PrefsStoreFactory(provider);
    }

    @Override
    public PrefsStore get() {
        PrefsStore store = new PrefsStore(this.provider.get());
        return store;
    }
}
