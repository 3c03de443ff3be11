/*
 * Pool for a connector host that stores no entries of its own. get, size and combineKeys go to the
 * cache of the board's RECORDS group and return null, 0 or false when the board, group or cache is
 * missing. Merging, keyed creation and bulk loading are all switched off.
 */
package pool;

import app.iterators.MultiMap;
import app.solitaire.Board;
import app.solitaire.ConnectorNode;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;

import cache.CacheRecord;

import signature.Key2;

public final class RegistryPool extends AbstractPool {
    public RegistryPool(Pile node) {
        super(node);
    }

    @Override
    public final Object get(Key2 key) {
        ConnectorNode connector = (ConnectorNode) this.pile;
        Board board = connector.getBoard();
        // The board and group are looked up afresh on each call, so results follow whatever board
        // the connector holds at that moment.
        Pile context = board != null ? board.getGroup(DexSectionType.RECORDS) : null;
        MultiMap poolMap = context != null ? context.getCache() : null;
        if (poolMap != null) {
            // The cache holds CacheRecord wrappers, and get unwraps them to their value.
            CacheRecord b = (CacheRecord) poolMap.get(key);
            return b != null ? b.value : null;
        }
        return null;
    }

    @Override
    public final int size() {
        ConnectorNode connector = (ConnectorNode) this.pile;
        Board board = connector.getBoard();
        Pile context = board != null ? board.getGroup(DexSectionType.RECORDS) : null;
        MultiMap poolMap = context != null ? context.cache : null;
        return poolMap != null ? poolMap.size() : 0;
    }

    @Override
    public final boolean combineKeys(Object first, Object second, Object value) {
        Key2 concreteKey = (Key2) first;
        Key2 catKey = (Key2) second;
        ConnectorNode connector = (ConnectorNode) this.pile;
        Board board = connector.getBoard();
        Pile context = board != null ? board.getGroup(DexSectionType.RECORDS) : null;
        MultiMap poolMap = context != null ? context.cache : null;
        if (poolMap != null) {
            // The current record for concreteKey is passed as the value, and the value argument
            // given to this method is not used.
            CacheRecord lenYaml = (CacheRecord) poolMap.get(concreteKey);
            return poolMap.combineKeys(concreteKey, catKey, lenYaml);
        }
        return false;
    }

    @Override
    public final int removeUnused() {
        // Always 0, so nothing is ever linked or cut from the connector's children.
        return 0;
    }

    @Override
    public final Pile getHost() {
        return (ConnectorNode) this.pile;
    }

    @Override
    public final boolean hasSecondKind() {
        // Because this returns false, the inherited getOrCreate returns null for every key without
        // resolving kinds.
        return false;
    }

    @Override
    public final void releaseAll() {
    }
}
