/*
 * Models one parameter of a method, identified by the owning method node and a zero-based
 * parameter index, and writes its parameter directive. emit takes the parameter's debug name from
 * the method body's debug info snapshot and its annotation entries from the method's attribute
 * block. It writes nothing when both are absent, and otherwise derives the register number from
 * the method's descriptor. getEntry supplies the parameter's type from the prototype for the
 * trailing comment. Equality, hashing and ordering all rest on owner identity and index.
 */
package app.model;

import app.collections.ItemList;
import app.debug.DebugParameter;
import app.flags.AccessFlag;
import app.flags.MethodFlags;
import app.iterators.EmptyIterator;
import app.iterators.FilterIterator;
import app.iterators.MappingIterator;
import app.parser.Grammar;
import app.parser.Output;
import app.parser.Rule;
import app.refs.AttributesRef;
import app.refs.MethodReference;
import app.refs.ProtoReference;
import app.refs.TypeReference;
import java.io.IOException;
import java.util.Iterator;
import nodes.NodeMapper;
import signature.Key2;
import signature.MethodKey;
import signature.TypeDescriptor;

public final class IndexedEntry implements Grammar, Ordered {

    public final ObjectNode owner;
    public final int index;

    public IndexedEntry(ObjectNode owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void emit(Output out) throws IOException {
        ObjectNode owner = this.owner;
        MethodBody m = (MethodBody) owner.holder.current;
        // Points the body's debugInfoItem at the owning method before its debug info snapshot is
        // read. Any missing link in the chain below leaves local null, so no name is found.
        if (m != null) {
            m.debugInfoItem = owner;
        }
        RuleSnapshot snap = m != null ? (RuleSnapshot)m.codeItem.debugInfo.get() : null;
        int localIdx = this.index;
        ItemList params = snap != null ? snap.parameterList : null;
        DebugParameter local = params != null ? (DebugParameter) params.getItem(localIdx) : null;
        // A debug parameter counts only if it carries a name.
        boolean hasLocal = local != null && local.getName() != null;

        // Parameter annotations
        AttributesRef frame = owner.resolveBlock();
        Attributes ls = frame != null ? (Attributes)frame.target.get() : null;
        Iterator<?> vars = ls != null
                ? vars_iterator(ls, owner, localIdx)
                : EmptyIterator.INSTANCE;
        // hasNext only peeks, so the same iterator can be handed whole to appendItems below.
        boolean hasVars = vars.hasNext();

        // With neither a debug name nor an annotation entry, nothing at all is written for this
        // parameter.
        if (hasLocal || hasVars) {
            Rule.PARAM.open(out);
            out.append('p');

            // Non-static methods keep p0 for 'this'; wide parameters take two registers
            AccessFlag computedFlags = MethodFlags.STATIC;
            // Evaluates to 1 when the static bit is clear and 0 when it is set, because XOR with 1
            // flips the test result; that 1 is the receiver's register.
            int realSlotOffset = 1 ^ ((computedFlags.mask & owner.tail.value) != 0 ? 1 : 0);

            MethodKey methodKey = owner.getDataKey();
            String[] ptypes = methodKey.parameterTypes;
            int paramCount = 0;
            if (ptypes != null) paramCount += ptypes.length;

            int lastSlot = 0;
            // Slots are summed over the parameters before this one, and an index at or beyond the
            // descriptor count sums them all. Example: a non-static method with parameter types J
            // and I, with J reported wide, and index 1 gives lastSlot 2, so the directive reads
            // p3. The same method declared static gives p2.
            int limit = localIdx >= paramCount ? paramCount : localIdx;
            for (int i = 0; i < limit; i++) {
                String param = ptypes[i];
                signature.TypeDescriptor td = TypeDescriptor.ofDescriptor(param);
                lastSlot++;
                if (td.isWide()) lastSlot++;
            }
            out.appendInt(realSlotOffset + lastSlot);

            if (hasLocal) {
                local.emit(out);
            }
            // The parameter's type name, if the prototype has one at this index, becomes the
            // trailing comment; otherwise null is passed.
            TypeReference entry = getEntry();
            out.appendComment(entry != null ? entry.getTypeName() : null);
            if (hasVars) {
                out.indent();
                out.appendItems(vars);
                out.unindent();
                Rule.PARAM.close(out);
            }
        }
    }

    /**
     * Keeps the attribute block's parameter entries that the Matcher2 filter accepts for this
     * owner. Each kept entry is then mapped through NodeMapper and then through a
     * ParameterIndexMapper bound to this parameter index.
     */
    private static Iterator<?> vars_iterator(Attributes ls, ObjectNode owner, int index) {
        Iterator<?> flt = FilterIterator.filtered(
                ls.parameterEntries.entries.iterator(),
                new Matcher2(1, owner)
        );
        return MappingIterator.map(MappingIterator.map(flt, new NodeMapper(2)), new ParameterIndexMapper(index));
    }

    /**
     * Walks method reference, prototype and type list, returning null if any is missing or the
     * index falls outside the array. An index of -1, or one past the end, yields null rather than
     * an exception.
     */
    public TypeReference getEntry() {
        ObjectNode owner = this.owner;
        MethodReference content = (MethodReference) owner.content;
        ProtoReference h = content != null ? content.getProto() : null;
        TypeListItem refRec = h != null ? (TypeListItem)h.typeList.get() : null;
        TypeReference[] arr = refRec != null ? refRec.types : null;
        int idx = this.index;
        return (arr != null && idx >= 0 && idx < arr.length) ? arr[idx] : null;
    }

    /**
     * Equality uses owner identity, not owner equals, together with the index. hashCode mixes the
     * same two values, so equal entries hash alike.
     */
    public boolean equals(Object o) {
        return this == o || o != null && this.getClass() == o.getClass()
                && this.index == ((IndexedEntry)o).index
                && this.owner == ((IndexedEntry)o).owner;
    }

    /**
     * Null when getEntry finds no type at this index.
     */
    public Key2 getKey() {
        TypeReference entry = this.getEntry();
        return entry != null ? entry.getKey() : null;
    }

    public int hashCode() {
        return this.owner.hashCode() * 31 + this.index;
    }

    /**
     * Orders parameters by their position in the method.
     */
    public int getOrder() {
        return this.index;
    }

    public String toString() {
        return Output.toText(this);
    }

    @Override
    public Rule getRule() {
        throw null;
    }
}
