/*
 * Builds a new TraktManager on every get() call from a TraktApi and a PrefsHolder taken from the
 * two injected providers. Nothing is cached here, and a provider that yields the wrong type fails
 * at the cast with ClassCastException.
 */
package com.app.mlounge.data.remote.trakt;

import com.app.mlounge.data.local.prefs.PrefsHolder;

import dagger.internal.Provider;

public final class TraktManager_Factory implements Provider<Object> {
    private final Provider apiProvider;
    private final Provider prefsProvider;

    public TraktManager_Factory(Provider apiProvider, Provider prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        TraktApi api = (TraktApi) this.apiProvider.get();
        PrefsHolder prefs = (PrefsHolder) this.prefsProvider.get();
        return new TraktManager(api, prefs);
    }
}
