/*
 * Base class for screens that inflate a view binding through a supplied factory, lock phones to
 * portrait and wire a shared header view to navigation. On every resume it asks for a new access
 * token using the stored refresh token, saves the response body as JSON in UserService and redraws
 * the header's login state. A failed request only redraws the header. The header's menu button
 * opens either the menu or the login screen through a result launcher. Subclasses override the
 * three open callbacks to react to home, save and cancel clicks.
 */
package com.dalnoro.apps.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalnoro.apps.LoginActivity
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.data.api.AuthApi
import com.dalnoro.apps.data.model.AuthModel
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.page.HomePageActivity
import com.dalnoro.apps.page.MenuPageActivity
import com.dalnoro.apps.page.MyBeyondPageActivity
import com.dalnoro.apps.service.UserService
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseViewActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) : AppCompatActivity() {

    var TAG: String = "BLC"

    private var _binding: B? = null

    /**
     * Valid only between onCreate and onDestroy, because _binding is null outside that window and
     * the !! throws there.
     */
    val binding: B
        get() = _binding!!

    private var mHeaderView: HeaderView? = null
    private var mHeaderViewInterface: HeaderViewInterface? = null

    open fun callBackHeaderViewHomeClickListener() {
    }

    open fun callBackHeaderViewSaveClickListener() {
    }

    open fun callBackHeaderViewCancelClickListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView and initHeaderView, since findViewById searches the
        // content set from binding.root.
        _binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        // Only devices not reported as tablets are forced to portrait.
        if (ContextEnv.instance.isTablet.not()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        initHeaderView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each return to the screen, so auth info is refreshed after coming back from any
        // other activity.
        updateAuthInfo()
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    fun updateLoginState() {
        mHeaderView?.run {
            viewUserLoginState()
        }
    }

    fun updateAuthInfo() {
        val api = RetrofitBuilder.createClient(AuthApi::class.java).create(AuthApi::class.java)
        api.getRefreshAccessToken(
            "refresh_token",
            UserService.refreshToken
        ).enqueue(object : Callback<AuthModel> {
            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                if (response.isSuccessful) {
                    // An unsuccessful HTTP response leaves the stored auth info unchanged and
                    // skips the header redraw.
                    UserService.authInfo = Gson().toJson(response.body())
                    updateLoginState()
                }
            }

            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                updateLoginState()
            }
        })
    }

    private fun initHeaderView() {
        // If the layout has no header_view, mHeaderView stays null and the launcher and listeners
        // below are never set up.
        mHeaderView = findViewById(R.id.header_view)
        mHeaderView?.run {
            // Registered during onCreate, which registerForActivityResult requires before the
            // activity starts.
            val loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result from either the menu or the login screen is read as
                    // carrying an authInfo extra.
                    UserService.authInfo = it.data!!.getStringExtra("authInfo")
                    updateLoginState()
                }
            }

            mHeaderViewInterface = object : HeaderViewInterface {
                override fun onHomeClickListener() {
                    val intent = Intent(applicationContext, HomePageActivity::class.java)
                    // Clears this activity and those below it in the task with the same affinity,
                    // so the home screen starts as the only remaining screen.
                    finishAffinity()
                    startActivity(intent)

                    callBackHeaderViewHomeClickListener()
                }

                override fun onMyBeyondClickListener() {
                    val intent = Intent(applicationContext, MyBeyondPageActivity::class.java)
                    startActivity(intent)
                }

                override fun onMenuClickListener() {
                    if (UserService.isLoginState) {
                        val intent = Intent(applicationContext, MenuPageActivity::class.java)
                        loginResult.launch(intent)
                    } else {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        loginResult.launch(intent)
                    }

                    // Runs after either launch, so both screens slide in with the same animation.
                    overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
                }

                override fun onSaveClickListener() {
                    callBackHeaderViewSaveClickListener()
                }

                override fun onCancelClickListener() {
                    callBackHeaderViewCancelClickListener()
                }
            }
            setHeaderViewInterface(mHeaderViewInterface!!)
        }
    }
}
