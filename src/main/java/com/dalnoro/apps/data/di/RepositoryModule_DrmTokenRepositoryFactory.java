/*
 * Gives Dagger a DrmTokenRepository by calling drmTokenRepository() on the RepositoryModule held
 * by this factory, each time get() runs.
 */
package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.DrmTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_DrmTokenRepositoryFactory implements Factory<DrmTokenRepository> {
  private final RepositoryModule module;

  public RepositoryModule_DrmTokenRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DrmTokenRepository get() {
    return drmTokenRepository(module);
  }

  public static RepositoryModule_DrmTokenRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_DrmTokenRepositoryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null repository fails here instead of at its first use.
   */
  public static DrmTokenRepository drmTokenRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.drmTokenRepository());
  }
}
