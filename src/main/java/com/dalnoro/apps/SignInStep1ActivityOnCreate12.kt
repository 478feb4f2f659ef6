package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class SignInStep1ActivityOnCreate12 internal constructor(
    private val nameInput2: EditText,
    private val nameInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Same rules as the first name watcher: an empty value gives the required message, a bad
     * format gives the format message, and anything else hides the error.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val obj = this.nameInput2.text.toString()
        val signInStep1Activity = this.signInActivity
        if (obj == "") {
            this.nameInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_required))
            this.nameInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkJapanNameFormatValid(obj)) {
            this.nameInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_name_format))
            this.nameInputError.setVisibility(0)
        } else {
            this.nameInputError.setVisibility(8)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
