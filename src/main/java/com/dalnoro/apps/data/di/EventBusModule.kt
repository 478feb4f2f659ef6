package com.dalnoro.apps.data.di

import com.dalnoro.apps.common.EventBus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in the singleton component, so the bus lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class EventBusModule {

    /** One bus for the whole app, so an event from one page reaches the others. */
    @Provides
    @Singleton
    fun eventBus(): EventBus = EventBus()
}
