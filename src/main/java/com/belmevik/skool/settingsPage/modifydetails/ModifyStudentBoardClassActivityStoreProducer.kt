/*
 * Wraps a ComponentActivity as a no-argument function that yields its ViewModelStore.
 */
package com.belmevik.skool.settingsPage.modifydetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ModifyStudentBoardClassActivityStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Reads the activity's store on every call; this class keeps no copy of it.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
