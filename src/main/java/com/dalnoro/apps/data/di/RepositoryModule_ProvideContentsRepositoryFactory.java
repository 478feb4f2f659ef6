package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.api.ContentsApi;
import com.dalnoro.apps.data.repository.BlcContentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the contents repository from a ContentsApi supplied by the graph, so the API binding must
 * exist wherever this repository is requested.
 */
public final class RepositoryModule_ProvideContentsRepositoryFactory implements Factory<BlcContentsRepository> {
  private final RepositoryModule module;

  private final Provider<ContentsApi> serviceProvider;

  public RepositoryModule_ProvideContentsRepositoryFactory(RepositoryModule module,
      Provider<ContentsApi> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BlcContentsRepository get() {
    // The API is resolved lazily through its provider at each get(), so the module receives
    // whatever instance the API binding yields at that moment.
    return provideContentsRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideContentsRepositoryFactory create(RepositoryModule module,
      Provider<ContentsApi> serviceProvider) {
    return new RepositoryModule_ProvideContentsRepositoryFactory(module, serviceProvider);
  }

  public static BlcContentsRepository provideContentsRepository(RepositoryModule instance,
      ContentsApi service) {
    // A null repository from the module is turned into an immediate failure instead of a later
    // null dereference.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsRepository(service));
  }
}
