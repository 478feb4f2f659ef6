package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.api.ContentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the ContentsApi from the graph's OkHttpClient, so the client binding must be available in
 * the same component.
 */
public final class RepositoryModule_ProvideContentsServiceFactory implements Factory<ContentsApi> {
  private final RepositoryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RepositoryModule_ProvideContentsServiceFactory(RepositoryModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ContentsApi get() {
    // The client is fetched from its provider on every call, so whether services share one client
    // depends on how that client is scoped.
    return provideContentsService(module, okHttpClientProvider.get());
  }

  public static RepositoryModule_ProvideContentsServiceFactory create(RepositoryModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RepositoryModule_ProvideContentsServiceFactory(module, okHttpClientProvider);
  }

  public static ContentsApi provideContentsService(RepositoryModule instance,
      OkHttpClient okHttpClient) {
    // A null service from the module throws here at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsService(okHttpClient));
  }
}
