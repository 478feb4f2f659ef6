/*
 * Fills the injectable fields of a ConcertDetailPageActivityByLogged from two Dagger providers
 * kept at construction. Each injectMembers call draws one value from each provider, setting the
 * event bus through the base-class injector and the repository directly.
 */
package com.dalnoro.apps.page;

import com.dalnoro.apps.common.EventBus;
import com.dalnoro.apps.data.repository.ContentsRepository;
import com.dalnoro.apps.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcertDetailPageActivityByLogged_MembersInjector implements MembersInjector<ConcertDetailPageActivityByLogged> {
  private final Provider<EventBus> eventbusProvider;

  private final Provider<ContentsRepository> contentsRepositoryProvider;

  public ConcertDetailPageActivityByLogged_MembersInjector(Provider<EventBus> eventbusProvider,
      Provider<ContentsRepository> contentsRepositoryProvider) {
    this.eventbusProvider = eventbusProvider;
    this.contentsRepositoryProvider = contentsRepositoryProvider;
  }

  // Only wraps the providers; no value is fetched until injectMembers runs.
  public static MembersInjector<ConcertDetailPageActivityByLogged> create(
      Provider<EventBus> eventbusProvider, Provider<ContentsRepository> contentsRepositoryProvider) {
    return new ConcertDetailPageActivityByLogged_MembersInjector(eventbusProvider, contentsRepositoryProvider);
  }

  @Override
  public void injectMembers(ConcertDetailPageActivityByLogged instance) {
    // The inherited event bus is set before the subclass repository; each get() yields whatever
    // instance the provider's binding supplies.
    BaseActivity_MembersInjector.injectEventbus(instance, eventbusProvider.get());
    injectContentsRepository(instance, contentsRepositoryProvider.get());
  }

  // Static so the field can be set without an injector; it writes the field directly, so the field
  // must stay visible to this package.
  public static void injectContentsRepository(ConcertDetailPageActivityByLogged instance,
      ContentsRepository contentsRepository) {
    instance.contentsRepository = contentsRepository;
  }
}
