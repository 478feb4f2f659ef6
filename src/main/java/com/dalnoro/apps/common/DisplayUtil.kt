package com.dalnoro.apps.common

import android.content.Context

object DisplayUtil {

    /** Smallest width, in dp, from which the layouts treat the screen as a tablet's. */
    private const val TABLET_MIN_WIDTH_DP = 600f

    fun getDisplayWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeightPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getTabletMinWidthPixels(context: Context): Float = convertDpToPixel(context, TABLET_MIN_WIDTH_DP)

    /**
     * For example, 600 dp at density 2.0 gives 1200 px. The result is not rounded.
     */
    fun convertDpToPixel(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
