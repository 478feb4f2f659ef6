package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * This rechecks the family name on every edit. The before and after hooks stay empty because only
 * the text after the change matters.
 */
class SignInStep1FamilyNameTextWatcher internal constructor(
    private val nameInput1: EditText,
    private val nameInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Reads the field itself rather than s, so the check always sees the current full
     * text; empty is reported before format, and only one message shows at a time.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val familyName = nameInput1.text.toString()
        // Only an exactly empty field counts as missing; spaces go on to
        // checkJapanNameFormatValid.
        if (familyName == "") {
            nameInputError.setText(signInActivity.getString(R.string.message_user_label_name_required))
            nameInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkJapanNameFormatValid(familyName)) {
            nameInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_name_format))
            nameInputError.visibility = View.VISIBLE
        } else {
            nameInputError.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
