/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package app.main;

public interface StateMarker {}
