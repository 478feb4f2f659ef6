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
@BindingAdapter("layoutMarginStart")
fun setLayoutMarginStart(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = dimen.toInt()
        view.layoutParams = it
    }
}

@BindingAdapter("layoutMarginEnd")
fun setLayoutMarginEnd(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = dimen.toInt()
        view.layoutParams = it
    }
}

@BindingAdapter("layoutMarginTop")
fun setLayoutMarginTop(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = dimen.toInt()
        view.layoutParams = it
    }
}

@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = dimen.toInt()
        view.layoutParams = it
    }
}

@BindingConversion
fun booleanToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

@BindingAdapter("fromHtml")
fun fromHtml(view: TextView, html: String?) {
    view.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
