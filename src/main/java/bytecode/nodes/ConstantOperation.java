/*
 * Instruction type keyed by a variant number that picks, through parallel switches, the opcode
 * handed to the base type, the node createNode builds, its value category and its operand layout.
 * The byte constructor maps the variant through codeFor; the int constructor keeps the given
 * opcode and fixes variant 4, whose node carries that opcode.
 */
package bytecode.nodes;

import app.isa.OperandLayout;
import app.isa.ValueCategory;
import app.opcodes.InstructionType;
import app.tree.TreeNode;

public final class ConstantOperation extends InstructionType {

    public final int variant;

    // The byte only selects this overload and is not used.
    public ConstantOperation(byte marker, int variant) {
        super(codeFor(variant), 3);
        this.variant = variant;
    }

    /**
     * Example: tag 3 gives 38; tags 0 and 4, and any unlisted tag, fall to 23.
     */
    private static int codeFor(int tag) {
        switch (tag) {
            case 1:
                return 24;
            case 2:
                return 25;
            case 3:
                return 38;
            case 5:
                return 0;
            case 6:
                return 43;
            case 7:
                return 256;
            case 8:
                return 44;
            case 9:
                return 512;
            default:
                return 23;
        }
    }

    @Override
    public final TreeNode createNode() {
        // Every variant except 4 passes a fixed Opcode constant rather than getOpcode(), so the
        // node's opcode does not follow the code from codeFor; e.g. variant 3 builds JumpOp(2,
        // FILL_ARRAY_DATA).
        switch (this.variant) {
            case 0:
                return new LoadOp(2, Opcode.CONST_WIDE_32);
            case 1:
                return new StoreOp(Opcode.CONST_WIDE);
            case 2:
                return new IncOp(1, Opcode.CONST_WIDE_HIGH16);
            case 3:
                return new JumpOp(2, Opcode.FILL_ARRAY_DATA);
            case 4: {
                Opcode opcode = getOpcode();
                SwitchOp switchOp = new SwitchOp(opcode);
                switchOp.opcode = opcode;
                return switchOp;
            }
            case 5:
                return new OperandBase();
            case 6:
                return new CastOp(2, Opcode.PACKED_SWITCH);
            case 7:
                return new NopOp();
            case 8:
                return new InvokeOp(2, Opcode.SPARSE_SWITCH);
            default:
                return new UnknownOp();
        }
    }

    @Override
    public final ValueCategory getCategory() {
        // Pairs with getLayout: variants 0 to 2 are NUMERIC with LITERAL layout; 3, 6 and 8 are
        // OFFSET with BRANCH; 4 is OFFSET but EMPTY and 7 NUMERIC but EMPTY; 5 and any other value
        // are PLAIN and EMPTY.
        switch (this.variant) {
            case 0:
                return ValueCategory.NUMERIC;
            case 1:
                return ValueCategory.NUMERIC;
            case 2:
                return ValueCategory.NUMERIC;
            case 3:
                return ValueCategory.OFFSET;
            case 4:
                return ValueCategory.OFFSET;
            case 5:
                return ValueCategory.PLAIN;
            case 6:
                return ValueCategory.OFFSET;
            case 7:
                return ValueCategory.NUMERIC;
            case 8:
                return ValueCategory.OFFSET;
            default:
                return ValueCategory.PLAIN;
        }
    }

    @Override
    public final OperandLayout getLayout() {
        switch (this.variant) {
            case 0:
                return OperandLayout.LITERAL;
            case 1:
                return OperandLayout.LITERAL;
            case 2:
                return OperandLayout.LITERAL;
            case 3:
                return OperandLayout.BRANCH;
            case 4:
                return OperandLayout.EMPTY;
            case 5:
                return OperandLayout.EMPTY;
            case 6:
                return OperandLayout.BRANCH;
            case 7:
                return OperandLayout.EMPTY;
            case 8:
                return OperandLayout.BRANCH;
            default:
                return OperandLayout.EMPTY;
        }
    }

    /**
     * For a caller-chosen opcode; variant 4 makes createNode build a SwitchOp carrying that
     * opcode.
     */
    public ConstantOperation(int opcode) {
        super(opcode, 3);
        this.variant = 4;
    }
}
