package com.dalnoro.apps.page;

/**
 * Entry point the component implements to fill this activity's injected fields.
 */
public interface MenuPageActivity_GeneratedInjector {
  void injectMenuPageActivity(MenuPageActivity menuPageActivity);
}
