package com.belmevik.skool.dialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModelStore for a viewModels delegate.
class DialogRateUsStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * The view model lives in the activity's scope, not a dialog's.
     */
    override operator fun invoke() = activity.viewModelStore
}
