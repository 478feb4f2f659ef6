/*
 * A zero-argument function bound to one activity; invoking it calls that activity's
 * setOnStickerSelected. FunctionReferenceImpl keeps the receiver together with the reference's
 * name and signature.
 */
package com.dalnoro.apps.page

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnStickerSelectedReference(receiver: ConcertDetailPageActivityByLogged) : FunctionReferenceImpl(0, receiver as Any, ConcertDetailPageActivityByLogged::class.java, "setOnStickerSelected", "setOnStickerSelected()V", 0), () -> Any? {
    override fun invoke ()  {
        val activity = receiver as ConcertDetailPageActivityByLogged
        activity.setOnStickerSelected()
    }
}
