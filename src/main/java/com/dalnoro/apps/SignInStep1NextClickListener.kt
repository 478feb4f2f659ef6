/*
 * Click handler for the step 1 next button. It carries the name, furigana and error views plus the
 * identity values given at construction, any of which may be null where typed so, and passes them
 * all, with the clicked view, to SignInStep1Activity.onStep1Submit.
 */
package com.dalnoro.apps

import android.view.View
import android.widget.EditText
import android.widget.TextView

class SignInStep1NextClickListener(val nameInput: EditText?, val activity: SignInStep1Activity, val nameInputError: TextView, val nameInput1: EditText?, val nameInput2: EditText?, val furiganaInput1: EditText?, val furiganaInput2: EditText?, val furiganaInputError: TextView, val nicknameInputError: TextView, val emailInputError: TextView, val joinChannel: String?, val id: String?, val countryCode: String?, val identificationDatetime: String?, val name: String?, val phoneNumber: String?, val birthday: String?) : View.OnClickListener {
    override fun onClick(view: View) {
        SignInStep1Activity.onStep1Submit(nameInput, activity, nameInputError, nameInput1, nameInput2, furiganaInput1, furiganaInput2, furiganaInputError, nicknameInputError, emailInputError, joinChannel, id, countryCode, identificationDatetime, name, phoneNumber, birthday, view)
    }
}
