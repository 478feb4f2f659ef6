/*
 * Stores the chosen sticker meta on the activity, then refreshes the send button. The order
 * matters: the refresh must see the new selection.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.StickerMetaModel

internal class OnStickerMetaSelected(private val activity: ConcertDetailPageActivityByLogged) : (StickerMetaModel) -> Unit {
    override fun invoke (meta: StickerMetaModel)  {
        activity.selectStickerMeta(meta)
        activity.refreshSendButton()
    }
}
