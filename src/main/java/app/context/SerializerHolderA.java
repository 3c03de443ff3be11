/*
 * Exposes one static ComposeSlot built around a DefaultFactory given the argument 19.
 */
package app.context;

import app.runtime.ComposeSlot;
import app.ui3.DefaultFactory;

public abstract class SerializerHolderA {
    public static final ComposeSlot codec = new ComposeSlot(new DefaultFactory(19));
}
