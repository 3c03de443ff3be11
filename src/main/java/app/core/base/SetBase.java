/*
 * Abstract base that takes on the raw Collection and MappedMarker contracts without adding
 * members.
 */
package app.core.base;

import java.util.Collection;

import markers.MappedMarker;

public abstract class SetBase implements Collection, MappedMarker {
}
