/*
 * Extends w_2 with a single accessor that returns a ContextHolder.
 */
package app.lifecycle;

import androidx.lifecycle.w_2;

import Y2.ContextHolder;

public interface StateOwner extends w_2 {
    ContextHolder getSavedState();
}
