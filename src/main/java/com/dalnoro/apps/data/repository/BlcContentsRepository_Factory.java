/*
 * Builds a BlcContentsRepository for Dagger, taking the ContentsApi it needs from the injected
 * Provider.
 */
package com.dalnoro.apps.data.repository;

import com.dalnoro.apps.data.api.ContentsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlcContentsRepository_Factory implements Factory<BlcContentsRepository> {
  private final Provider<ContentsApi> serviceProvider;

  public BlcContentsRepository_Factory(Provider<ContentsApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BlcContentsRepository get() {
    // The provider is queried on every get(), and each call builds a new repository; whether the
    // ContentsApi is shared between them depends on that provider's scope.
    return newInstance(serviceProvider.get());
  }

  public static BlcContentsRepository_Factory create(Provider<ContentsApi> serviceProvider) {
    return new BlcContentsRepository_Factory(serviceProvider);
  }

  public static BlcContentsRepository newInstance(ContentsApi service) {
    return new BlcContentsRepository(service);
  }
}
