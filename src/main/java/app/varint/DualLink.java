/*
 * Pairs two Link wrappers built around the first and last sources of another pair. assign points
 * each link's secondary reference at the sources of a further pair. update copies each link's
 * primary value into that secondary.
 */
package app.varint;

import app.tree.Updatable;

import values.RenderSource;

public final class DualLink implements LinkedPair, Updatable {
    public final Link first;
    public final Link last;

    public DualLink(LinkedPair linkedPair) {
        this.first = new Link(linkedPair.getFirst());
        this.last = new Link(linkedPair.getLast());
    }

    /**
     * A null pair clears both secondary references, so later writes reach only the primaries.
     */
    public final void assign(LinkedPair linkedPair) {
        RenderSource firstSource;
        RenderSource lastSource;
        if (linkedPair == null) {
            firstSource = null;
            lastSource = null;
        } else {
            firstSource = linkedPair.getFirst();
            lastSource = linkedPair.getLast();
        }
        Link link = this.first;
        // Skips assigning a link to itself. Otherwise Link.setValue would call itself without end;
        // for example, assign(this) hands back this.first as the first source.
        if (firstSource != link) {
            link.reference2 = firstSource;
        }
        Link link2 = this.last;
        if (lastSource != link2) {
            link2.reference2 = lastSource;
        }
    }

    @Override
    public final RenderSource getFirst() {
        return this.first;
    }

    @Override
    public final RenderSource getLast() {
        return this.last;
    }

    @Override
    public final void update() {
        this.first.update();
        this.last.update();
    }
}
