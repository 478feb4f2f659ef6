/*
 * Inflates the header layout into itself and wires its three buttons to a HeaderViewInterface that
 * the page sets later. The My Beyond button and the menu label follow UserService's login state.
 */
package com.dalnoro.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnoro.apps.R
import com.dalnoro.apps.service.UserService

/**
 * The native pages' header: the logo opens Home, then My Beyond (signed in only) and the menu,
 * which asks a signed-out user to log in first.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val myBeyondButton: TextView
    private val menuButton: TextView
    /**
     * This stays null until setHeaderViewInterface is called, and taps made before then do
     * nothing.
     */
    private var headerViewInterface: HeaderViewInterface? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true)
        myBeyondButton = findViewById(R.id.tv_header_my_beyond)
        menuButton = findViewById(R.id.tv_header_menu)
        findViewById<View>(R.id.tv_header_home).setOnClickListener { headerViewInterface?.onHomeClickListener() }
        myBeyondButton.setOnClickListener { headerViewInterface?.onMyBeyondClickListener() }
        menuButton.setOnClickListener { headerViewInterface?.onMenuClickListener() }
        // This runs once at creation. Later logins or logouts only show if viewUserLoginState is
        // called again.
        viewUserLoginState()
    }

    fun setHeaderViewInterface(headerViewInterface: HeaderViewInterface) {
        this.headerViewInterface = headerViewInterface
    }

    /**
     * When signed out, My Beyond is GONE, so it takes no space, and the menu button is labelled as
     * login instead. Its click still goes to onMenuClickListener.
     */
    fun viewUserLoginState() {
        val isLogin = UserService.isLoginState
        myBeyondButton.visibility = if (isLogin) View.VISIBLE else View.GONE
        menuButton.setText(if (isLogin) R.string.native_header_menu else R.string.native_header_login)
    }
}
