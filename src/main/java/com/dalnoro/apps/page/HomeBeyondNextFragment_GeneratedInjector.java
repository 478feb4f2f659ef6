package com.dalnoro.apps.page;

/**
 * Entry point the component implements to fill this fragment's injected fields.
 */
public interface HomeBeyondNextFragment_GeneratedInjector {
  void injectHomeBeyondNextFragment(HomeBeyondNextFragment homeBeyondNextFragment);
}
