package com.zenbebex.bestislamquiz.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizViewModel_HiltModules {
  private QuizViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name. It must match KeyModule's string
     * exactly, or lookups by key fail.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenbebex.bestislamquiz.viewmodels.QuizViewModel")
    public abstract ViewModel binds(QuizViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a set. It must stay identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenbebex.bestislamquiz.viewmodels.QuizViewModel";
    }
  }
}
