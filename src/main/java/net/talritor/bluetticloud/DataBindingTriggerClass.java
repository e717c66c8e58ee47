/*
 * Holds only an empty public class with no fields or methods.
 */
package net.talritor.bluetticloud;

public class DataBindingTriggerClass {
}
