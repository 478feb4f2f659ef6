package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.UploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the upload repository from the module on demand, with no caching of its own.
 */
public final class RepositoryModule_UploadRepositoryFactory implements Factory<UploadRepository> {
  private final RepositoryModule module;

  public RepositoryModule_UploadRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public UploadRepository get() {
    // Each call re-invokes the module, so sharing one instance depends on the component's scope.
    return uploadRepository(module);
  }

  public static RepositoryModule_UploadRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_UploadRepositoryFactory(module);
  }

  public static UploadRepository uploadRepository(RepositoryModule instance) {
    // A null return from the module method throws here rather than being injected into consumers.
    return Preconditions.checkNotNullFromProvides(instance.uploadRepository());
  }
}
