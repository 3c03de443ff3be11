package app.parser;

import java.io.IOException;

public interface Emitter {
    /**
     * Called once per row; any IOException from writing propagates to the caller unchanged.
     */
    void emit(ConditionRow row) throws IOException;
}
