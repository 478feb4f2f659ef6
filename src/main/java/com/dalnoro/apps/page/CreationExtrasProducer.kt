/*
 * Supplies ViewModel creation extras, using the caller's producer when it exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.dalnoro.apps.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
