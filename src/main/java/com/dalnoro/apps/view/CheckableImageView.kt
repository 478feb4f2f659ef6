/*
 * Keeps a checked flag and reports each change to a single listener. It adds state_checked to the
 * drawable state, so selector drawables can show the flag.
 */
package com.dalnoro.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image button with a checked state (toggled by its callers), shown through state_checked.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the value it already has does nothing, so the listener only hears real changes.
        if (this.checked == checked) return
        this.checked = checked
        // This makes the view call onCreateDrawableState again, so the new state reaches the
        // drawable.
        refreshDrawableState()
        onCheckedChangeListener?.invoke(checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) View.mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
