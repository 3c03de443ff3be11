package functions;

import app.core.base.Lambda;

/**
 * Marker1 is a marker interface for a function type.
 *
 * <p>It does not define any methods or fields, it's just a marker.</p>
 */
public interface Marker1 extends Lambda {
}
