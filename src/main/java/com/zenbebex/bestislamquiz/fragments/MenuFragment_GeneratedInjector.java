package com.zenbebex.bestislamquiz.fragments;

/**
 * Implemented by the hosting component to fill MenuFragment's injected fields.
 */
public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
