/*
 * Dagger factory that builds a CrashReportingTree with a Gson taken from its provider, then runs
 * the members injector on the tree before returning it. Each call to get() constructs a new tree.
 */
package com.zaltevia.melon.utils;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrashReportingTreeFactory implements Factory<CrashReportingTree> {
    private final MembersInjector<CrashReportingTree> membersInjectorProvider;

    private final Provider<Gson> gsonProvider;

    public CrashReportingTreeFactory(MembersInjector<CrashReportingTree> membersInjectorProvider,
                                     Provider<Gson> gsonProvider) {
        this.membersInjectorProvider = membersInjectorProvider;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<CrashReportingTree> create(
            MembersInjector<CrashReportingTree> membersInjectorProvider,
            Provider<Gson> gsonProvider) {
        return new CrashReportingTreeFactory(membersInjectorProvider, gsonProvider);
    }

    @Override
    public CrashReportingTree get() {
        MembersInjector<CrashReportingTree> membersInjectorProvider = this.membersInjectorProvider;
        CrashReportingTree instance = new CrashReportingTree(gsonProvider.get());
        // Injection runs only after the constructor has finished, and the same instance is
        // returned.
        return MembersInjectors.injectMembers(membersInjectorProvider, instance);
    }
}
