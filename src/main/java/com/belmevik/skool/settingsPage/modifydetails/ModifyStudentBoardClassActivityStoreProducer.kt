package com.belmevik.skool.settingsPage.modifydetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Hands back the activity's store, so view models live as long as the activity and survive
 * configuration changes.
 */
class ModifyStudentBoardClassActivityStoreProducer(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
