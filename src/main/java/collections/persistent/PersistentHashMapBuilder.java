/*
 * Mutable builder for PersistentHashMap that edits the inherited trie root and size, then
 * publishes them through build as an immutable map. The previous map is reused when the root has
 * not changed. Keys and values of other types count as absent.
 */
package collections.persistent;

import runtime.MapKey;
import runtime.MapValue;

import j$.util.Map$_CC;

import trie.HashMapBase;
import trie.HashMapBuilderBase;
import trie.TrieNode;
import mutability.OwnershipToken;

public final class PersistentHashMapBuilder extends HashMapBuilderBase {
    /**
     * The map last returned by build, or the source map set by mutate or builder; build compares
     * roots against it by identity.
     */
    public PersistentHashMap map;

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof MapKey)) {
            return false;
        }
        return super.containsKey((MapKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof MapValue)) {
            return false;
        }
        return super.containsValue((MapValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof MapKey)) {
            return null;
        }
        return (MapValue) super.get((MapKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof MapKey)) {
            return obj2;
        }
        return (MapValue) Map$_CC.$default$getOrDefault(this, (MapKey) obj, (MapValue) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        // A non-MapKey key cannot be present, so nothing is removed and null comes back.
        if (!(obj instanceof MapKey)) {
            return null;
        }
        return (MapValue) super.remove((MapKey) obj);
    }

    public PersistentHashMapBuilder(HashMapBase hashMapBase) {
        super(hashMapBase);
    }

    // Reuses the last built map unless the trie has changed since.
    @Override
    public final PersistentHashMap build() {
        PersistentHashMap persistentHashMap;
        TrieNode trieNode = this.root;
        PersistentHashMap persistentHashMap2 = this.map;
        if (trieNode != persistentHashMap2.root) {
            // A new ownership token is installed before the map is published, so the builder's
            // later edits run under a different token from the one used while this trie was built.
            this.ownership = new OwnershipToken();
            persistentHashMap = new PersistentHashMap(this.root, this.size);
        } else {
            persistentHashMap = persistentHashMap2;
        }
        this.map = persistentHashMap;
        return persistentHashMap;
    }
}
