/*
 * Gives Dagger a FavoriteRepository by calling favoriteRepository() on the RepositoryModule held
 * by this factory, each time get() runs.
 */
package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_FavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  private final RepositoryModule module;

  public RepositoryModule_FavoriteRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public FavoriteRepository get() {
    return favoriteRepository(module);
  }

  public static RepositoryModule_FavoriteRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_FavoriteRepositoryFactory(module);
  }

  /**
   * Callers can use this static method to get the module's result without a factory instance; a
   * null result still throws a NullPointerException through checkNotNullFromProvides.
   */
  public static FavoriteRepository favoriteRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.favoriteRepository());
  }
}
