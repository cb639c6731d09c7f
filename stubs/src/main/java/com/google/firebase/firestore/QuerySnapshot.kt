// Stand-in for Cloud Firestore's client, which no registry here serves: the result of a query.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
