/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package org.solvofen.rowmate.viewmodel;

public final class RowerViewModel$$ExternalSyntheticBackport0 {}
