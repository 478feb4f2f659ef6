package com.dalnoro.apps.common.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Locale

private const val SERVER_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * A server date ("yyyy-MM-dd HH:mm:ss", Korean time) as shown to the user, with its weekday in the
 * given language, e.g. "2024.05.01 (Wed) 19:00 (KST)"; hideTimeZone leaves " (KST)" off.
 * A text that is no such date comes back unchanged.
 */
fun String.formatDateTime(contextLang: String, hideTimeZone: Boolean = false): String {
    // SimpleDateFormat is lenient and parses a leading prefix. Parsing and formatting share the
    // device's zone, so the digits pass through and "KST" is only a label.
    val date = runCatching { SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ROOT).parse(this) }.getOrNull()
        ?: return this
    val text = SimpleDateFormat("yyyy.MM.dd (E) HH:mm", Locale(contextLang)).format(date)
    return if (hideTimeZone) text else "$text (KST)"
}

/** A server date without weekday, e.g. "2024.05.01 19:00 (KST)". */
fun String.formatDateKST(): String {
    val date = runCatching { SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ROOT).parse(this) }.getOrNull()
        ?: return this
    return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ROOT).format(date) + " (KST)"
}

fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
