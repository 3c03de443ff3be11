/*
 * Empty marker interface with no members, implemented by AppComponent.
 */
package app.main;

public interface ComponentMarker {
}
