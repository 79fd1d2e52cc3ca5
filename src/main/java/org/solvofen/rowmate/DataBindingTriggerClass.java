package org.solvofen.rowmate;

/**
 * Empty placeholder class that triggers data binding code generation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
