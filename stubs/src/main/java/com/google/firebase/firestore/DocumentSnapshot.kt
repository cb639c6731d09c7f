// Stand-in for Cloud Firestore's client, which no registry here serves: one document, whose
// fields are mapped onto a class with Gson.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonObject

class DocumentSnapshot internal constructor(private val fields: JsonObject) {

    /** Fields the class lacks are ignored; properties with no field keep their defaults. */
    fun <T> toObject(valueType: Class<T>): T? = gson.fromJson(fields, valueType)

    private companion object {
        val gson = Gson()
    }
}
