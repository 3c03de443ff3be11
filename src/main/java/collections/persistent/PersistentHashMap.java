/*
 * Immutable hash map from MapKey to MapValue, stored in a trie whose root and entry count live in
 * HashMapBase. put yields a new map around the changed trie, or the same instance when nothing
 * changed. mutate and builder hand out a PersistentHashMapBuilder seeded with this map for batched
 * edits. Keys or values of other types are reported absent instead of failing a cast. The
 * remaining Map methods delegate to the j$ default bodies.
 */
package collections.persistent;

import app.editor.actions.SlotRef;

import runtime.CompositionLocalMap;
import runtime.MapKey;
import runtime.MapValue;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import maps.MapBuilder;
import trie.HashMapBase;
import trie.HashMapBuilderBase;
import trie.TrieNode;

public final class PersistentHashMap extends HashMapBase implements CompositionLocalMap, Map {
    /**
     * Shared empty map, holding the empty trie node and size 0; grow it with put.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    @Override
    public final boolean containsKey(Object obj) {
        // put only stores MapKey keys, so any other object is reported absent rather than cast.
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
        // A non-MapKey key returns the caller's default untouched; otherwise the default
        // getOrDefault runs and its result is cast to MapValue.
        if (!(obj instanceof MapKey)) {
            return obj2;
        }
        return (MapValue) Map$_CC.$default$getOrDefault(this, (MapKey) obj, (MapValue) obj2);
    }

    public PersistentHashMap(TrieNode trieNode, int i) {
        super(trieNode, i);
    }

    @Override
    public final HashMapBuilderBase mutate() {
        PersistentHashMapBuilder persistentHashMapBuilder = new PersistentHashMapBuilder(this);
        // Records this map as the builder's last built map, so build can hand back this very
        // instance if no edit changes the trie.
        persistentHashMapBuilder.map = this;
        return persistentHashMapBuilder;
    }

    /**
     * This and the other plain Map methods below pass straight to the j$ default bodies.
     */
    @Override
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return Map$_CC.$default$remove(this, obj, obj2);
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    // Returns this map itself when the trie reports no change.
    public final PersistentHashMap put(MapKey mapKey, MapValue mapValue) {
        // The trie is searched from shift 0 with the key's own hashCode. The new size is this size
        // plus the reported sizeDelta, e.g. 3 plus a delta of 1 gives 4.
        SlotRef slotRefPutEntry = this.root.putEntry(mapKey, mapKey.hashCode(), mapValue, 0);
        if (slotRefPutEntry == null) {
            return this;
        }
        return new PersistentHashMap((TrieNode) slotRefPutEntry.node, this.size + slotRefPutEntry.sizeDelta);
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override
    public final MapBuilder builder() {
        // Same seeding as mutate, returned as a MapBuilder.
        PersistentHashMapBuilder persistentHashMapBuilder = new PersistentHashMapBuilder(this);
        persistentHashMapBuilder.map = this;
        return persistentHashMapBuilder;
    }
}
