/*
 * Represents one encoded method and manages the code body it points to. A leaf child at slot 2
 * holds the current code item. resolveHolder hands back a body that belongs to this method alone,
 * either creating one from the code section or copying a shared one, and it seeds register counts
 * only when the method had no body. emit writes the method header with access and extra flags,
 * then the signature, then the parameter items and references unless the output skips the body.
 * readFrom and emit both point the body's debugInfoItem back at this method, the same back-pointer
 * IndexedEntry sets before reading debug info.
 */
package app.model;

import app.fields.FlagsField;
import app.filters.IteratorFilter;
import app.flags.AccessFlag;
import app.flags.ExtraFlags;
import app.flags.FlagMatcher;
import app.flags.FlaggedItem;
import app.flags.MethodFlags;
import app.io.ChunkReader;
import app.iterators.ArrayFilterIterator;
import app.iterators.ConcatIterator;
import app.iterators.EmptyIterator;
import app.iterators.FilterIterator;
import app.iterators.ListIndexIterator;
import app.parser.Output;
import app.parser.Rule;
import app.refs.MethodReference;
import app.refs.ProtoReference;
import app.refs.TypeReference;
import app.solitaire.DexSectionType;
import app.solitaire.Section;
import app.tasks.WorkQueue;
import app.tree.TreeNode;
import app.tree2.TreeLeaf;
import app.util.ToStringGuard;
import java.io.IOException;
import java.util.Iterator;
import signature.Key2;
import signature.MethodKey;
import signature.TypeDescriptor;

public final class ObjectNode extends ReferenceItem {

    /**
     * Field initializers run after super returns and before the rest of the constructor, so holder
     * already exists when it is registered as child 2.
     */
    public ObjectNode() {
        super(1, DexSectionType.ENCODED_METHOD);
        this.addChild(2, this.holder);
    }

    /**
     * Its current item is the method's code body, or null when there is none; resolveHolder keeps
     * its value equal to that item's offset.
     */
    public final TreeLeaf holder = new TreeLeaf(false);

    /**
     * Lists the entries of MethodFlags.ALL that FlagMatcher accepts for the method's flag value;
     * both emit and toString print this list.
     */
    public final ArrayFilterIterator newKeyList() {
        return new ArrayFilterIterator(
                MethodFlags.ALL, new FlagMatcher(this.tail.value, 1));
    }

    public final MethodKey getDataKey() {
        return (MethodKey) super.getKey();
    }

    /**
     * Returns a body this method may modify. A body that is neither shared nor parented by another
     * node is kept and reattached. A shared body, or one whose parent is another node, is replaced
     * by a new code item that copies it. With no body at all, a new empty item is created. A new
     * item always has its offset stored in holder.
     */
    public final MethodBody resolveHolder() {
        TreeLeaf holder = this.holder;
        SectionItem current = holder.current;
        MethodBody existing = (MethodBody) current;
        DexSectionType codeType = DexSectionType.CODE_ITEM;
        int registerCount = 0;

        if (current != null) {
            reuse: {
                // A shared body, or one owned by another method, is replaced by a copy
                if (!current.shared) {
                    TreeNode parent = current.parent;
                    if (parent == null || parent == this) {
                        // Breaking out of the labelled block skips the copy and keeps the current
                        // body.
                        break reuse;
                    }
                }
                // The copy is taken from holder.current, which still holds the old body here,
                // before holder is repointed to the new item.
                Section section = holder.getSection(codeType);
                current = (SectionItem) (section != null ? section.createItem() : null);
                SectionItem previous = holder.current;
                if (previous != null && current != null) {
                    current.copyFrom(previous);
                }
                int offset = current != null ? current.getOffset() : 0;
                holder.current = current;
                holder.setValue(offset);
                FlaggedItem flagged = holder.current;
                if (flagged != null) {
                    flagged.addFlags(1024);
                }
            }
            // The kept body and a new copy are both attached to this method.
            if (current != null) {
                current.attachTo(this);
            }
        }
        // Reached when the method had no body, or when the copy path could not create an item.
        if (current == null) {
            Section section = holder.getSection(codeType);
            current = (SectionItem) (section != null ? section.createItem() : null);
            int offset = current != null ? current.getOffset() : 0;
            holder.current = current;
            holder.setValue(offset);
            FlaggedItem flagged = holder.current;
            if (flagged != null) {
                flagged.addFlags(1024);
            }
            SectionItem attached = holder.current;
            if (attached != null) {
                attached.attachTo(this);
            }
        }

        MethodBody methodBody1 = (MethodBody) current;

        // Register counts are set only for a body created from nothing; a kept or copied body is
        // left with the counts it already has.
        if (existing == null) {
            methodBody1.debugInfoItem = this;

            // Register count: parameter slots plus 'this' for non-static methods
            MethodReference content = (MethodReference) this.content;
            // With no method reference at all, both counts below are set to 0.
            if (content != null) {
                ProtoReference proto = content.getProto();
                TypeListItem refRec;
                TypeReference[] arr;
                int count;
                if (proto != null && (refRec = (TypeListItem) proto.typeList.get()) != null && (arr = refRec.types) != null) {
                    count = 0;
                    for (TypeReference entry : arr) {
                        TypeDescriptor key = entry.getKey();
                        if (key != null ? key.isWide() : false) {
                            count += 2;
                        } else {
                            count++;
                        }
                    }
                } else {
                    count = 0;
                }
                AccessFlag descFlags = MethodFlags.STATIC;
                registerCount = (descFlags.mask & this.tail.value) != 0
                        ? count : count + 1;
            }

            // The total and the parameter register counts get the same value, so a new body has no
            // registers beyond its parameter slots.
            CodeItem codeItem = methodBody1.codeItem;
            codeItem.registers.setValue(registerCount);
            codeItem.parameters.setValue(registerCount);
        }

        return methodBody1;
    }

    /**
     * Counts the prototype's type list items. Returns 0 when the method reference, prototype or
     * list is missing, which emit treats as a method with no parameters.
     */
    public final int countEntries() {
        MethodReference content1 = (MethodReference) this.content;
        ProtoReference proto = content1 != null ? content1.getProto() : null;
        ListItem list = proto != null ? (TypeListItem) proto.typeList.get() : null;
        return list != null ? list.items.size() : 0;
    }

    @Override
    public void emit(Output out) throws IOException {
        MethodKey key = (MethodKey) super.getKey();
        out.newLines(1);
        Rule rule = Rule.METHOD;
        rule.open(out);
        Iterator keys = this.newKeyList();
        FlagsField extra = this.extraFlags;
        Iterator empty = EmptyIterator.INSTANCE;
        Iterator extraKeys;
        if (extra != null) {
            // Extra flags, when present, are matched against ExtraFlags.ALL and written right
            // after the access flags in the same run of words.
            extraKeys = new ArrayFilterIterator(ExtraFlags.ALL, new FlagMatcher(extra.value, 3));
        } else {
            extraKeys = empty;
        }
        out.appendWords(ConcatIterator.concat(keys, extraKeys));
        MethodReference content = (MethodReference) this.content;
        content.emit(out, false);
        out.indent();

        // Sets the same back-pointer as readFrom before the body is written.
        MethodBody m = (MethodBody)this.holder.current;
        if (m != null)
            m.debugInfoItem = this;

        // When the output skips the body, neither parameter items nor references are written.
        if (!out.skipBody(m)) {
            Iterator items;
            // A method with no parameters never builds the WorkQueue source.
            if (this.countEntries() == 0) {
                items = empty;
            } else {
                Iterator source = ListIndexIterator.iteratorFor(
                        new WorkQueue(29, this)
                );
                Iterator filtered = FilterIterator.filtered(
                        source, new IteratorFilter(11));
                items = filtered;
            }
            out.appendItems(items);
            out.appendItems(this.getReferences());
        }

        out.unindent();
        rule.close(out);
    }

    @Override
    public Key2 getKey() {
        return (MethodKey) super.getKey();
    }

    /**
     * After the base class reads the fields, any body referenced by holder is attached to this
     * method and given its back-pointer.
     */
    @Override
    public void readFrom(ChunkReader r) {
        super.readFrom(r);
        MethodBody m = (MethodBody)this.holder.current;
        if (m != null) {
            m.attachTo(this);
            m.debugInfoItem = this;
        }
    }

    /**
     * Inside a nested toString call only the key is printed. Otherwise the output shows the flags
     * plus the method reference, or the raw method index when no reference is set.
     */
    public String toString() {
        if (ToStringGuard.isNested(this)) {
            return Rule.METHOD + " " + this.getKey();
        }
        var g = (MethodReference)this.content;
        if (g != null)
            return Rule.METHOD + " " + AccessFlag.join(this.newKeyList()) + " " + g.toString();
        else
            return Rule.METHOD + " " + AccessFlag.join(this.newKeyList()) + " " + String.valueOf(this.methodIndex.value);
    }

    @Override
    public Rule getRule() {
        throw null;
    }
}
