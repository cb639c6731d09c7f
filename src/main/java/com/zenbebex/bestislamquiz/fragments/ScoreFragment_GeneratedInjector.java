package com.zenbebex.bestislamquiz.fragments;

/**
 * Implemented by the hosting component to fill ScoreFragment's injected fields.
 */
public interface ScoreFragment_GeneratedInjector {
  void injectScoreFragment(ScoreFragment scoreFragment);
}
