// Stand-in for Cloud Firestore's client, which no registry here serves: a small working
// replacement that reads each collection from a JSON file instead of a server.
package com.google.firebase.firestore

/**
 * Entry point of the store. A collection named `name` is the file `<name>.json` in the folder
 * given by the system property [DIR_PROPERTY] (read at each query, so it can be set late).
 */
class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(collectionPath)

    companion object {
        /** Names the folder holding one `<collection>.json` file per collection. */
        const val DIR_PROPERTY = "firestore.dir"

        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
