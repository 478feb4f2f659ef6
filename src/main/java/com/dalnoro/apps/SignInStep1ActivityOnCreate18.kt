package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class SignInStep1ActivityOnCreate18 internal constructor(
    private val signInActivity: SignInStep1Activity,
    private val nicknameInput: EditText,
    private val nicknameInputError: TextView,
    private val nicknameInputSuccess: TextView
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val signInStep1Activity = this.signInActivity
        // A nickname already confirmed as free stays valid only while the input still matches it
        if (signInStep1Activity.nicknamePassed != null) {
            if (signInStep1Activity.nicknamePassed != this.nicknameInput.text.toString()) {
                if (signInStep1Activity.nicknameIsValid) {
                    signInStep1Activity.nicknameIsValid = false
                }
            } else {
                signInStep1Activity.nicknameIsValid = true
            }
        }
        val obj = this.nicknameInput.text.toString()
        if (obj == "") {
            this.nicknameInputError.setText(signInStep1Activity.getString(R.string.message_user_label_nickname_required))
            this.nicknameInputError.setVisibility(0)
        } else if (obj.length < 2) {
            this.nicknameInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_nickname_min_length))
            this.nicknameInputError.setVisibility(0)
        } else if (!signInStep1Activity.checkNicknameFormatValid(obj)) {
            this.nicknameInputError.setText(signInStep1Activity.getString(R.string.message_user_msg_nickname_format))
            this.nicknameInputError.setVisibility(0)
        } else {
            this.nicknameInputError.setVisibility(8)
        }
        // Any edit hides the success mark, because it only applies to the exact text last checked
        // by the server.
        this.nicknameInputSuccess.setVisibility(8)
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
