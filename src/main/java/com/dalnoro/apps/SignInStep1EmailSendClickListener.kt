/*
 * Click handler for the sign-up email send button. It holds the step-1 views and values given at
 * construction and hands them, with the clicked view last, to
 * SignInStep1Activity.onEmailSendClick, which does the work.
 */
package com.dalnoro.apps

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class SignInStep1EmailSendClickListener(val activity: SignInStep1Activity, val emailInput: EditText?, val emailInputError: TextView, val countryCode: String?, val joinChannel: String?, val emailInputButton: Button, val emailResendButton: Button, val codeInputView: ConstraintLayout, val codeInput: EditText, val emailInputSuccess: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        SignInStep1Activity.onEmailSendClick(activity, emailInput, emailInputError, countryCode, joinChannel, emailInputButton, emailResendButton, codeInputView, codeInput, emailInputSuccess, view)
    }
}
