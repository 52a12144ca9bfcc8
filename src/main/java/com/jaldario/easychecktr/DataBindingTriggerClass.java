/*
 * Declares an empty public class that has no fields or methods.
 */
package com.jaldario.easychecktr;

public class DataBindingTriggerClass {
}
