// Stand-in for Cloud Firestore's client, which no registry here serves: a collection, read whole
// from its JSON file (an array of documents, each an object of fields).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File

class CollectionReference internal constructor(private val path: String) {

    /**
     * Reads the collection's file now and returns an already completed task: its result holds
     * the documents, or its exception says why the file could not be read (no folder property,
     * missing or unreadable file, malformed JSON, not an array of objects).
     */
    fun get(): Task<QuerySnapshot> =
        try {
            Tasks.forResult(QuerySnapshot(readDocuments()))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun readDocuments(): List<DocumentSnapshot> {
        val dir = System.getProperty(FirebaseFirestore.DIR_PROPERTY)
            ?: throw IllegalStateException(
                "System property ${FirebaseFirestore.DIR_PROPERTY} is not set"
            )
        val file = File(dir, "$path.json")
        val root = JsonParser.parseString(file.readText(Charsets.UTF_8))
        if (!root.isJsonArray) {
            throw IllegalStateException("$file does not hold a JSON array of documents")
        }
        return root.asJsonArray.map { element ->
            if (!element.isJsonObject) {
                throw IllegalStateException("$file holds a document that is not a JSON object")
            }
            DocumentSnapshot(element.asJsonObject)
        }
    }
}
