package com.belmevik.skool.dashboard.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModelStore for a viewModels delegate.
class BottomNavigationStoreProvider3(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * The store is read on each call, so the view model lives in the activity's scope.
     */
    override operator fun invoke() = activity.viewModelStore
}
