package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.BannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module method on every get(), so any scoping or caching comes from the
 * component, not from this factory.
 */
public final class RepositoryModule_BannerRepositoryFactory implements Factory<BannerRepository> {
  private final RepositoryModule module;

  public RepositoryModule_BannerRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public BannerRepository get() {
    // Each call re-invokes the module method, so a new instance is returned unless the module
    // itself reuses one.
    return bannerRepository(module);
  }

  public static RepositoryModule_BannerRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_BannerRepositoryFactory(module);
  }

  public static BannerRepository bannerRepository(RepositoryModule instance) {
    // A null from the module method fails here at provision time instead of surfacing later as a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.bannerRepository());
  }
}
