/*
 * Each get method starts one request in the language the user chose and puts the answer into the
 * matching LiveData. A failed request leaves that LiveData as it was. Only the banner also reports
 * Loading, Success or Fail, through bannerState. The VOD request reads the year at yearIndex in
 * yearList, so a page calls setYearIndex before it calls getHomeVod.
 */
package com.dalnoro.apps.data.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.data.model.BeyondNextModel
import com.dalnoro.apps.data.model.NoticeHomeListModel
import com.dalnoro.apps.data.model.VodModel
import com.dalnoro.apps.data.repository.BannerRepository
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.service.TimeService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Data of the Home page, in the language the user chose: banners, upcoming shows, notices and the
 * VOD library of the chosen year (the server's current year first, back to FIRST_VOD_YEAR).
 */
@HiltViewModel
class HomePageViewModel @Inject constructor(
    private val bannerRepository: BannerRepository,
    private val contentsApi: ContentsApi
) : ViewModel() {

    val bannerState = MutableLiveData<ApiLoadingState>()
    val homeBanner = MediatorLiveData<BannerModel>()
    val beyondNextList = MutableLiveData<List<BeyondNextModel>>()
    val homeNotice = MutableLiveData<NoticeHomeListModel>()
    val homeVod = MutableLiveData<VodModel>()

    /**
     * Built once when the model is made, from device time corrected by the server offset, newest
     * year first. With a current year three past FIRST_VOD_YEAR it holds four years, and index 0
     * is the current year.
     */
    private val yearList: List<Int> = Calendar.getInstance().run {
        timeInMillis = System.currentTimeMillis() - TimeService.shared.differenceBetweenDeviceAndServer
        (get(Calendar.YEAR) downTo FIRST_VOD_YEAR).toList()
    }
    private var yearIndex = 0

    /**
     * Read again on each request, so a language changed while the model lives is used by the next
     * call.
     */
    private val lang: String
        get() = AppApplication.sharedPreference.getLocaleSharedString("lang", Locale.getDefault().language)

    fun getYearList(): List<Int> = yearList

    fun setYearIndex(index: Int) {
        yearIndex = index
    }

    fun getHomeBanner() {
        val source = bannerRepository.getHomeBanner(lang)
        // A source is dropped as soon as it reports SUCCESS or ERROR, so nothing it sends later
        // reaches homeBanner. A SUCCESS without data marks the state Success but keeps the banner
        // shown before.
        homeBanner.addSource(source) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> bannerState.value = ApiLoadingState.Loading
                Resource.Status.SUCCESS -> {
                    homeBanner.removeSource(source)
                    bannerState.value = ApiLoadingState.Success
                    resource.data?.let { homeBanner.value = it }
                }
                Resource.Status.ERROR -> {
                    homeBanner.removeSource(source)
                    bannerState.value = ApiLoadingState.Fail
                }
            }
        }
    }

    fun getBeyondNextList() {
        RepositoryUtil.enqueue(contentsApi.getBeyondNextList(lang), {}) { beyondNextList.value = it }
    }

    fun getHomeNoticeList() {
        RepositoryUtil.enqueue(contentsApi.getHomeNoticeList(lang), {}) { homeNotice.value = it }
    }

    /**
     * Throws IndexOutOfBoundsException when yearIndex is outside yearList.
     */
    fun getHomeVod() {
        RepositoryUtil.enqueue(contentsApi.getHomeVod(yearList[yearIndex], lang), {}) { homeVod.value = it }
    }

    companion object {
        const val FIRST_VOD_YEAR = 2020
    }
}
