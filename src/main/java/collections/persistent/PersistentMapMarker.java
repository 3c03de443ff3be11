/*
 * Marker interface with no members that joins Function2, ComposeFunction3, Function4, Function5
 * and Function6 with Lambda.
 */
package collections.persistent;

import app.core.base.Lambda;
import functions.ComposeFunction3;
import functions.Function2;
import functions.Function4;
import functions.Function5;
import functions.Function6;

public interface PersistentMapMarker extends Function2, ComposeFunction3, Function4, Function5, Function6, Lambda {}
