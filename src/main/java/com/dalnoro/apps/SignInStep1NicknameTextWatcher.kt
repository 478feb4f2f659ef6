/*
 * Re-checks the sign-up nickname on each edit and shares state with SignInStep1Activity through
 * nicknamePassed and nicknameIsValid. Every change hides the success label, whatever the checks
 * find.
 */
package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SignInStep1NicknameTextWatcher internal constructor(
    private val signInActivity: SignInStep1Activity,
    private val nicknameInput: EditText,
    private val nicknameInputError: TextView,
    private val nicknameInputSuccess: TextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A nickname already confirmed as free stays valid only while the input still matches it
        if (signInActivity.nicknamePassed != null) {
            // Typing away from the passed value clears nicknameIsValid, and typing back to exactly
            // that value sets it again: "abc" edited to "abcd" and back to "abc" ends valid
            // without asking again.
            if (signInActivity.nicknamePassed != nicknameInput.text.toString()) {
                if (signInActivity.nicknameIsValid) {
                    signInActivity.nicknameIsValid = false
                }
            } else {
                signInActivity.nicknameIsValid = true
            }
        }
        val nickname = nicknameInput.text.toString()
        // One message at a time, checked in order: empty, then under two characters, then format.
        // For example, "a" gets the minimum-length message and the format rule is never tried.
        if (nickname == "") {
            nicknameInputError.setText(signInActivity.getString(R.string.message_user_label_nickname_required))
            nicknameInputError.visibility = View.VISIBLE
        } else if (nickname.length < 2) {
            nicknameInputError.setText(signInActivity.getString(R.string.message_user_msg_nickname_min_length))
            nicknameInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkNicknameFormatValid(nickname)) {
            nicknameInputError.setText(signInActivity.getString(R.string.message_user_msg_nickname_format))
            nicknameInputError.visibility = View.VISIBLE
        } else {
            nicknameInputError.visibility = View.GONE
        }
        nicknameInputSuccess.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
