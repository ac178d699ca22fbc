// Stand-in for the Firebase Kotlin extensions' entry object (com.google.firebase.ktx), not the real SDK.
package com.google.firebase.ktx

/** Receiver for the per-product extension properties, such as `Firebase.dynamicLinks`. */
object Firebase
