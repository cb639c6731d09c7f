/*
 * Supplies SoundSettings objects to Dagger. get() takes a Context from the stored provider and
 * passes it to newInstance, which calls the SoundSettings constructor.
 */
package com.zenbebex.bestislamquiz.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundSettings_Factory implements Factory<SoundSettings> {
  private final Provider<Context> contextProvider;

  public SoundSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundSettings get() {
    // Nothing is cached here, so each get() call builds a new SoundSettings.
    return newInstance(contextProvider.get());
  }

  public static SoundSettings_Factory create(Provider<Context> contextProvider) {
    return new SoundSettings_Factory(contextProvider);
  }

  public static SoundSettings newInstance(Context context) {
    return new SoundSettings(context);
  }
}
