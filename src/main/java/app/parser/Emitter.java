package app.parser;

import java.io.IOException;

public interface Emitter {
    /**
     * Writes this item to output; any IOException from writing propagates to the caller unchanged.
     */
    void emit(Output output) throws IOException;
}
