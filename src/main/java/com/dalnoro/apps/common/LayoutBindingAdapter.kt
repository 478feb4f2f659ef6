/*
 * Lets layout binding expressions set a view's margins from dimension floats, turn booleans into
 * visibility, and render HTML strings as text.
 */
package com.dalnoro.apps.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion

/**
 * Adapters the layouts' binding expressions use.
 */
private inline fun View.updateMargin(set: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.set()
        // Assigning layoutParams back makes the view lay out again, so the new margin shows. A
        // view whose params have no margins is left as it was.
        layoutParams = it
    }
}

/**
 * The float is cut toward zero, so 12.7f becomes a 12 px margin.
 */
@BindingAdapter("layoutMarginStart")
fun setLayoutMarginStart(view: View, dimen: Float) = view.updateMargin { marginStart = dimen.toInt() }

@BindingAdapter("layoutMarginEnd")
fun setLayoutMarginEnd(view: View, dimen: Float) = view.updateMargin { marginEnd = dimen.toInt() }

@BindingAdapter("layoutMarginTop")
fun setLayoutMarginTop(view: View, dimen: Float) = view.updateMargin { topMargin = dimen.toInt() }

@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, dimen: Float) = view.updateMargin { bottomMargin = dimen.toInt() }

/**
 * false gives GONE rather than INVISIBLE, so the hidden view also frees its space.
 */
@BindingConversion
fun booleanToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

@BindingAdapter("fromHtml")
fun fromHtml(view: TextView, html: String?) {
    // A null string becomes empty text.
    view.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
