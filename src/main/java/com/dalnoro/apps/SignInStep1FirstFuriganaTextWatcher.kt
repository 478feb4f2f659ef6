/*
 * Re-validates the furigana pair of sign-up step 1 whenever the first-name furigana text changes,
 * and writes at most one message into the error label it shares with the family furigana watcher.
 * Messages come from the activity's strings and the format rule from
 * SignInStep1Activity.checkFuriganaNameFormatValid. Nothing is stored, so the label's state is all
 * that each change leaves behind.
 */
package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SignInStep1FirstFuriganaTextWatcher internal constructor(
    private val furiganaInput1: EditText,
    private val furiganaInput2: EditText,
    private val furiganaInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Mirror of the family furigana watcher, checking the second field first; either way, the label
     * hides only when both fields are filled and pass the format check.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both fields are read from the views rather than from s, since the message depends on the
        // pair.
        val familyFurigana = furiganaInput1.text.toString()
        val firstFurigana = furiganaInput2.text.toString()
        if (firstFurigana == "") {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_label_name_furigana_required))
            furiganaInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkFuriganaNameFormatValid(firstFurigana)) {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            furiganaInputError.visibility = View.VISIBLE
        } else if (familyFurigana == "") {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_label_name_furigana_required))
            furiganaInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkFuriganaNameFormatValid(familyFurigana)) {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            furiganaInputError.visibility = View.VISIBLE
        } else {
            furiganaInputError.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
