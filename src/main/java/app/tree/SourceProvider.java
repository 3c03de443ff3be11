/*
 * Exposes a RenderSource through one getter.
 */
package app.tree;

import app.render.RenderSource;

public interface SourceProvider {
    RenderSource getSource();
}
