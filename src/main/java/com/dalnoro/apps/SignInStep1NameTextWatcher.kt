/*
 * Validates the name field on each text change and shows at most one error. The checks run in
 * order: empty, shorter than two characters, then the activity's format check. The first check
 * that fails sets its message, and passing all three hides the error.
 */
package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SignInStep1NameTextWatcher(
    private val nameInput: EditText,
    private val nameInputError: TextView?,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val name = nameInput.text.toString()

        if (name == "") {
            // nameInputError must be non-null; after this !! the next line can use it without
            // another check.
            nameInputError!!.text = signInActivity.getString(R.string.message_user_label_name_required)
            nameInputError.visibility = View.VISIBLE
        } else if (name.length < 2) {
            nameInputError!!.text = signInActivity.getString(R.string.message_user_msg_name_min_length)
            nameInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkGlobalNameFormatValid(name)) {
            nameInputError!!.text = signInActivity.getString(R.string.message_user_msg_etc_name_format)
            nameInputError.visibility = View.VISIBLE
        } else {
            nameInputError!!.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
