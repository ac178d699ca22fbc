/*
 * Logs each in-app message tap at error level, with the message's campaign name and the tapped
 * action's URL.
 */
package com.belmevik.skool.utils

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

/**
 * Logs taps on in-app messages.
 */
class MyClickListener : FirebaseInAppMessagingClickListener {
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        Logger.e("MyClickListener", "${inAppMessage.campaignName} clicked: ${action.actionUrl}")
    }
}
