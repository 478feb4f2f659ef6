/*
 * Declares inquiry and FAQ operations: paged lists, single-item details by index, and saving an
 * inquiry. Each takes a language code and returns LiveData of a Resource.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData

import com.dalnoro.apps.data.model.FaqDetailModel
import com.dalnoro.apps.data.model.FaqModel
import com.dalnoro.apps.data.model.InquiryDetailModel
import com.dalnoro.apps.data.model.InquiryModel
import com.dalnoro.apps.data.model.InquirySaveModel
import com.dalnoro.apps.network.Resource

interface InquiryRepository {
    fun getInquiryList(paginating:Boolean,size:Int,page:Int,lang:String)
            : LiveData<Resource<InquiryModel>>
    fun getInquiryDetail(ibIdx:Int,lang:String)
            : LiveData<Resource<InquiryDetailModel>>
    /**
     * postInquiry returns InquiryModel, the same type as the list call, not a save-specific model.
     */
    fun postInquiry(inquirySaveModel: InquirySaveModel,lang:String)
            : LiveData<Resource<InquiryModel>>
    fun getFaqList(paginating:Boolean,size:Int,page:Int,lang:String)
            : LiveData<Resource<FaqModel>>
    fun getFaqDetail(fbIdx:Int,lang:String)
            : LiveData<Resource<FaqDetailModel>>
}
