package com.dalnoro.apps.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for the ViewModel.
 */
class ConcertDetailPageActivityByLoggedViewModelsDefault3(private val extrasProducer : (() -> CreationExtras?)?, private val activity : ComponentActivity)
    : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        // The caller-given producer wins; if it is absent or returns null, the activity's default
        // extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
