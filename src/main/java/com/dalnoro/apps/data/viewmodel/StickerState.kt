package com.dalnoro.apps.data.viewmodel

/**
 * The comment sticker picker: closed (IDLE), showing the packs (LIST), the stickers of one pack
 * (ITEM), or a sticker chosen for the next comment (SELECTED).
 */
enum class StickerState {
    /**
     * Entries are declared in the picker's order; reordering them changes each ordinal.
     */
    IDLE,
    LIST,
    ITEM,
    SELECTED
}
