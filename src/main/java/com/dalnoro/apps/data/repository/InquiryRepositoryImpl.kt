/*
 * Implements inquiry and FAQ access over InquiryApi. Each method builds a Retrofit client, creates
 * the API, prepares the call with its arguments and returns the LiveData made by the
 * RetrofitCallBack for its result type. Inquiry methods use createClientAuth, and FAQ methods use
 * createClient. The list call and the post call share one InquiryModel callback instance.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData

import com.dalnoro.apps.data.api.InquiryApi
import com.dalnoro.apps.data.model.FaqDetailModel
import com.dalnoro.apps.data.model.FaqModel
import com.dalnoro.apps.data.model.InquiryDetailModel
import com.dalnoro.apps.data.model.InquiryModel
import com.dalnoro.apps.data.model.InquirySaveModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack

class InquiryRepositoryImpl :InquiryRepository{
    /**
     * getInquiryList and postInquiry both use this instance, so any state RetrofitCallBack keeps
     * is common to both.
     */
    private val inquiryModelCallBack = RetrofitCallBack<InquiryModel>()
    private val inquiryDetailModelCallBack = RetrofitCallBack<InquiryDetailModel>()
    private val faqModelCallBack = RetrofitCallBack<FaqModel>()
    private val faqDetailModelCallBack = RetrofitCallBack<FaqDetailModel>()

    /**
     * paginating, size and page go to the API unchanged and in that order, with no range checks
     * here; for example, size 0 or a negative page reaches the server as given.
     */
    override fun getInquiryList(paginating:Boolean,size:Int,page:Int,lang:String): LiveData<Resource<InquiryModel>> {
        val retrofit = RetrofitBuilder.createClientAuth(InquiryApi::class.java)
        val response = retrofit
            .create(InquiryApi::class.java)
            .getInquiryList(paginating,size,page,lang)
        return inquiryModelCallBack.makeCallBack(retrofit,response)
    }

    override fun getInquiryDetail(ibIdx: Int,lang:String): LiveData<Resource<InquiryDetailModel>> {
        val retrofit = RetrofitBuilder.createClientAuth(InquiryApi::class.java)
        val response = retrofit
            .create(InquiryApi::class.java)
            .getInquiryDetail(ibIdx,lang)
        return inquiryDetailModelCallBack.makeCallBack(retrofit,response)
    }

    override fun postInquiry(inquirySaveModel: InquirySaveModel,lang:String): LiveData<Resource<InquiryModel>> {
        val retrofit = RetrofitBuilder.createClientAuth(InquiryApi::class.java)
        val response = retrofit
            .create(InquiryApi::class.java)
            .postInquiry(inquirySaveModel,lang)
        return inquiryModelCallBack.makeCallBack(retrofit,response)
    }

    override fun getFaqList(paginating: Boolean, size: Int, page: Int,lang:String): LiveData<Resource<FaqModel>> {
        // FAQ reads are built with createClient, not createClientAuth, unlike every inquiry method
        // in this class.
        val retrofit = RetrofitBuilder.createClient(InquiryApi::class.java)
        val response = retrofit
            .create(InquiryApi::class.java)
            .getFaqList(paginating,size,page,lang)
        return faqModelCallBack.makeCallBack(retrofit,response)
    }

    override fun getFaqDetail(fbIdx: Int,lang:String): LiveData<Resource<FaqDetailModel>> {
        val retrofit = RetrofitBuilder.createClient(InquiryApi::class.java)
        val response = retrofit
            .create(InquiryApi::class.java)
            .getFaqDetail(fbIdx,lang)
        return faqDetailModelCallBack.makeCallBack(retrofit,response)
    }
}
