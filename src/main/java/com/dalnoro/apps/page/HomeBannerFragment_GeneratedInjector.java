package com.dalnoro.apps.page;

/**
 * Entry point the component implements to fill this fragment's injected fields.
 */
public interface HomeBannerFragment_GeneratedInjector {
  void injectHomeBannerFragment(HomeBannerFragment homeBannerFragment);
}
