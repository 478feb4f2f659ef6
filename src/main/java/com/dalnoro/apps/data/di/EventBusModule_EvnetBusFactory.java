package com.dalnoro.apps.data.di;

import com.dalnoro.apps.common.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies the EventBus by calling the module's provider method; a null from
 * that method fails fast instead of being injected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventBusModule_EvnetBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_EvnetBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return evnetBus(module);
  }

  public static EventBusModule_EvnetBusFactory create(EventBusModule module) {
    return new EventBusModule_EvnetBusFactory(module);
  }

  public static EventBus evnetBus(EventBusModule instance) {
    // Throws if the module returns null, so every injected EventBus is non-null.
    return Preconditions.checkNotNullFromProvides(instance.evnetBus());
  }
}
