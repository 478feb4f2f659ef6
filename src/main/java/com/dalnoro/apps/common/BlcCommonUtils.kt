package com.dalnoro.apps.common

import android.text.Html
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object BlcCommonUtils {

    /** Writes HTML's special characters and every non-ASCII character as an HTML entity. */
    fun encodeToHtmlEntity(text: String): String = Html.escapeHtml(text)

    fun isAnimateImageUrl(url: String?): Boolean =
        url?.substringBefore('?')?.lowercase()?.endsWith(".gif") == true

    /** Plays the animated image at url + query in imageView; onFail runs when it can't be loaded. */
    fun animateGif(imageView: ImageView, url: String, query: String, onFail: () -> Unit) {
        Glide.with(imageView).asGif().load(url + query)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                    onFail()
                    return false
                }

                override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            })
            .into(imageView)
    }
}
