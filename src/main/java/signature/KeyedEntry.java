/*
 * Contract for objects that expose a single Key2 through getKey.
 */
package signature;

public interface KeyedEntry {
    Key2 getKey();
}
