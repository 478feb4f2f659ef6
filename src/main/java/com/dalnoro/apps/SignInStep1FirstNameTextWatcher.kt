package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * This rechecks the first name on every edit. The before and after hooks stay empty because only
 * the text after the change matters.
 */
class SignInStep1FirstNameTextWatcher internal constructor(
    private val nameInput2: EditText,
    private val nameInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Same rules as the family name watcher: an empty value gives the required message, a bad
     * format gives the format message, and anything else hides the error.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val firstName = nameInput2.text.toString()
        // Only an exactly empty field counts as missing; spaces go on to
        // checkJapanNameFormatValid.
        if (firstName == "") {
            nameInputError.setText(signInActivity.getString(R.string.message_user_label_name_required))
            nameInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkJapanNameFormatValid(firstName)) {
            nameInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_name_format))
            nameInputError.visibility = View.VISIBLE
        } else {
            nameInputError.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
