package signature;

/**
 * Keyed entry that also accepts further Key2 keys through add.
 */
public interface MappingEntryVisitor extends KeyedEntry {
    void add(Key2 key);
}
