/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept in it live as long as the
 * activity's store.
 */
package com.dalnoro.apps.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
