// Stand-in for the DataSnapshot.getValue<T>() extension of firebase-database-ktx
// (com.google.firebase.database.ktx).
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(T::class.java)
