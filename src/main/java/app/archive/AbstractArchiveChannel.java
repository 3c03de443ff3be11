package app.archive;

import java.nio.channels.Channel;

/**
 * Base class for archive entry sources. Used by {@link CompressedEntryStream}.
 * Subclasses include {@link ByteArrayChannel}.
 */
public abstract class AbstractArchiveChannel implements Channel {}
