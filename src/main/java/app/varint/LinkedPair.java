/*
 * Exposes a pair of RenderSources, a first and a last.
 */
package app.varint;

import values.RenderSource;

public interface LinkedPair {
    RenderSource getFirst();

    RenderSource getLast();
}
