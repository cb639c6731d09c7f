// Stand-in for Cloud Firestore's Kotlin extensions, which no registry here serves: the
// `Firebase.firestore` accessor on the real `com.google.firebase.ktx.Firebase` object.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
