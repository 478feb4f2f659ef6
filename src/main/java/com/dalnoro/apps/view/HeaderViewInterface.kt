package com.dalnoro.apps.view

/**
 * What the page header's buttons do; the page that shows the header implements it.
 */
interface HeaderViewInterface {
    /**
     * HeaderView's home, My Beyond and menu buttons call these three.
     */
    fun onHomeClickListener()
    fun onMyBeyondClickListener()
    fun onMenuClickListener()
    fun onSaveClickListener()
    fun onCancelClickListener()
}
