/*
 * Callback interface that receives a single string value.
 */
package com.jaldario.easychecktr.logic

interface MyBroadcastListener{
    fun doSomething(value: String)
}
