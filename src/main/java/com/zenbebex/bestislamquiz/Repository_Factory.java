/*
 * Supplies Repository objects to Dagger by asking the injected Context provider for a Context on
 * every get() call, while create and newInstance let callers build the factory or a Repository
 * directly.
 */
package com.zenbebex.bestislamquiz;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
    private final Provider<Context> contextProvider;

    public Repository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Repository get() {
        // Nothing is cached here, so each get() call builds a new Repository.
        return newInstance(contextProvider.get());
    }

    public static Repository_Factory create(Provider<Context> contextProvider) {
        return new Repository_Factory(contextProvider);
    }

    public static Repository newInstance(Context context) {
        return new Repository(context);
    }
}
