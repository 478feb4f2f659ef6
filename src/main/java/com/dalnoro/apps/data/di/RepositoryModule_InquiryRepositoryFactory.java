package com.dalnoro.apps.data.di;

import com.dalnoro.apps.data.repository.InquiryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the inquiry repository from the module on demand, with no caching of its own.
 */
public final class RepositoryModule_InquiryRepositoryFactory implements Factory<InquiryRepository> {
  private final RepositoryModule module;

  public RepositoryModule_InquiryRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public InquiryRepository get() {
    // Each call re-invokes the module, so sharing one instance depends on the component's scope.
    return inquiryRepository(module);
  }

  public static RepositoryModule_InquiryRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_InquiryRepositoryFactory(module);
  }

  public static InquiryRepository inquiryRepository(RepositoryModule instance) {
    // A null return from the module method throws here rather than being injected into consumers.
    return Preconditions.checkNotNullFromProvides(instance.inquiryRepository());
  }
}
