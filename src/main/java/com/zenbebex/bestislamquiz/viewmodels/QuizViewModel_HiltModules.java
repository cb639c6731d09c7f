/*
 * Registers QuizViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule, installed in ViewModelComponent, puts the view model into the map under that key,
 * while KeyModule, installed in ActivityRetainedComponent, adds the same string to the key set.
 */
package com.zenbebex.bestislamquiz.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules; the private constructor stops anyone from creating
   * it.
   */
  private QuizViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenbebex.bestislamquiz.viewmodels.QuizViewModel")
    public abstract ViewModel binds(QuizViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zenbebex.bestislamquiz.viewmodels.QuizViewModel";
    }
  }
}
