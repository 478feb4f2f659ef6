package com.dalnoro.apps

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Captures the step-one inputs, labels and texts at creation time so every click hands the same
 * widgets and strings, in this order, to SignInStep1Activity.onStep1Submit along with the clicked
 * view.
 */
class SignInStep1ActivityExternalSyntheticLambda0(val firstInput: EditText?, val activity: SignInStep1Activity, val firstLabel: TextView, val secondInput: EditText?, val thirdInput: EditText?, val fourthInput: EditText?, val fifthInput: EditText?, val secondLabel: TextView, val thirdLabel: TextView, val fourthLabel: TextView, val firstText: String?, val secondText: String?, val thirdText: String?, val fourthText: String?, val fifthText: String?, val sixthText: String?, val seventhText: String?) : View.OnClickListener {
    override fun onClick(view: View) {
        SignInStep1Activity.onStep1Submit(this.firstInput, this.activity, this.firstLabel, this.secondInput, this.thirdInput, this.fourthInput, this.fifthInput, this.secondLabel, this.thirdLabel, this.fourthLabel, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.seventhText, view)
    }
}
