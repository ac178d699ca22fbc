package com.belmevik.skool.settingsPage.modifydetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Extras come from the caller's producer when one is given; the activity's defaults are used only
 * as a fallback.
 */
class ModifyStudentBoardClassActivityExtrasProducer(
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0), Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    // Falls back to the activity's default extras when no producer is given or it yields null.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Both a missing producer and a null result fall through to the defaults, so this never
        // returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
