/*
 * Gives an int-valued node access to the Board that OwnerLookup finds for it, and to that board's
 * groups and components by section type. Both lookups return null when no board is found.
 */
package app.model;

import app.solitaire.Board;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.varint.IntFieldBase;
import app.lookup.Lookup;
import app.core.OwnerLookup;

public abstract class ComponentHost extends IntFieldBase implements Lookup {
    public ComponentHost(int i) {
        super(i);
    }

    /**
     * Unlike getComponent, this asks the board for its group rather than its component.
     */
    public final Pile findComponent(DexSectionType bVar) {
        Board pile = getBoard();
        if (pile != null) {
            return pile.getGroup(bVar);
        }
        return null;
    }

    @Override
    public final Board getBoard() {
        return OwnerLookup.find(this);
    }

    @Override
    public final Pile getComponent(DexSectionType bVar) {
        Board pile = getBoard();
        if (pile != null) {
            return pile.getComponent(bVar);
        }
        return null;
    }
}
