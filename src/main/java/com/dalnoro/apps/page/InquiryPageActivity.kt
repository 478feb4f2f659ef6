/*
 * Lists the user's inquiries page by page and sends new ones, with pageNum, hasNext and isLoading
 * letting one list request run at a time. A file picked through the system picker is uploaded at
 * once, and the returned name and URL stay in attachFile until postInquiry sends them with the
 * form. A successful send clears the form and hands the returned list to setInquiryList.
 */
package com.dalnoro.apps.page

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.onScrolledToEnd
import com.dalnoro.apps.common.extension.toAttachFilePart
import com.dalnoro.apps.data.model.AttachFileDetailModel
import com.dalnoro.apps.data.model.InquiryModel
import com.dalnoro.apps.data.model.InquirySaveModel
import com.dalnoro.apps.data.repository.InquiryRepository
import com.dalnoro.apps.data.repository.UploadRepository
import com.dalnoro.apps.databinding.InquiryPageActivityBinding
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's 1:1 inquiries, a page at a time (a tap opens one, InquiryPageAdapter), and the form of
 * a new one: type, title, text and a file, which is uploaded as soon as it is chosen. The server
 * answers a sent inquiry with the first page of the list.
 */
@AndroidEntryPoint(BaseActivity::class)
class InquiryPageActivity : Hilt_InquiryPageActivity<InquiryPageActivityBinding>(R.layout.inquiry_page_activity) {

    @Inject
    lateinit var inquiryRepository: InquiryRepository

    @Inject
    lateinit var uploadRepository: UploadRepository

    private lateinit var inquiryPageAdapter: InquiryPageAdapter
    private var pageNum = 0
    private var hasNext = true
    private var isLoading = false
    /**
     * Holds the last uploaded file: a new upload replaces it, and it is cleared only after a
     * successful send.
     */
    private var attachFile: AttachFileDetailModel? = null

    /**
     * Registered as a field initializer, before the activity starts, as the result API requires; a
     * cancelled pick gives null and is ignored.
     */
    private val attachFileResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { postInquiryAttachFile(it) }
    }

    override fun initView() {
        super.initView()
        inquiryPageAdapter = InquiryPageAdapter(this)
        binding.rvList.adapter = inquiryPageAdapter
        binding.rvList.onScrolledToEnd { getInquiryList() }
        binding.spType.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.menu_inquiry_types)
        )
        binding.btWrite.setOnClickListener { binding.llForm.visibility = View.VISIBLE }
        binding.btAttach.setOnClickListener { attachFileResult.launch("*/*") }
        binding.btSubmit.setOnClickListener { postInquiry() }
    }

    override fun initData() {
        super.initData()
        getInquiryList()
    }

    private fun getInquiryList() {
        // Skips while a request is in flight or once there is no next page.
        if (isLoading || !hasNext) return
        isLoading = true
        inquiryRepository.getInquiryList(true, NoticePageActivity.PAGE_SIZE, pageNum + 1, contextLang).observe(this) {
            // While LOADING the flag stays set; any final status clears it, and an error keeps
            // pageNum so the next scroll retries the same page.
            if (it.status == Resource.Status.LOADING) return@observe
            isLoading = false
            it.data?.let { model -> setInquiryList(model) }
        }
    }

    /**
     * Shared by paging and by the send answer: the returned pageNum and hasNext become the paging
     * state, and page 1 replaces the adapter's list while any other page appends.
     */
    private fun setInquiryList(model: InquiryModel) {
        pageNum = model.pageNum
        hasNext = model.hasNext
        if (pageNum == 1) inquiryPageAdapter.setDataList(model.inquiryList) else inquiryPageAdapter.addDataList(model.inquiryList)
    }

    /**
     * Until the upload answers with data, attachFile keeps its previous value, and an upload error
     * changes nothing on screen.
     */
    private fun postInquiryAttachFile(uri: Uri) {
        uploadRepository.postInquiryAttachFile(uri.toAttachFilePart(this)).observe(this) {
            it.data?.let { model ->
                attachFile = model.attachFile
                binding.tvAttach.text = model.attachFile.originName
            }
        }
    }

    private fun postInquiry() {
        // The spinner holds the strings of menu_inquiry_types, so the cast holds. "AOS" and the
        // device model go with every inquiry, and the file fields are null when nothing was
        // uploaded.
        val inquirySaveModel = InquirySaveModel(
            binding.spType.selectedItem as String,
            binding.etTitle.text.toString(),
            binding.etContent.text.toString(),
            "AOS",
            Build.MODEL,
            attachFile?.originName,
            attachFile?.uploadFileUrl
        )
        inquiryRepository.postInquiry(inquirySaveModel, contextLang).observe(this) {
            when (it.status) {
                // The form is reset only here, so after an error the typed text and file stay for
                // another try.
                Resource.Status.SUCCESS -> {
                    binding.etTitle.text.clear()
                    binding.etContent.text.clear()
                    binding.tvAttach.text = ""
                    attachFile = null
                    binding.llForm.visibility = View.GONE
                    it.data?.let { model -> setInquiryList(model) }
                }
                // The error leaves the form open and filled.
                Resource.Status.ERROR -> Toast.makeText(this, R.string.menu_inquiry_send_error, Toast.LENGTH_SHORT).show()
                Resource.Status.LOADING -> Unit
            }
        }
    }
}
