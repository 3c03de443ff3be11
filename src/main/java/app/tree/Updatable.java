/*
 * Marks an object that can refresh itself through update().
 */
package app.tree;

public interface Updatable {
    void update();
}
