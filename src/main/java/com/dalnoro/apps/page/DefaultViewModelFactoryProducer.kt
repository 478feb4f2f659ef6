/*
 * Yields the activity's default ViewModel factory on each call, wherever a factory-producing
 * function is expected.
 */
package com.dalnoro.apps.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
