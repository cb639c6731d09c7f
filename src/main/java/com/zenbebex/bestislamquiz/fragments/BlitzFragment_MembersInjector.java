/*
 * Performs Dagger field injection on an already constructed BlitzFragment. injectMembers asks the
 * stored provider for a SoundSettings and passes it to the static setter, which can also be called
 * on its own.
 */
package com.zenbebex.bestislamquiz.fragments;

import com.zenbebex.bestislamquiz.settings.SoundSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlitzFragment_MembersInjector implements MembersInjector<BlitzFragment> {
  private final Provider<SoundSettings> soundSettingsProvider;

  public BlitzFragment_MembersInjector(Provider<SoundSettings> soundSettingsProvider) {
    this.soundSettingsProvider = soundSettingsProvider;
  }

  public static MembersInjector<BlitzFragment> create(
      Provider<SoundSettings> soundSettingsProvider) {
    return new BlitzFragment_MembersInjector(soundSettingsProvider);
  }

  @Override
  public void injectMembers(BlitzFragment instance) {
    // Each injection calls get() again, so whether fragments share one SoundSettings depends on
    // the provider's scope.
    injectSoundSettings(instance, soundSettingsProvider.get());
  }

  public static void injectSoundSettings(BlitzFragment instance, SoundSettings soundSettings) {
    // A plain field write, so soundSettings must be non-private.
    instance.soundSettings = soundSettings;
  }
}
