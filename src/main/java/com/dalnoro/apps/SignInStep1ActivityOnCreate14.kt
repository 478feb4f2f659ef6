package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class SignInStep1ActivityOnCreate14 internal constructor(
    private val furiganaInput1: EditText,
    private val furiganaInput2: EditText,
    private val furiganaInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * Both furigana fields share one error label, so every edit revalidates both; this watcher
     * checks its own field (the first) before the second, so its own problem is shown first.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val obj = this.furiganaInput1.text.toString()
        val obj2 = this.furiganaInput2.text.toString()
        val signInStep1Activity = this.signInActivity
        if (obj == "") {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_furigana_required))
            this.furiganaInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkFuriganaNameFormatValid(obj)) {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            this.furiganaInputError.setVisibility(0)
        } else if (obj2 == "") {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_label_name_furigana_required))
            this.furiganaInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkFuriganaNameFormatValid(obj2)) {
            this.furiganaInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            this.furiganaInputError.setVisibility(0)
        } else {
            this.furiganaInputError.setVisibility(8)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
