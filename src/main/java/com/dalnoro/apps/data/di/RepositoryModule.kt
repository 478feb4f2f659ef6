package com.dalnoro.apps.data.di

import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.api.StickerApi
import com.dalnoro.apps.data.repository.BannerRepository
import com.dalnoro.apps.data.repository.BannerRepositoryImpl
import com.dalnoro.apps.data.repository.BlcContentsRepository
import com.dalnoro.apps.data.repository.ContentsRepository
import com.dalnoro.apps.network.RetrofitBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Repositories and API services of the native pages. A repository is added as one provider
 * method here, named as its RepositoryModule_*Factory names it.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    fun bannerRepository(): BannerRepository = BannerRepositoryImpl()

    /** Calls of the contents service carry the signed-in user's token. */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = RetrofitBuilder.createOkHttpClient(auth = true)

    @Provides
    @Singleton
    fun provideContentsService(okHttpClient: OkHttpClient): ContentsApi =
        RetrofitBuilder.createRetrofit(ContentsApi::class.java, okHttpClient).create(ContentsApi::class.java)

    /** One store of fetched contents for the whole app. */
    @Provides
    @Singleton
    fun provideContentsRepository(service: ContentsApi): BlcContentsRepository = BlcContentsRepository(service)

    @Provides
    fun contentsRepository(repository: BlcContentsRepository): ContentsRepository = repository

    @Provides
    @Singleton
    fun provideStickerService(okHttpClient: OkHttpClient): StickerApi =
        RetrofitBuilder.createRetrofit(StickerApi::class.java, okHttpClient).create(StickerApi::class.java)
}
