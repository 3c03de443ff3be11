/*
 * Fills a section list from parsed field or method declarations and keeps their annotation lists
 * sorted. The mode chosen at construction picks the path: 0 treats every input as a field, and any
 * other value treats it as a method. For each input a child is created and the size node is
 * updated. Then the key, access flags and annotations are written, plus a static value for fields.
 * For methods, instructions, try ranges, debug entries and per-parameter annotations and names are
 * copied into the method's code body, which is then linked back to the method.
 */
package app.model;

import androidx.lifecycle.Y;

import java.io.IOException;
import java.util.Iterator;

import app.varint.IntegerItem;
import app.varint.Uleb128Codec;
import app.scope.Scope;
import app.comparators.SortComparator;
import app.util.Utils;
import app.iterators.FilterIterator;
import app.iterators.MappingIterator;
import app.iterators.NodeCollection;
import app.solitaire.DexSectionType;
import app.tree.TreeNode;
import app.signature.FieldRef;
import app.signature.MethodKey;
import signature.MethodSignature;
import signature.StringValue;
import signature.TypeDescriptor;
import app.table.Cell;
import app.table.Kind;
import app.table.NullCell;
import app.table.Row;
import app.table.Table;
import app.codec2.FieldDeclaration;
import app.codec2.InstructionList;
import app.codec2.Instruction;
import app.codec2.LabelNode;
import app.codec2.LabeledRange;
import app.codec2.MethodStatement;
import app.codec2.NodeList;
import app.codec2.OpcodeValue;
import app.codec2.ParameterStatement;
import app.codec2.RangeEnd;
import app.codec2.RangeSequence;
import app.codec2.RangeValue;
import app.codec2.RegisterStatement;
import app.codec2.TagSource;
import app.values.ValueEntry;
import app.values.ValueType;
import app.strings.StringHolder;
import app.functions.ItemMapper;
import app.lookup.IndexedItem;
import app.arsc.CompositeNode;
import bytecode.nodes.InstructionNode;
import bytecode.nodes.KeyedNode;
import bytecode.nodes.Opcode;
import bytecode.nodes.Section;
import bytecode.nodes.TryBlock;
import bytecode.nodes.TryEntry;
import bytecode.nodes.TryHeader;

public class ContentAdapter extends SectionList {
    public static final Y typeDefault;
    public static final Y typeAlt;
    /**
     * Fixed at construction: 0 selects the field path in sortItems and bindEntries, and any other
     * value selects the method path.
     */
    public final int mode;

    static {
        typeDefault = new Y(26);
        typeAlt = new Y(28);
    }

    public ContentAdapter(Uleb128Codec opcode, int type) {
        // Only type 1 picks typeAlt; every other type, including 0, passes typeDefault to the
        // superclass.
        super(opcode, type == 1 ? typeAlt : typeDefault);
        mode = type;
    }

    @Override
    public final void sortItems() {
        // Uses get rather than create on the annotation directory, so sorting never creates a
        // directory for a scope that has none. Field mode sorts only the field annotations.
        if (mode == 0) {
            Scope scope = getOwnerScope();
            AnnotationDirectory directory;
            if (scope == null) {
                directory = null;
            } else {
                directory = (AnnotationDirectory) scope.annotationDirectory.get();
            }
            if (directory != null) {
                SortComparator comparator = Utils.COMPARATOR;
                directory.fieldAnnotations.sort(comparator);
            }
            return;
        }
        Scope scope = getOwnerScope();
        AnnotationDirectory directory;
        if (scope == null) {
            directory = null;
        } else {
            directory = (AnnotationDirectory) scope.annotationDirectory.get();
        }
        if (directory != null) {
            SortComparator comparator = Utils.COMPARATOR;
            // Method mode sorts both the method and the parameter annotation lists with the same
            // comparator.
            directory.methodAnnotations.sort(comparator);
            directory.parameterAnnotations.sort(comparator);
        }
    }

    /**
     * Consumes the iterator to its end, creating one child per element. Elements must be
     * FieldDeclaration in mode 0 and MethodStatement otherwise, or the casts fail.
     */
    public void bindEntries(Iterator iterator) throws IOException {
        if (mode == 0) {
            while (iterator.hasNext()) {
                FieldDeclaration next = (FieldDeclaration) iterator.next();
                Property property = (Property) createNext();
                // The size node is refreshed right after each creation, so it matches the child
                // count before the rest of the element is written.
                sizeNode.set(children.size());
                TypeDescriptor fieldType = next.getType();
                TypeDescriptor value;
                FieldRef fieldRef;
                // The key needs both the declaring type and the field's own type; if either is
                // missing, the property gets a null key.
                if (fieldType != null && (value = next.fieldType) != null) {
                    fieldRef = new FieldRef(fieldType.getDescriptor(), next.name, value.getDescriptor());
                } else {
                    fieldRef = null;
                }
                property.setKey(fieldRef);
                int accessFlags = next.getAccessFlags();
                property.flags.set(accessFlags);
                // Annotations go into a fresh ConditionRow, created from the property's
                // annotation-set component and appended to the property.
                if (next.hasAnnotations()) {
                    ConditionRow row = (ConditionRow) property.getComponent(DexSectionType.ANNOTATION_SET).createItem();
                    row.setAnnotations(next.annotations);
                    property.append(row);
                }
                TagSource tag = next.tag;
                if (tag != null) {
                    ValueType valueType = tag.getType();
                    ValueEntry valueNode = property.valueNode;
                    // An existing value node is reused when its type matches the tag's type.
                    // Otherwise a new child of that type is obtained from the scope's
                    // static-values root at the property's offset, and stored on the property
                    // before the tag is read into it.
                    if (valueNode == null || valueType != valueNode.getValueType()) {
                        Scope containerField = property.resolveScope();
                        int offset = property.offset;
                        valueNode = ((RootNode) containerField.staticValues.create(containerField)).obtainChild(valueType, offset);
                        property.valueNode = valueNode;
                    }
                    valueNode.readValue(tag);
                }
            }
            return;
        }
        // Method path: same child creation and size update as above, but keyed by the statement's
        // method key.
        while (iterator.hasNext()) {
            MethodStatement methodStatement = (MethodStatement) iterator.next();
            ObjectNode entry = (ObjectNode) createNext();
            sizeNode.set(children.size());
            entry.setKey(methodStatement.toKey());
            int accessFlags = methodStatement.getAccessFlags();
            entry.flags.set(accessFlags);
            InstructionList data = methodStatement.data;
            // Code-body work happens only when the method has at least one instruction; methods
            // without instructions go straight to annotations and parameters.
            if (data.getInstructions().hasNext()) {
                MethodBody methodBodyAt = entry.resolveHolder();
                int localsCount = methodStatement.getLocalsCount();
                CodeItem codeItem = methodBodyAt.codeItem;
                // Register and parameter counts come straight from the statement and are set
                // before any instruction is inserted.
                codeItem.registerCount.set(localsCount);
                int parameterCount = methodStatement.getParameterCount();
                codeItem.parameterCount.set(parameterCount);
                InstructionBuilder builder = methodBodyAt.instructionBuilder;
                Section section = builder.section;
                // Insertions run between beginUpdate and endUpdate on the section, with the state
                // returned by beginUpdate handed back at the end.
                Object state = section.beginUpdate();
                Iterator instructions = data.getInstructions();
                int instructionIndex = 0;
                while (instructions.hasNext()) {
                    Instruction instruction = (Instruction) instructions.next();
                    Opcode opcode = instruction.getOpcode();
                    InstructionNode node;
                    // Both branches insert at the running index; when the index equals the current
                    // item count, the node is appended. For example, an empty section given three
                    // instructions receives them at 0, 1 and 2.
                    if (instructionIndex == section.items.size()) {
                        node = opcode.newInstance();
                        builder.insert(true, section.items.size(), node);
                    } else {
                        node = opcode.newInstance();
                        builder.insert(true, instructionIndex, node);
                    }
                    // The node is filled from the instruction only after it has been inserted into
                    // the builder.
                    node.fromInstruction(instruction);
                    instructionIndex++;
                }
                section.endUpdate(state, true);
                NodeCollection nodes = data.nodes;
                Iterator sequences = nodes.instancesOf(RangeSequence.class);
                TryBlock tryBlock;
                // The try block is ensured only if at least one range sequence exists, so methods
                // without try ranges get none.
                if (sequences.hasNext()) {
                    methodBodyAt.ensureTryBlock();
                    tryBlock = methodBodyAt.tryBlock;
                } else {
                    tryBlock = null;
                }
                while (sequences.hasNext()) {
                    RangeSequence sequence = (RangeSequence) sequences.next();
                    // Each sequence becomes one TryEntry appended to the block's entries. Both the
                    // entry count and the header's size are set to the new number of entries.
                    tryBlock.invalidateCache();
                    TryHeader definition = tryBlock.getDefinition();
                    TryEntry values = new TryEntry(definition);
                    CompositeNode entries = tryBlock.entries;
                    if (entries != null) {
                        entries.append(values);
                        tryBlock.countField.setValue(tryBlock.entries.items.size());
                    }
                    tryBlock.getDefinition().setSize(tryBlock.entries.items.size());
                    Iterator rangeIterator = sequence.items.iterator();
                    LabelNode start;
                    // The start offset is taken from the first labeled range, falling back to the
                    // tail's start; with neither, -1 is stored.
                    if (rangeIterator.hasNext()) {
                        start = ((LabeledRange) rangeIterator.next()).start;
                    } else {
                        RangeValue tail = sequence.tail;
                        if (tail != null) {
                            start = tail.start;
                        } else {
                            start = null;
                        }
                    }
                    int offset = start != null ? start.getOffset() : -1;
                    // The offset is written as an int at byte 0 of the entry's header block.
                    TreeNode.putInt(0, values.getHeaderBlock().bytes, offset);
                    NodeList ranges = sequence.items;
                    CompositeNode handlers = values.handlers;
                    int count = ranges.elements.count;
                    // Adds one KeyedNode handler per labeled range, in the sequence's order,
                    // appending each before it is filled. The loop variable counts ranges, not
                    // registers.
                    for (int registerCount = 0; registerCount < count; registerCount++) {
                        LabeledRange range = (LabeledRange) ranges.getNode(registerCount);
                        KeyedNode keyedNode = new KeyedNode();
                        handlers.append(keyedNode);
                        keyedNode.fromLabeledRange(range);
                    }
                    RangeEnd end = sequence.tail;
                    // A tail, when present, fills the entry's catch-all handler.
                    if (end != null) {
                        values.getCatchAll().fromRangeEnd(end);
                    }
                    // Once the entry is complete it is refreshed, and the block runs its pre- and
                    // post-update hooks, once per sequence.
                    values.refresh();
                    tryBlock.onPreUpdate();
                    tryBlock.onPostUpdate();
                }
                // The buffer that holds debug cells is created only when the method has at least
                // one OpcodeValue node.
                if (nodes.instancesOf(OpcodeValue.class).hasNext()) {
                    Table table = ((Buffer) codeItem.owner.create(methodBodyAt)).table;
                    Iterator opcodeValues = nodes.instancesOf(OpcodeValue.class);
                    while (opcodeValues.hasNext()) {
                        OpcodeValue opcodeValue = (OpcodeValue) opcodeValues.next();
                        Kind kind = opcodeValue.getOpcodeSpec();
                        Cell cell;
                        // Kind.NONE maps to the shared NullCell.EMPTY, which is not added to the
                        // table. Other kinds add their created cell unless it is a NullCell. Every
                        // cell, added or not, then receives the opcode value's debug data.
                        if (kind == Kind.NONE) {
                            cell = NullCell.EMPTY;
                        } else {
                            cell = kind.createCell();
                            if (cell != null && cell.getClass() != NullCell.class) {
                                table.getCells().append(cell);
                            }
                        }
                        cell.applyDebugInfo(opcodeValue);
                    }
                }
            }
            if (methodStatement.hasAnnotations()) {
                ConditionRow row = (ConditionRow) entry.getComponent(DexSectionType.ANNOTATION_SET).createItem();
                row.setAnnotations(methodStatement.annotations);
                entry.append(row);
            }
            // Each parameter statement is mapped to a parameter index, then its annotations and
            // name are copied. A parameter that cannot be mapped aborts the whole bind with an
            // exception.
            for (Iterator parameters = methodStatement.parameters.iterator(); parameters.hasNext();) {
                ParameterStatement parameter = (ParameterStatement) parameters.next();
                MethodStatement initializer = (MethodStatement) parameter.getParentInstance(MethodStatement.class);
                int parameterIndex;
                // Maps the parameter's first register to its index; wide types take two registers
                search: {
                    if (initializer != null) {
                        MethodSignature signature = initializer.signature;
                        if (signature != null) {
                            NodeList registers = parameter.registers;
                            RegisterStatement first;
                            if (registers.isEmpty()) {
                                first = null;
                            } else {
                                first = (RegisterStatement) registers.getNode(0);
                            }
                            if (first != null) {
                                int register = first.register;
                                // For an instance method the first register slot belongs to the
                                // receiver, so the register is shifted down by one.
                                if (!initializer.isStatic()) {
                                    register--;
                                }
                                String[] strArr = signature.parameters;
                                int length = strArr != null ? strArr.length : 0;
                                parameterIndex = 0;
                                int registerIndex = 0;
                                // Walks the declared parameter types, advancing a register cursor
                                // by two for wide descriptors and by one otherwise, and stops when
                                // the cursor reaches the parameter's register. Example: an
                                // instance method (J, I) with first register 3 becomes 2; index 0
                                // has cursor 0, J is wide so the cursor becomes 2, and index 1
                                // matches, giving parameter index 1. A register between slots or
                                // past the end leaves -1.
                                for (; parameterIndex < length; parameterIndex++) {
                                    if (registerIndex == register) {
                                        break search;
                                    }
                                    TypeDescriptor ofDescriptor = TypeDescriptor.ofDescriptor(strArr[parameterIndex]);
                                    int nextIndex = registerIndex + 1;
                                    if (ofDescriptor.isWide()) {
                                        registerIndex += 2;
                                    } else {
                                        registerIndex = nextIndex;
                                    }
                                }
                            }
                        }
                    }
                    parameterIndex = -1;
                }
                // Index -1 skips this block and falls through to the out-of-range exception below.
                if (parameterIndex >= 0) {
                    Entry entryAt;
                    if (parameterIndex >= 0 && parameterIndex < entry.countEntries()) {
                        entryAt = new Entry(entry, parameterIndex);
                    } else {
                        entryAt = null;
                    }
                    NodeList annotations = parameter.annotations;
                    int index = entryAt.index;
                    ObjectNode method = entryAt.method;
                    // Annotations go into the method's entry in the scope's parameter-annotation
                    // map. A set list already found for this method is reused; otherwise a new one
                    // is created from the directory's annotation-set-list component and put under
                    // the method.
                    if (annotations != null && !annotations.isEmpty()) {
                        Scope scope = method.resolveScope();
                        AnnotationDirectory directory;
                        if (scope != null) {
                            directory = (AnnotationDirectory) scope.annotationDirectory.create(scope);
                        } else {
                            directory = null;
                        }
                        ParameterAnnotationMap annotationMap = directory.parameterAnnotations;
                        Iterator matches = MappingIterator.map(FilterIterator.filtered(annotationMap.items.iterator(), new OwnerPredicate(1, method)), new ItemMapper(2));
                        AnnotationSetList setList;
                        if (matches.hasNext()) {
                            setList = (AnnotationSetList) matches.next();
                        } else {
                            setList = (AnnotationSetList) directory.getComponent(DexSectionType.ANNOTATION_SET_LIST).createItem();
                            annotationMap.put(method, setList);
                        }
                        // If the list has no item at this index, the list is grown to index + 1
                        // when shorter, a new item is created, and its index is recorded at that
                        // slot before a refresh. For example, index 2 in a one-entry list grows it
                        // to three.
                        IndexedItem item = setList.getEntry(index);
                        if (item == null) {
                            int size = index + 1;
                            if (size > setList.entries.size()) {
                                setList.setSize(size, false);
                            }
                            item = (AnnotationSetItem) setList.getComponent(setList.itemType).createItem();
                            setList.setIndexAt(index, item.getIndex());
                            setList.refresh();
                        }
                        ((ConditionRow) item).setAnnotations(parameter.annotations);
                    }
                    StringValue name = parameter.name;
                    String value;
                    if (name != null) {
                        value = name.value;
                    } else {
                        value = null;
                    }
                    // Blank names are treated the same as absent ones.
                    if (Utils.isBlank(value)) {
                        value = null;
                    }
                    // Sets the code body's back-reference to the method before looking up its
                    // existing buffer.
                    MethodBody methodBodyAt = (MethodBody) method.codeReference.item;
                    if (methodBodyAt != null) {
                        methodBodyAt.method = method;
                    }
                    Buffer w;
                    if (methodBodyAt != null) {
                        w = (Buffer) methodBodyAt.codeItem.owner.get();
                    } else {
                        w = null;
                    }
                    // Without an existing buffer, a missing name needs no work, so no buffer is
                    // created for it; only a real name forces one via resolveHolder.
                    if (w == null) {
                        if (value == null) {
                            continue;
                        }
                        MethodBody holder = method.resolveHolder();
                        w = (Buffer) holder.codeItem.owner.create(holder);
                    }
                    // Clearing a name removes the last row outright, but zeroes any earlier row in
                    // place so later indexes keep their positions.
                    if (value == null) {
                        CompositeNode names = w.children;
                        if (names == null) {
                            continue;
                        }
                        IntegerItem m = (Row) names.getItem(index);
                        if (m == null) {
                            continue;
                        }
                        if (index == names.items.size() - 1) {
                            names.remove(m);
                        } else {
                            m.set(0);
                        }
                        names.refresh();
                        continue;
                    }
                    // Setting a name grows the name list to cover index + 1 rows before writing
                    // the string into that row.
                    CompositeNode names = w.ensureChildren();
                    names.ensureSize(index + 1);
                    StringHolder stringHolder = (Row) names.getItem(index);
                    // A zero-length value stores a null string instead of an empty StringValue.
                    if (value.length() == 0) {
                        stringHolder.setString(null);
                        continue;
                    }
                    stringHolder.setStringValue(new StringValue(value));
                    continue;
                }
                // Reached only when the parameter index is -1; the message names the class, the
                // method name with its signature, and the parameter.
                MethodKey key = methodStatement.toKey();
                String className = String.valueOf(key.getDeclaringClass());
                String methodName = key.name;
                String[] parameterTypes = key.parameters;
                String returnType = key.returnType;
                String message = "Parameter out of range, class = " + className + ", method = " + methodName
                        + new MethodSignature(returnType, parameterTypes) + "\n" + parameter;
                throw new RuntimeException(message);
            }
            // When the method has a code body, links the body and the method to each other in both
            // directions.
            MethodBody methodBody = (MethodBody) entry.codeReference.item;
            if (methodBody != null) {
                methodBody.addMethod(entry);
                methodBody.method = entry;
            }
        }
    }
}
