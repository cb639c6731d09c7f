/*
 * Dagger factory whose get builds a new LocalDatabase on every call, taking the Context from the
 * provider at that moment rather than at construction. create wraps a provider, and newInstance
 * builds a database from a Context that is already in hand.
 */
package com.zenbebex.bestislamquiz.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDatabase_Factory implements Factory<LocalDatabase> {
  private final Provider<Context> contextProvider;

  public LocalDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static LocalDatabase_Factory create(Provider<Context> contextProvider) {
    return new LocalDatabase_Factory(contextProvider);
  }

  public static LocalDatabase newInstance(Context context) {
    return new LocalDatabase(context);
  }
}
