/*
 * Fills a ConcertPageActivity's injected fields for Dagger: create wraps six javax.inject
 * Providers in an injector, and injectMembers takes one value from each provider and writes it
 * into the activity. The event bus goes through the BaseActivity_MembersInjector helper, while the
 * five repositories go through this class's static inject methods, each of which assigns the
 * matching field. Apart from the providers the injector keeps no state, so one instance can inject
 * many activities, and each one gets whatever its providers return at that moment.
 */
package com.dalnoro.apps.page;

import com.dalnoro.apps.common.EventBus;
import com.dalnoro.apps.data.repository.DeviceRepository;
import com.dalnoro.apps.data.repository.DrmTokenRepository;
import com.dalnoro.apps.data.repository.FavoriteRepository;
import com.dalnoro.apps.data.repository.StatisticsRepository;
import com.dalnoro.apps.data.repository.StickerRepository;
import com.dalnoro.apps.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConcertPageActivity_MembersInjector implements MembersInjector<ConcertPageActivity> {
  /**
   * Providers are stored, not their values, so get() runs again on every injectMembers call;
   * whether the activities share an object depends on each provider's scope.
   */
  private final Provider<EventBus> eventbusProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<DrmTokenRepository> drmTokenRepositoryProvider;

  public ConcertPageActivity_MembersInjector(
      Provider<EventBus> eventbusProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<DrmTokenRepository> drmTokenRepositoryProvider) {
    this.eventbusProvider = eventbusProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.drmTokenRepositoryProvider = drmTokenRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; callers must pass the
   * providers in this order, since several share no type safety beyond their generic argument.
   */
  public static MembersInjector<ConcertPageActivity> create(Provider<EventBus> eventbusProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<DrmTokenRepository> drmTokenRepositoryProvider) {
    return new ConcertPageActivity_MembersInjector(eventbusProvider, deviceRepositoryProvider,
        statisticsRepositoryProvider, stickerRepositoryProvider, favoriteRepositoryProvider,
        drmTokenRepositoryProvider);
  }

  @Override
  public void injectMembers(ConcertPageActivity instance) {
    // The event bus is written through the base activity injector's helper, and the repositories
    // are set after it; each get() runs right before its assignment.
    BaseActivity_MembersInjector.injectEventbus(instance, eventbusProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectStatisticsRepository(instance, statisticsRepositoryProvider.get());
    injectStickerRepository(instance, stickerRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectDrmTokenRepository(instance, drmTokenRepositoryProvider.get());
  }

  /**
   * Static so that code holding a value can set the field without building an injector; it assigns
   * the field directly and does no null check.
   */
  public static void injectDeviceRepository(
      ConcertPageActivity instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectStatisticsRepository(
      ConcertPageActivity instance,
      StatisticsRepository statisticsRepository) {
    instance.statisticsRepository = statisticsRepository;
  }

  public static void injectStickerRepository(
      ConcertPageActivity instance, StickerRepository stickerRepository) {
    instance.stickerRepository = stickerRepository;
  }

  public static void injectFavoriteRepository(
      ConcertPageActivity instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  /**
   * Like the other setters, this overwrites any value the activity already held.
   */
  public static void injectDrmTokenRepository(
      ConcertPageActivity instance, DrmTokenRepository drmTokenRepository) {
    instance.drmTokenRepository = drmTokenRepository;
  }
}
