package com.belmevik.skool.settingsPage.modifydetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras come from the caller's producer when one is given; the activity's defaults are used only
 * as a fallback.
 */
class ModifyStudentBoardClassActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields null.
    override fun invoke(): CreationExtras {
        // Both a missing producer and a null result fall through to the defaults, so this never
        // returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
