/*
 * Sortable token for an opening, closing or empty tag, or a single character, ordered by kind and
 * by the owning node's element index.
 */
package nodes;

import numbers.IntComparison;

public final class Token implements Comparable {

    public final int kind;
    public final char character;
    public final ListListener node;

    public Token(int kind, char character, ListListener node) {
        this.kind = kind;
        this.character = character;
        this.node = node;
    }

    @Override
    public int compareTo(Object o) {

        Token that = (Token) o;

        if (that == this)
            return 0;

        int thatKind = that.kind;

        int thisKind = kind;

        int kindComparison = IntComparison.compare(thisKind, thatKind);

        // Character tokens ignore position: two of them compare equal, and against a tag they sort
        // by kind number only.
        if (thisKind == 2 || thatKind == 2)
            return kindComparison;

        // For Element nodes each elementIndex call walks the tree. Below, at the same element an
        // opening tag (kind 1) sorts before its closing tag (kind 3), and two closing tags sort in
        // reverse element order: with indices 2 and 5, element 5's closing tag comes first.
        int positionComparison = IntComparison.compare(node.elementIndex(), that.node.elementIndex());

        // a kind 0 token sorts after a kind 3 token, whichever side it is on
        if (thisKind == 0)
            return thatKind == 3 ? 1 : positionComparison;

        else if (thatKind == 0)
            return thisKind == 3 ? -1 : positionComparison;

        else if (positionComparison == 0)
            return kindComparison;

        else if (kindComparison == 0 && thisKind == 3)
            return -positionComparison;

        else
            return positionComparison;
    }

    @Override
    public String toString() {

        // Kind 2 prints its character, kind 1 an opening tag, kind 0 an empty tag, and any other
        // kind a closing tag.
        if (kind == 2)
            return String.valueOf(character);

        else if (kind == 1)
            return "<" + node.getTagName() + ">";

        else if (kind == 0)
            return "<" + node.getTagName() + "/>";

        else
            return "</" + node.getTagName() + ">";
    }
}
