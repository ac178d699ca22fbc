package com.belmevik.skool.dialog

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory for a viewModels delegate.
class DialogDeleteAccountFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Called lazily by the delegate, so the factory is read on first access rather than at
     * construction.
     */
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
