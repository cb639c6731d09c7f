/*
 * Performs Dagger field injection of SoundSettings into a constructed ScoreFragment. The provider
 * passed at construction supplies the value, and injectMembers hands it to the static setter that
 * writes the field.
 */
package com.zenbebex.bestislamquiz.fragments;

import com.zenbebex.bestislamquiz.settings.SoundSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreFragment_MembersInjector implements MembersInjector<ScoreFragment> {
  private final Provider<SoundSettings> soundSettingsProvider;

  public ScoreFragment_MembersInjector(Provider<SoundSettings> soundSettingsProvider) {
    this.soundSettingsProvider = soundSettingsProvider;
  }

  public static MembersInjector<ScoreFragment> create(
      Provider<SoundSettings> soundSettingsProvider) {
    return new ScoreFragment_MembersInjector(soundSettingsProvider);
  }

  @Override
  public void injectMembers(ScoreFragment instance) {
    // The provider is queried anew for each fragment injected, so reuse of a single instance
    // depends on its scope.
    injectSoundSettings(instance, soundSettingsProvider.get());
  }

  public static void injectSoundSettings(ScoreFragment instance, SoundSettings soundSettings) {
    // The field is assigned directly and must be non-private.
    instance.soundSettings = soundSettings;
  }
}
