package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class SignInStep1ActivityOnCreate10 internal constructor(
    private val nameInput1: EditText,
    private val nameInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Reads the field itself rather than charSequence, so the check always sees the current full
     * text; empty is reported before format, and only one message shows at a time.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val obj = this.nameInput1.text.toString()
        val signInStep1Activity = this.signInActivity
        if (obj == "") {
            this.nameInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_required))
            this.nameInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkJapanNameFormatValid(obj)) {
            this.nameInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_name_format))
            this.nameInputError.setVisibility(0)
        } else {
            // 8 is View.GONE, so a valid name frees the layout space the error used.
            this.nameInputError.setVisibility(8)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
