/*
 * Validates the two furigana fields of sign-up step 1 whenever the family furigana text changes,
 * and shows at most one message in a shared error label. Both fields are read on each change, so
 * the label reflects the pair and not only the edited field. The format rule comes from
 * SignInStep1Activity.checkFuriganaNameFormatValid.
 */
package com.dalnoro.apps

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SignInStep1FamilyFuriganaTextWatcher internal constructor(
    private val furiganaInput1: EditText,
    private val furiganaInput2: EditText,
    private val furiganaInputError: TextView,
    private val signInActivity: SignInStep1Activity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Checks run on the family field first, then the first field, with empty tested before format,
     * and stop at the first failure. If the family field is "", the required message shows
     * whatever the first field holds. The label hides only when both fields pass.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val familyFurigana = furiganaInput1.text.toString()
        val firstFurigana = furiganaInput2.text.toString()
        if (familyFurigana == "") {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_label_name_furigana_required))
            furiganaInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkFuriganaNameFormatValid(familyFurigana)) {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            furiganaInputError.visibility = View.VISIBLE
        } else if (firstFurigana == "") {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_label_name_furigana_required))
            furiganaInputError.visibility = View.VISIBLE
        } else if (!signInActivity.checkFuriganaNameFormatValid(firstFurigana)) {
            furiganaInputError.setText(signInActivity.getString(R.string.message_user_msg_jp_phonetic_name_format))
            furiganaInputError.visibility = View.VISIBLE
        } else {
            furiganaInputError.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
