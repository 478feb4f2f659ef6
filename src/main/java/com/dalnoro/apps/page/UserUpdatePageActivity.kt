/*
 * Shows the user's nickname and current picture, and lets them pick a new picture. initData asks
 * AuthUserViewModel for the info of UserService.uuid, and the observer set in initObserver draws
 * the answer. The profile button opens the system content picker. A chosen uri is sent through the
 * injected UploadRepository. Only a successful answer sets the shared preference flag, brings
 * MenuPageActivity forward and closes this page.
 */
package com.dalnoro.apps.page

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.toAttachFilePart
import com.dalnoro.apps.data.repository.UploadRepository
import com.dalnoro.apps.data.viewmodel.AuthUserViewModel
import com.dalnoro.apps.databinding.UserUpdatePageActivityBinding
import com.dalnoro.apps.service.UserService
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The profile edit: a picture chosen here is uploaded as the user's profile picture. Then the
 * concert pages are told (isProfileChanged) and the menu below, brought back to the front, asks
 * for the profile again.
 */
@AndroidEntryPoint(BaseActivity::class)
class UserUpdatePageActivity : Hilt_UserUpdatePageActivity<UserUpdatePageActivityBinding>(R.layout.user_update_page_activity) {

    @Inject
    lateinit var uploadRepository: UploadRepository

    private val viewModel by viewModels<AuthUserViewModel>()

    /**
     * Registered while the activity is constructed, as the Activity Result API requires. A
     * cancelled pick gives a null uri, and then nothing is uploaded.
     */
    private val profileImageResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { postProfileAttachFile(it) }
    }

    override fun initView() {
        super.initView()
        binding.btProfile.setOnClickListener { profileImageResult.launch("image/*") }
    }

    override fun initData() {
        super.initData()
        viewModel.getUserInfo(UserService.uuid)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.authUserModel.observe(this) {
            // A null model is ignored, so the views keep whatever they showed before.
            it?.let { authUserModel ->
                binding.tvNickName.text = authUserModel.nickname
                // A null profileImageUri loads the default thumbnail, and error() shows that
                // thumbnail too when the uri fails to load. The image is circle-cropped.
                Glide.with(this)
                    .load(authUserModel.profileImageUri ?: R.drawable.profile_default_thumbnail)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.drawable.profile_default_thumbnail)
                    .into(binding.ivProfileImage)
            }
        }
    }

    private fun postProfileAttachFile(uri: Uri) {
        uploadRepository.postProfileAttachFile(uri.toAttachFilePart(this)) {
            // This returns when the body is missing or isSuccess is false or null. The page then
            // stays open, and the user gets no message.
            if (it.data?.isSuccess != true) return@postProfileAttachFile
            AppApplication.sharedPreference.setIsProfileChanged(true)
            // With CLEAR_TOP and SINGLE_TOP, a MenuPageActivity already in the task has the pages
            // above it closed. It then gets this intent instead of being created again.
            startActivity(
                Intent(this, MenuPageActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
    }
}
