/*
 * Builds the account menu screen, which wires each menu row to open another activity with a slide
 * transition and handles logout and switching the app language through a bottom sheet. User info
 * is requested from AuthUserViewModel in initView, in initData and again in onNewIntent. The
 * authUserModel observer set up in initObserver redraws the profile section whenever a non-null
 * model arrives. A language change is saved to shared preferences, announced on the event bus and
 * applied by recreating the activity.
 */
package com.dalnoro.apps.page

import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.common.GlobalEventBus
import com.dalnoro.apps.data.model.AuthUserModel
import com.dalnoro.apps.data.viewmodel.AuthUserViewModel
import com.dalnoro.apps.data.viewmodel.event.EventObserver
import com.dalnoro.apps.data.viewmodel.event.EventViewType
import com.dalnoro.apps.databinding.MenuPageActivityBinding
import com.dalnoro.apps.service.UserService
import com.dalnoro.apps.view.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MenuPageActivity : Hilt_MenuPageActivity<MenuPageActivityBinding>(R.layout.menu_page_activity) {

    /**
     * Activity-scoped view model; the same instance backs the data binding, the fetches and both
     * observers.
     */
    private val viewModel by viewModels<AuthUserViewModel>()
    companion object {
        /**
         * Shown as-is in the version row and on the version page. It is a fixed string and does not
         * follow the installed build.
         */
        const val curAppVerNum = "2.3.4"
    }

    /**
     * Sets up analytics, binding, click handlers and the lock check once per activity instance, so
     * it runs again after each recreate().
     */
    override fun initView() {
        super.initView()
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "mypage",
                FirebaseAnalytics.Param.SCREEN_CLASS to "MenuPageActivity"
            )
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Shows the current language by its own name; a code outside these four leaves the label
        // as the layout defines it.
        when (getContextLang()) {
            "ko" -> { binding.tvLang.text = "한국어" }
            "ja" -> { binding.tvLang.text = "日本語" }
            "en" -> { binding.tvLang.text = "ENGLISH" }
            "id" -> { binding.tvLang.text = "bahasa Indonesia" }
        }

        binding.llModMemberInfo.setOnClickListener {
            startActivity(Intent(this, UserUpdatePageActivity::class.java))
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llNotice.setOnClickListener {
            startActivity(Intent(this, NoticePageActivity::class.java))
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llFaq.setOnClickListener {
            startActivity(Intent(this, FaqPageActivity::class.java))
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llInquiry.setOnClickListener {
            startActivity(Intent(this, InquiryPageActivity::class.java))
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llTerms.setOnClickListener {
            // FLAG_ACTIVITY_SINGLE_TOP reuses a TermsPageActivity already on top instead of
            // stacking a second one, and HEADER_VIEW_TYPE passes the CLOSE header type.
            val intentTermsPage = Intent(applicationContext, TermsPageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(
                    "HEADER_VIEW_TYPE",
                    PrivacyPageActivity.HeaderViewType.CLOSE.type
                )
            }
            startActivity(intentTermsPage)
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llPrivacy.setOnClickListener {
            val intentPrivacyPage =
                Intent(applicationContext, PrivacyPageActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(
                        "HEADER_VIEW_TYPE",
                        PrivacyPageActivity.HeaderViewType.CLOSE.type
                    )
                }
            startActivity(intentPrivacyPage)
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        binding.llAppVersion.setOnClickListener {
            startActivity(Intent(this, VersionPageActivity::class.java))
            overridePendingTransition(
                R.anim.right_enter,
                R.anim.left_exit
            )
        }

        // Shows the fixed version constant, not the installed build's version.
        binding.tvAppVsersion.text = curAppVerNum

        // Clears the stored auth info before starting HomePageActivity. finishAffinity then
        // finishes this activity and the ones below it in the task, so back cannot return to the
        // menu. The reversed animation pair makes the screen slide the opposite way from forward
        // navigation.
        binding.btLogout.setOnClickListener {
            UserService.setAuthInfo(null)
            updateLoginState()
            startActivity(Intent(this, HomePageActivity::class.java))
            overridePendingTransition(
                R.anim.left_enter,
                R.anim.right_exit
            )
            finishAffinity()
        }

        // The sheet opens fully expanded so every language option shows without dragging. The
        // lookups are nullable, yet the title is set with !!, so dialog_lang must contain tv_title
        // whenever the current language is one of the four codes.
        binding.llLang.setOnClickListener {
            val dialog = BottomSheetDialog(this)

            dialog.setContentView(R.layout.dialog_lang)

            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val tvTitle: TextView? = dialog.findViewById(R.id.tv_title)
            val tvKor: TextView? = dialog.findViewById(R.id.tv_kor)
            val tvJpn: TextView? = dialog.findViewById(R.id.tv_jpn)
            val tvEng: TextView? = dialog.findViewById(R.id.tv_eng)
            val tvInd: TextView? = dialog.findViewById(R.id.tv_ind)

            when (getContextLang()) {
                "ko" -> { tvTitle!!.text = "한국어" }
                "ja" -> { tvTitle!!.text = "日本語" }
                "en" -> { tvTitle!!.text = "ENGLISH" }
                "id" -> { tvTitle!!.text = "bahasa Indonesia" }
            }

            // Each option updates the label at once, persists and broadcasts the choice, and
            // dismisses the dialog before recreate() so the sheet does not outlive the activity
            // instance being rebuilt.
            tvKor?.setOnClickListener {
                binding.tvLang.text = "한국어"
                setLanguage("ko")
                dialog.dismiss()
                recreate()
            }
            tvJpn?.setOnClickListener {
                binding.tvLang.text = "日本語"
                setLanguage("ja")
                dialog.dismiss()
                recreate()
            }
            tvEng?.setOnClickListener {
                binding.tvLang.text = "ENGLISH"
                setLanguage("en")
                dialog.dismiss()
                recreate()
            }
            tvInd?.setOnClickListener {
                binding.tvLang.text = "bahasa Indonesia"
                setLanguage("id")
                dialog.dismiss()
                recreate()
            }
            dialog.show()
        }

        // Log out unless the account is explicitly marked as not locked
        viewModel.getUserInfo(uuid = UserService.uuid) {
            // String?.equals with ignoreCase treats a null receiver as unequal to "FALSE". So a
            // null user, a null flag or "TRUE" all lead to logout(), while "false" in any letter
            // case keeps the session.
            if (it?.accountLocked.equals(
                    "FALSE",
                    true
                ).not()
            ) logout()
        }
    }

    /**
     * Saves the code under the "lang" key and emits EVENT_LANG so other listeners on the global
     * bus can react. The caller recreates this screen itself.
     */
    private fun setLanguage(lang: String) {
        Log.d("BLC", "MenuPageActivity setLanguage : $lang")
        AppApplication.sharedPreference.setLocaleShardString("lang", lang)
        eventbus.emitEvent(GlobalEventBus.EVENT_LANG)
    }

    /**
     * Plain fetch without a callback; the result reaches the screen only through the authUserModel
     * observer.
     */
    override fun initData() {
        super.initData()
        viewModel.getUserInfo(uuid = UserService.uuid)
    }

    /**
     * When an existing instance receives a new intent, the user info is fetched again so the
     * observer can redraw the profile with current data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getUserInfo(uuid = UserService.uuid)
    }

    override fun initObserver() {
        super.initObserver()
        // VIEW_UPDATE rebuilds the whole activity; every other event type is ignored here.
        viewModel.viewEventView.observe(this, EventObserver {
            when (it) {
                EventViewType.VIEW_UPDATE -> {
                    recreate()
                }
                else -> Unit
            }
        })

        // Null emissions are skipped, so the last drawn profile stays on screen.
        viewModel.authUserModel.observe(this) {
            it?.let { authUserModel ->
                showUserInfo(authUserModel)
            }
        }
    }

    /**
     * A null or blank profileImageUri loads the default thumbnail. For example, "" or "  " shows
     * profile_default_thumbnail, and a failed load of a real URI falls back to the same drawable
     * through error(). The image is circle-cropped either way.
     */
    private fun showUserInfo(authUserModel: AuthUserModel) {
        Glide.with(this)
            .load(if (!authUserModel.profileImageUri.isNullOrBlank()) authUserModel.profileImageUri else R.drawable.profile_default_thumbnail)
            .apply(RequestOptions.circleCropTransform())
            .error(R.drawable.profile_default_thumbnail)
            .into(binding.ivProfileImage)
        binding.tvNickName.text = authUserModel.nickname

        // The join channel code selects the sign-in label and logo; an unlisted or null code
        // leaves both as the layout defines them.
        when (authUserModel.joinChannelCode) {
            "AP" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_apple)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_apple_circle)
            }
            "FB" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_facebook)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_facebook_circle)
            }
            "GG" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_google)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_google_circle)
            }
            "KK" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_kakao)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_kakao_circle)
            }
            "LN" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_line)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_line_circle)
            }
            "NV" -> {
                binding.tvSnsName.setText(R.string.message_user_label_auth_user_naver)
                binding.ivSnsImage.setImageResource(R.drawable.ic_logo_naver_circle)
            }
        }
    }
}
