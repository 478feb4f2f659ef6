/*
 * Gives Dagger an IpAddressRepository by calling ipAddressRepository() on the RepositoryModule
 * held by this factory, each time get() runs.
 */
package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.IpAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_IpAddressRepositoryFactory implements Factory<IpAddressRepository> {
  private final RepositoryModule module;

  public RepositoryModule_IpAddressRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IpAddressRepository get() {
    // No result is cached here, so each get() calls the module method again; any single-instance
    // behaviour has to come from the module or from a scope around this factory.
    return ipAddressRepository(module);
  }

  public static RepositoryModule_IpAddressRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_IpAddressRepositoryFactory(module);
  }

  public static IpAddressRepository ipAddressRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.ipAddressRepository());
  }
}
