package com.zenbebex.bestislamquiz.fragments;

/**
 * Implemented by the hosting component to fill BlitzFragment's injected fields.
 */
public interface BlitzFragment_GeneratedInjector {
  void injectBlitzFragment(BlitzFragment blitzFragment);
}
