package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class SignInStep1ActivityOnCreate16 internal constructor(
    private val furiganaInput1: EditText,
    private val furiganaInput2: EditText,
    private val furiganaInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Mirror of the first-field watcher, checking the second field first; either way, the label
     * hides only when both fields are filled and pass the format check.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val obj = this.furiganaInput1.text.toString()
        val obj2 = this.furiganaInput2.text.toString()
        val signInStep1Activity = this.signInActivity
        if (obj2 == "") {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_furigana_required))
            this.furiganaInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkFuriganaNameFormatValid(obj2)) {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            this.furiganaInputError.setVisibility(0)
        } else if (obj == "") {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_furigana_required))
            this.furiganaInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkFuriganaNameFormatValid(obj)) {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            this.furiganaInputError.setVisibility(0)
        } else {
            this.furiganaInputError.setVisibility(8)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
