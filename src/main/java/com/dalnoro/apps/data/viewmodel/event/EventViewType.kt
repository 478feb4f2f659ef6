package com.dalnoro.apps.data.viewmodel.event

/**
 * What a page is asked to do with its views; VIEW_UPDATE: build them again (the language changed).
 */
enum class EventViewType {
    /**
     * This is the only value, so a when over this type needs just one branch.
     */
    VIEW_UPDATE
}
