/*
 * Describes the header of one method's code as a block built with size 16, with its fields placed
 * at positions 0, 2, 4, 6, 8 and 12. The owning MethodBody creates it and reads it through
 * readFields. After a read, the debug-info link is reloaded and bound back to the method, and a
 * nonzero try count makes the method create its try block. Equality and hashing combine the five
 * numeric fields with the value cached by the debug-info link.
 */
package app.model;

import app.solitaire.DexSectionType;
import app.tree.Updatable;
import app.tree2.TreeLink;
import block.BlockNode;
import field.OffsetField;
import lang.Equality;
import stream.ChunkReader;

public final class CodeItem extends BlockNode implements Updatable {

    /**
     * Owning method body, the target that the debug-info link is bound to on update and on read.
     */
    public final MethodBody method;
    public final OffsetField registers;
    public final OffsetField parameters;
    public final OffsetField outs;
    public final OffsetField tries;
    public final TreeLink debugInfo;
    public final OffsetField codeUnits;

    public CodeItem(MethodBody method) {
        super(16);
        this.method = method;
        this.registers = new OffsetField(this, 0, 1);
        this.parameters = new OffsetField(this, 2, 1);
        this.outs = new OffsetField(this, 4, 1);
        this.tries = new OffsetField(this, 6, 1);
        // Link at position 8 into the debug-info section, unlike the other entries, which are
        // plain numeric fields.
        this.debugInfo = new TreeLink(DexSectionType.DEBUG_INFO, this, 8, 512);
        this.codeUnits = new OffsetField(this, 12, 0);
    }

    @Override
    public final void update() {
        TreeLink link = this.debugInfo;
        link.write(this.method);
        link.update();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj == null || CodeItem.class != obj.getClass()) {
                return false;
            }
            CodeItem codeItem = (CodeItem) obj;
            // The five numeric fields are compared before the debug-info value is fetched.
            if (this.registers.get() != codeItem.registers.get() || this.parameters.get() != codeItem.parameters.get() || this.outs.get() != codeItem.outs.get() || this.tries.get() != codeItem.tries.get() || this.codeUnits.get() != codeItem.codeUnits.get()) {
                return false;
            }
            TreeLink treeLink = this.debugInfo;
            Object cached = treeLink.getCached();
            TreeLink treeLink2 = codeItem.debugInfo;
            if (!Equality.areEqual(cached, treeLink2.getCached())) {
                return false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeded with registers + 31, and each later field adds after a multiplication by 31;
        // large counts wrap silently in int arithmetic.
        int hash = ((((((((((this.registers.get() + 31) * 31) + this.parameters.get()) * 31) + this.outs.get()) * 31) + this.tries.get()) * 31) + this.codeUnits.get()) * 31);
        TreeLink treeLink = this.debugInfo;
        // The debug-info part of the hash is the cached Buffer's hash, or 0 when nothing is
        // cached.
        Buffer buffer = (Buffer) treeLink.getCached();
        return hash + (buffer != null ? buffer.hashCode() : 0);
    }

    @Override
    public final void readFields(ChunkReader reader) {
        // The base read must run first so that the tries value tested below is the freshly read
        // one.
        super.readFields(reader);
        TreeLink treeLink = this.debugInfo;
        treeLink.reload();
        MethodBody methodBody = this.method;
        treeLink.write(methodBody);
        // A nonzero try count needs a try-block child on the method before its try entries can be
        // held.
        if (this.tries.get() != 0) {
            methodBody.ensureTryBlock();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("registers=");
        sb.append(this.registers);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", outs=");
        sb.append(this.outs);
        sb.append(", tries=");
        sb.append(this.tries);
        sb.append(", debugInfo=");
        sb.append(this.debugInfo);
        sb.append(", codeUnits=");
        sb.append(this.codeUnits);
        return sb.toString();
    }
}
