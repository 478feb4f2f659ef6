package com.dalnoro.apps.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore, so ViewModels are scoped to this activity.
 */
class ConcertDetailPageActivityByLoggedViewModelsDefault2(private val activity : ComponentActivity)
    : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
