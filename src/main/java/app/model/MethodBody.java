package app.model;

import app.arsc.CompositeNode;
import app.iterators.EmptyIterator;
import app.iterators.FastList;
import app.iterators.FilterIterator;
import app.iterators.ListIndexIterator;
import app.iterators.MappingIterator;
import app.parser.Emitter;
import app.parser.Output;
import app.parser.Rule;
import app.solitaire.DexSectionType;
import app.tree.TreeNode;
import app.varint.LongSpanWriter;
import app.varint.SegmentProvider;
import block.RegisterLayout;
import block.RegisterRef;
import bytecode.nodes.Instruction;
import bytecode.nodes.InstructionSequence;
import bytecode.nodes.RangeElement;
import bytecode.nodes.RangeList;
import bytecode.nodes.TryBlockList;
import bytecode.nodes.TryItem;
import field.NumericField;
import filters.IteratorFilter;
import lang.Equality;
import nodes.NodeMapper;
import signature.Key2;
import signature.KeyCopyable;
import signature.OwnerKey;
import work.WorkQueue;
import java.io.IOException;
import java.util.Iterator;

/**
 * The code body of one method, with three child slots: the CodeItem header in slot 0, the
 * instruction list in slot 1 and an optional try block in slot 2 that is created on demand.
 * Register addresses put local registers first, followed by parameter registers. insertSpace grows
 * the locals by shifting parameter register operands upward. emit writes the header, debug
 * references and instructions to an Output, and assignFrom rebuilds this body from another one
 * using newly created instructions and try entries.
 */
public final class MethodBody extends SectionItem implements RegisterLayout, SegmentProvider, KeyCopyable, Emitter {

    /**
     * Debug item read by emit; it is dereferenced there, so it must be set before emit runs.
     */
    public ObjectNode debugInfoItem;
    public final CodeItem codeItem;
    public final InstructionList instructionList;
    /**
     * Stays null until ensureTryBlock creates it, either from readFields on a nonzero try count or
     * from assignFrom.
     */
    public TryBlockList tryBlock;
    public final OwnerKey key;

    public MethodBody() {
        super(3);
        this.codeItem = new CodeItem(this);
        this.instructionList = new InstructionList(this);
        this.tryBlock = null;
        this.key = new OwnerKey(this);
        setChild(0, this.codeItem);
        setChild(1, this.instructionList);
    }

    @Override
    public final LongSpanWriter getSegment() {
        TryBlockList tryBlockList = this.tryBlock;
        if (tryBlockList != null) {
            return tryBlockList.segment;
        }
        InstructionList list = this.instructionList;
        return list != null ? list.segment : new LongSpanWriter();
    }

    @Override
    public final DexSectionType getItemType() {
        return DexSectionType.CODE;
    }

    @Override
    public final boolean insertSpace(int count) {
        if (count == 0 || count <= getInstructionsSize()) {
            return true;
        }
        int parameterCount = getParameterCount();
        int extra = count - getInstructionsSize();
        InstructionList list = this.instructionList;
        int newRegisterCount = list.method.getRegisterCount() + extra;
        Iterator emptyIterator = EmptyIterator.INSTANCE;
        CompositeNode instructions = list.instructions;
        // Operand limits are checked only once the new register total reaches 15. If any parameter
        // operand would overflow, the method returns false before anything is changed.
        if (newRegisterCount >= 15) {
            int size = instructions.children.size();
            FastList children = instructions.children;
            Iterator iterator;
            if (size > 0) {
                if (children.size() != 0) {
                    iterator = new ListIndexIterator(children, 0, size);
                } else {
                    iterator = emptyIterator;
                }
            } else {
                iterator = emptyIterator;
            }
            // Only children that the mapper turns into non-null range lists are visited.
            Iterator ranges = MappingIterator.mapNonNull(iterator, new NodeMapper(3));
            while (ranges.hasNext()) {
                RangeList rangeList = (RangeList) ranges.next();
                // An inline range contributes only its first element; other ranges contribute
                // every slot.
                int slotCount = rangeList.isInlineRange() ? 1 : rangeList.slots.count();
                for (int i = 0; i < slotCount; i++) {
                    RangeElement element = rangeList.get(i);
                    // A shifted parameter register must still fit its operand
                    if (element.isParameter() && element.getRegister() + extra > element.instruction.maxRegister(element.operandIndex)) {
                        return false;
                    }
                }
            }
        }
        if (extra > 0) {
            int size = instructions.children.size();
            FastList children = instructions.children;
            if (size > 0) {
                if (children.size() != 0) {
                    emptyIterator = new ListIndexIterator(children, 0, size);
                }
            }
            Iterator ranges = MappingIterator.mapNonNull(emptyIterator, new NodeMapper(3));
            while (ranges.hasNext()) {
                RangeList rangeList = (RangeList) ranges.next();
                int slotCount = rangeList.isInlineRange() ? 1 : rangeList.slots.count();
                for (int i = 0; i < slotCount; i++) {
                    RangeElement element = rangeList.get(i);
                    // Parameter registers move up by the number of added registers
                    if (element.isParameter()) {
                        int register = element.getRegister() + extra;
                        element.instruction.setRegister(element.operandIndex, register);
                    }
                }
            }
            MethodBody owner = list.method;
            int registers = owner.getRegisterCount() + extra;
            owner.codeItem.registers.set(registers);
        }
        // The final register count is set from count plus parameters, replacing the value written
        // just above.
        int registers = count + parameterCount;
        this.codeItem.registers.set(registers);
        return true;
    }

    @Override
    public final void onReset() {
        TryBlockList tryBlockList = this.tryBlock;
        if (tryBlockList != null) {
            tryBlockList.segment.setLength(0);
            return;
        }
        InstructionList list = this.instructionList;
        if (list != null) {
            list.segment.setLength(0);
        }
    }

    public final int getInstructionsSize() {
        // Locals are the registers left after removing parameters; for example, 7 registers with 2
        // parameters give 5 locals.
        return getRegisterCount() - this.codeItem.parameters.get();
    }

    @Override
    public final void emit(Output output) throws IOException {
        output.owner = this;
        ObjectNode objectNode = this.debugInfoItem;
        output.align(1);
        Rule.HEADER.apply(output);
        output.writeInt(getInstructionsSize());
        // A debug item with no entries skips building the work queue and writes an empty iterator.
        output.writeAll(objectNode.countEntries() == 0 ? EmptyIterator.INSTANCE : FilterIterator.filtered(ListIndexIterator.iteratorFor(new WorkQueue(29, objectNode)), new IteratorFilter(11)));
        output.writeAll(objectNode.getReferences());
        this.instructionList.emit(output);
        output.owner = null;
    }

    @Override
    public final int getParameterCount() {
        return this.codeItem.parameters.get();
    }

    public final void ensureTryBlock() {
        // Does nothing if a try block already exists, so it can be called repeatedly.
        if (this.tryBlock == null) {
            TryBlockList tryBlockList = new TryBlockList(this);
            this.tryBlock = tryBlockList;
            setChild(2, tryBlockList);
        }
    }

    @Override
    public final int getRegisterCount() {
        return this.codeItem.registers.get();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj == null || MethodBody.class != obj.getClass()) {
                return false;
            }
            MethodBody methodBody = (MethodBody) obj;
            // The try blocks are compared with a null-aware helper because either side may lack
            // one.
            if (!this.codeItem.equals(methodBody.codeItem) || !this.instructionList.equals(methodBody.instructionList) || !Equality.areEqual(this.tryBlock, methodBody.tryBlock)) {
                return false;
            }
        }
        return result;
    }

    @Override
    public final Key2 getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        int hash = ((((this.codeItem.hashCode() * 31) + this.instructionList.hashCode()) * 31));
        TryBlockList tryBlockList = this.tryBlock;
        return hash + (tryBlockList != null ? tryBlockList.hashCode() : 0);
    }

    @Override
    public final void assignFrom(Key2 key2) {
        MethodBody methodBody = (MethodBody) ((OwnerKey) key2).owner;
        if (methodBody != this) {
            this.codeItem.registers.set(methodBody.codeItem.registers.get());
            this.codeItem.parameters.set(methodBody.codeItem.parameters.get());
            this.codeItem.outs.set(methodBody.codeItem.outs.get());
            this.codeItem.tries.set(methodBody.codeItem.tries.get());
            Buffer buffer = (Buffer) methodBody.codeItem.debugInfo.getCached();
            // Debug info is copied only when the source has a cached buffer; otherwise this body
            // keeps its own link as it was.
            if (buffer != null) {
                this.codeItem.debugInfo.measure(buffer.source);
                this.codeItem.debugInfo.write(this.codeItem.method);
            }
            this.codeItem.codeUnits.set(methodBody.codeItem.codeUnits.get());
            CompositeNode sourceInstructions = methodBody.instructionList.instructions;
            InstructionSequence targetInstructions = this.instructionList.instructions;
            // The rebuild runs in batch mode under a fresh edit token. Each instruction is a new
            // instance of the source's format with its operands copied, and the modified flag is
            // cleared afterwards.
            if (sourceInstructions != targetInstructions) {
                // Rebuild the instruction sequence from copies of the source instructions
                targetInstructions.editToken = new Object();
                targetInstructions.batchMode = true;
                targetInstructions.clear();
                int size = sourceInstructions.children.size();
                targetInstructions.ensureCapacity(size);
                for (int i = 0; i < size; i++) {
                    Instruction instruction = (Instruction) sourceInstructions.getChildAt2(i);
                    Instruction copy = instruction.getFormat().create();
                    targetInstructions.append(copy);
                    copy.copyOperands(instruction);
                }
                targetInstructions.batchMode = false;
                targetInstructions.modified = false;
                targetInstructions.editToken = null;
                targetInstructions.notifyChanged();
            }
            // A change notice is sent even when both bodies share one instruction sequence.
            targetInstructions.notifyChanged();
            TryBlockList sourceTries = methodBody.tryBlock;
            // The target's own try block is dropped, so only the source's tries remain after the
            // copy.
            this.tryBlock = null;
            setChild(2, null);
            if (sourceTries != null) {
                ensureTryBlock();
                TryBlockList targetTries = this.tryBlock;
                // A null-item source copies only that flag and adds no entries.
                boolean isNull = sourceTries.isNullItem();
                targetTries.setNullItem(isNull);
                if (!isNull) {
                    int tryCount = sourceTries.isNullItem() ? 0 : sourceTries.entries.children.size();
                    for (int i = 0; i < tryCount; i++) {
                        CompositeNode compositeNode = sourceTries.entries;
                        TryItem tryItem = compositeNode != null ? (TryItem) compositeNode.getChildAt2(i) : null;
                        TreeNode handlerSource = tryItem.getHandlerSource();
                        TryItem copy;
                        // An entry whose handlers come from another entry shares the handlers of
                        // the copy at that entry's position. This relies on the target entries
                        // being appended in the same order as the source and on that earlier copy
                        // already existing.
                        if (tryItem != handlerSource) {
                            // Share the handlers of the already copied counterpart
                            int position = handlerSource.position;
                            CompositeNode targetEntries = targetTries.entries;
                            copy = (targetEntries != null ? (TryItem) targetEntries.getChildAt2(position) : null).createShared();
                        } else {
                            copy = new TryItem(targetTries.getOwnerList());
                        }
                        CompositeNode compositeNode2 = targetTries.entries;
                        if (compositeNode2 != null) {
                            compositeNode2.append(copy);
                            targetTries.countField.setCount(targetTries.entries.children.size());
                        }
                        NumericField sourceHeader = tryItem.getHeader();
                        NumericField copyHeader = copy.getHeader();
                        // Copies the header's unsigned short at byte 4 and its int at byte 0.
                        int readUnsignedShort = TreeNode.readUnsignedShort(4, sourceHeader.bytes);
                        TreeNode.writeUnsignedShort(4, copyHeader.bytes, readUnsignedShort);
                        int readInt = TreeNode.readInt(0, sourceHeader.bytes);
                        TreeNode.writeInt(0, copyHeader.bytes, readInt);
                        copy.copyHandlersFrom(tryItem);
                    }
                    // Offsets are recomputed once, after every entry has been appended.
                    targetTries.updateOffsets();
                    targetTries.getReplacement();
                }
            }
        }
    }

    @Override
    public final int getAddress(RegisterRef ref) {
        int number = ref.getNumber();
        // Parameter registers follow the local registers
        if (ref.isParameter()) {
            // For example, with 3 locals, parameter register 1 maps to address 4.
            return getInstructionsSize() + number;
        }
        return number;
    }

    @Override
    public final String toString() {
        if (nullItem) {
            return "NULL";
        }
        return this.codeItem.toString() + "\n instructionList=" + this.instructionList + "\n tryBlock=" + this.tryBlock + "\n debug=" + ((Buffer) this.codeItem.debugInfo.getCached());
    }
}
