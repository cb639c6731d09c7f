/*
 * Fills the soundSettings field of an existing MenuFragment. The provider is held from
 * construction, and injectMembers fetches a value from it and routes that value through the static
 * injectSoundSettings.
 */
package com.zenbebex.bestislamquiz.fragments;

import com.zenbebex.bestislamquiz.settings.SoundSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<SoundSettings> soundSettingsProvider;

  public MenuFragment_MembersInjector(Provider<SoundSettings> soundSettingsProvider) {
    this.soundSettingsProvider = soundSettingsProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<SoundSettings> soundSettingsProvider) {
    return new MenuFragment_MembersInjector(soundSettingsProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The provider is queried on every injectMembers call rather than once in the constructor.
    injectSoundSettings(instance, soundSettingsProvider.get());
  }

  public static void injectSoundSettings(MenuFragment instance, SoundSettings soundSettings) {
    // Direct assignment, which needs the field to be visible within this package.
    instance.soundSettings = soundSettings;
  }
}
