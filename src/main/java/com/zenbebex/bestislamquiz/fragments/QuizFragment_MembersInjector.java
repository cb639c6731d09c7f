/*
 * Injects two fields into an existing QuizFragment: a SoundSettings and a LocalDatabase, each
 * drawn from its own provider. injectMembers fetches each value and assigns it through a matching
 * static setter, and those setters can also be used one at a time.
 */
package com.zenbebex.bestislamquiz.fragments;

import com.zenbebex.bestislamquiz.db.LocalDatabase;
import com.zenbebex.bestislamquiz.settings.SoundSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<SoundSettings> soundSettingsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public QuizFragment_MembersInjector(Provider<SoundSettings> soundSettingsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.soundSettingsProvider = soundSettingsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  public static MembersInjector<QuizFragment> create(Provider<SoundSettings> soundSettingsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new QuizFragment_MembersInjector(soundSettingsProvider, localDatabaseProvider);
  }

  @Override
  public void injectMembers(QuizFragment instance) {
    // Sound settings are assigned first; if the database provider then throws, the fragment keeps
    // its new soundSettings but localDatabase is left as it was.
    injectSoundSettings(instance, soundSettingsProvider.get());
    // As with the first field, each call asks the provider again, so sharing a database object
    // depends on how that provider is scoped.
    injectLocalDatabase(instance, localDatabaseProvider.get());
  }

  public static void injectSoundSettings(QuizFragment instance, SoundSettings soundSettings) {
    instance.soundSettings = soundSettings;
  }

  public static void injectLocalDatabase(QuizFragment instance, LocalDatabase localDatabase) {
    // A direct field write, so localDatabase cannot be private.
    instance.localDatabase = localDatabase;
  }
}
