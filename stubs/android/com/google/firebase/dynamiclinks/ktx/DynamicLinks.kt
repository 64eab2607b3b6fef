// Stand-in for the firebase-dynamic-links-ktx extension (not served): Firebase.dynamicLinks is the
// served FirebaseDynamicLinks.getInstance(). Not the real library.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
