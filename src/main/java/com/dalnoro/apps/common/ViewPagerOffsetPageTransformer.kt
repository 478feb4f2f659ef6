package com.dalnoro.apps.common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Pulls the neighbouring pages of a ViewPager2 in so they show offsetPx wide beside the current
 * one, pageMarginPx apart.
 */
class ViewPagerOffsetPageTransformer(
    private val offsetPx: Int,
    private val pageMarginPx: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // With offsetPx 40 and pageMarginPx 20, the page at position 1 shifts 100 px left, toward
        // the centre.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        page.translationX = if (ViewCompat.getLayoutDirection(page) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
    }
}
