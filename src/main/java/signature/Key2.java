/*
 * Contract for mapping keys: comparable, writable to an Output, and reporting a type descriptor.
 */
package signature;

import app.parser.Emitter;
import app.parser.Output;

import java.io.IOException;

public interface Key2 extends Comparable, Emitter {
    @Override
    void emit(Output output) throws IOException;

    TypeDescriptor getDescriptor();
}
