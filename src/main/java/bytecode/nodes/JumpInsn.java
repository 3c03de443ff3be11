/*
 * Rewrites an operand node that sits just before a jump in its code block, and defines value
 * equality for jump instructions. normalizeJump first finds the OperandBase right before this node
 * in the block's rule. If any try-start marker on that node falls within its width, it swaps the
 * node for a NOP. Otherwise it removes the node from the rule. equals and hashCode compare the
 * position and the serialized bytes of each child, and they agree on which nodes are equal.
 */
package bytecode.nodes;

import app.iterators.MappingIterator;
import app.model.CodeBlock;
import app.parser.Grammar;
import app.tree.TreeNode;
import fields.FixedField;
import java.util.Iterator;

public abstract class JumpInsn extends Owner implements Grammar {
    /**
     * Child 0 is a 2-byte FixedField holding the opcode value. That makes the opcode part of the
     * child bytes that equals and hashCode compare.
     */
    public JumpInsn(int position, Opcode op) {
        super(position + 1, op);
        FixedField field = new FixedField(2);
        field.set(op.value);
        setChild(0, field);
    }

    /**
     * Returns at once when the node has no code block, or when its index in the block is a
     * multiple of 4 (0, 4, 8 and so on).
     */
    @Override
    public void normalizeJump() {
        CodeBlock block = getCodeBlock();
        if (block == null || (block.indexOf(this) % 4) == 0) {
            return;
        }
        CodeBlock cache = getCodeBlock();
        OperandBase stmt = null;
        if (cache != null) {
            // The candidate is the rule child one slot before this node's position. Only an
            // OperandBase qualifies; any other node leaves stmt null.
            int index = position - 1;
            Owner prec = (Owner) cache.rule.childAt(index);
            if (prec instanceof OperandBase) {
                stmt = (OperandBase) prec;
            }
        }
        if (stmt == null) {
            // With no operand before it, a NOP node is inserted at this node's position, and
            // nothing else changes.
            block.insert(false, position, Opcode.NOP.getNode());
            return;
        }
        RuleTarget func = block.rule;
        if (!func.selector.matches(stmt)) {
            return;
        }
        // The rule's state is saved before anything is changed, and is passed back to endIteration
        // once the operand has been removed.
        Object state = func.saveState();

        int covered = 0;

        // Only TryStartMarker labels count. A marker covers the operand when the unsigned short at
        // byte 4 of its HandlerNode's entry is at most the operand's width; a marker with no
        // handler reads 0. Example: with width 2, a value of 1 covers and a value of 3 does not.
        Iterator list = MappingIterator.filterInstances(stmt.labels.iterator(), TryStartMarker.class);
        if (list.hasNext()) {
            func.beginIteration(list);
            int width = stmt.getWidth();

            boolean found = false;
            while (list.hasNext()) {
                TryStartMarker shape = (TryStartMarker) list.next();
                TreeNode copy = shape.parent;
                HandlerNode test = (HandlerNode) copy.findAncestorByType(HandlerNode.class);
                int curr = test != null ? TreeNode.readUnsignedShort(4, test.getEntry().data) : 0;
                if (curr <= width) {
                    found = true;
                    break;
                }
            }
            covered = found ? 1 : 0;

            func.endIteration(list, false);
        }

        // When the operand is covered, a NOP takes its place, so the positions of the nodes that
        // follow stay the same.
        if (covered != 0) {
            Owner o;
            Opcode op;

            op = Opcode.NOP;
            if (func.selector.matches(stmt)) {
                o = op.getNode();
                block.replace(stmt, o);
            }
            return;
        }
        // When the operand is not covered, the sibling after it takes its place. The operand is
        // then removed, detached from its parent, and given position -1, which marks it as placed
        // nowhere.
        Owner sibling = (Owner) func.childAt(stmt.position + 1);
        if (sibling != null) {
            stmt.replaceWith(sibling);
        }
        func.remove(stmt);
        stmt.setChildOf(null);
        stmt.setPosition(-1);

        func.endIteration(state, true);
    }

    /**
     * Two nodes are equal when they have the same concrete class, the same position and the same
     * number of children, and each pair of children is either the same object or has the same
     * bytes. A null child and a child with empty bytes count as the same.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JumpInsn jump = (JumpInsn) o;
        if (position != jump.position) return false;
        TreeNode[] c1 = children;
        TreeNode[] c2 = jump.children;
        if (c1 == c2) {
            return true;
        }
        int count = c1.length;
        if (count != c2.length) return false;

        for (int i = 0; i < count; i++) {
            TreeNode one = c1[i];
            TreeNode two = c2[i];
            if (one == two) continue;
            byte[] b1 = one == null ? null : one.toBytes();
            byte[] b2 = two == null ? null : two.toBytes();
            if (b1 == b2) {
                continue;
            }
            if (b1 == null) {
                if (b2.length == 0) {
                    continue;
                } else {
                    return false;
                }
            }
            if (b2 == null) {
                if (b1.length == 0) {
                    continue;
                } else {
                    return false;
                }
            }
            int length = b1.length;
            if (length != b2.length) return false;
            for (int j = 0; j < length; j++) {
                if (b1[j] != b2[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each child adds part = 1, then part*31 + unsigned byte for each of its bytes; null or empty
     * children add 0, just as equals treats them alike. Example: one child with bytes {0x01, 0xFF}
     * gives part 32, then 1247, and a hash of 31 + 1247 = 1278 plus the position.
     */
    @Override
    public final int hashCode() {
        TreeNode[] list = children;
        int hash = 0;
        if (list.length != 0) {
            hash = 1;
            for (int i = 0, count = list.length; i < count; i++) {
                hash *= 31;
                TreeNode child;
                int part = 0;
                byte[] bytes;
                int length;
                if ((child = list[i]) != null && (bytes = child.toBytes()) != null && (length = bytes.length) != 0) {
                    part = 1;
                    for (int j = 0; j < length; j++) {
                        part = part * 31 + (((int) bytes[j]) & 0xFF);
                    }
                }
                hash += part;
            }
        }
        return hash + position;
    }
}
