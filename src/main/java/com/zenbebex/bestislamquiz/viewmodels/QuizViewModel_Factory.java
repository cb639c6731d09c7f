/*
 * Builds QuizViewModel instances for Dagger from a Repository and a LocalDatabase. get() pulls one
 * value from each stored provider and passes both to newInstance, which calls the constructor;
 * create only wraps the two providers.
 */
package com.zenbebex.bestislamquiz.viewmodels;

import com.zenbebex.bestislamquiz.Repository;
import com.zenbebex.bestislamquiz.db.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public QuizViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public QuizViewModel get() {
    // The repository is fetched before the database, and every call yields a new view model with
    // freshly requested dependencies.
    return newInstance(repositoryProvider.get(), localDatabaseProvider.get());
  }

  public static QuizViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new QuizViewModel_Factory(repositoryProvider, localDatabaseProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand.
   */
  public static QuizViewModel newInstance(Repository repository, LocalDatabase localDatabase) {
    return new QuizViewModel(repository, localDatabase);
  }
}
