/*
 * When a chat-size animation starts, restores the activity's default chat area height if the flag
 * given at construction is true, and otherwise stretches chartArea to nearly the full screen
 * height. The end, cancel and repeat callbacks do nothing.
 */
package com.dalnoro.apps.page

import android.animation.Animator
import com.dalnoro.apps.common.ContextEnv

class ToggleChatFullScreenListener(private var isChatFullScreen: Boolean, private val activity: ConcertDetailPageActivityNoLogin, private val screenHeightPixels: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if(isChatFullScreen) {
            activity.setDefaultChatAreaHeight()
        } else {
            val layoutParams = activity.binding.chartArea.layoutParams
            // With a 2000-pixel screen the height is 1950 on tablets and 1997 otherwise; if
            // layoutParams is null, no height is set.
            layoutParams?.height = if (ContextEnv.instance.isTablet())  screenHeightPixels - 50 else screenHeightPixels - 3
            activity.binding.chartArea.layoutParams = layoutParams
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }


}
