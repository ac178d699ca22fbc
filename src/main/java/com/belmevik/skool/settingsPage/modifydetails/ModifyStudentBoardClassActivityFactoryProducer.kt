/*
 * Wraps a ComponentActivity as a no-argument function that yields its default
 * ViewModelProvider.Factory.
 */
package com.belmevik.skool.settingsPage.modifydetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ModifyStudentBoardClassActivityFactoryProducer(
    private val activity: ComponentActivity,
    ) : () -> ViewModelProvider.Factory {
    /**
     * Reads the activity's factory on every call; this class keeps no copy of it.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
