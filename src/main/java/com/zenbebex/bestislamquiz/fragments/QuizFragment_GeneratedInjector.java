package com.zenbebex.bestislamquiz.fragments;

/**
 * Implemented by the hosting component to fill QuizFragment's injected fields.
 */
public interface QuizFragment_GeneratedInjector {
  void injectQuizFragment(QuizFragment quizFragment);
}
