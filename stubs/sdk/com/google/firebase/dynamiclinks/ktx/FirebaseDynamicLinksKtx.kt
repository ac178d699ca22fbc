// Stand-in for the Firebase Dynamic Links Kotlin extensions (com.google.firebase.dynamiclinks.ktx), not the real SDK.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The dynamic-links entry point, reached as `Firebase.dynamicLinks`. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
