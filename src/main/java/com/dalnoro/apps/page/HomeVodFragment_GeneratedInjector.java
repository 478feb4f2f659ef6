package com.dalnoro.apps.page;

/**
 * Entry point the component implements to fill this fragment's injected fields.
 */
public interface HomeVodFragment_GeneratedInjector {
  void injectHomeVodFragment(HomeVodFragment homeVodFragment);
}
