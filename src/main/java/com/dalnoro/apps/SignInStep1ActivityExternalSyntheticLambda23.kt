package com.dalnoro.apps

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Captures the email and code widgets at creation time and passes them, in this fixed order, to
 * SignInStep1Activity.onEmailSendClick on each click.
 */
class SignInStep1ActivityExternalSyntheticLambda23(val activity: SignInStep1Activity, val firstInput: EditText?, val firstLabel: TextView, val firstText: String?, val secondText: String?, val firstButton: Button, val secondButton: Button, val layout: ConstraintLayout, val secondInput: EditText, val secondLabel: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        SignInStep1Activity.onEmailSendClick(this.activity, this.firstInput, this.firstLabel, this.firstText, this.secondText, this.firstButton, this.secondButton, this.layout, this.secondInput, this.secondLabel, view)
    }
}
