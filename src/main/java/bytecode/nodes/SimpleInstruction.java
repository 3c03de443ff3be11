/*
 * Instruction type chosen by a variant number: four parallel switches map it to a base opcode, the
 * node createNode builds, a value category and an operand layout. The opcode constructors keep the
 * caller's opcode and variant, while SimpleInstruction(int) takes its opcode from baseCode.
 * Subclasses fix one variant and override the layout (ArrayInstruction also the category),
 * inheriting createNode.
 */
package bytecode.nodes;

import app.isa.OperandLayout;
import app.isa.ValueCategory;
import app.opcodes.InstructionType;
import app.tree.TreeNode;

public class SimpleInstruction extends InstructionType {

    /**
     * createNode, getCategory and getLayout treat every value above 28 as their default case.
     */
    public final int variant;

    /**
     * Keeps the caller's opcode; only the one-argument constructor uses baseCode.
     */
    public SimpleInstruction(int opcode, int variant) {
        super(opcode, 3);
        this.variant = variant;
    }

    // The flag only selects this overload and is not used.
    public SimpleInstruction(int opcode, boolean marker, int variant) {
        super(opcode, 3);
        this.variant = variant;
    }

    /**
     * Only variants 15, 18 and 20 to 29 have their own code, e.g. 25 gives 18 and 22 gives 768;
     * every other variant, 0 included, gives 237.
     */
    private static int baseCode(int variant) {
        switch (variant) {
            case 15:
                return 238;
            case 18:
                return 239;
            case 20:
                return 250;
            case 21:
                return 251;
            case 22:
                return 768;
            case 23:
                return 19;
            case 24:
                return 21;
            case 25:
                return 18;
            case 26:
                return 20;
            case 27:
                return 26;
            case 28:
                return 27;
            case 29:
                return 22;
            default:
                return 237;
        }
    }

    @Override
    public final TreeNode createNode() {
        // Variants 0 to 21 pass getOpcode() to the node with a fixed sub-index, e.g. variant 9
        // builds LdcOp(3, opcode); from 22 up the opcode is ignored: 22 builds ReturnOp, and 23 to
        // 28 and the default use fixed Opcode constants.
        switch (this.variant) {
            case 0:
                return new SimpleOp(0, getOpcode());
            case 1:
                return new SlotOp(0, getOpcode());
            case 2:
                return new SlotOp(1, getOpcode());
            case 3:
                return new MemoryOp(1, getOpcode());
            case 4:
                return new LocalOp(0, getOpcode());
            case 5:
                return new ConstOp(1, getOpcode());
            case 6:
                return new LdcOp(0, getOpcode());
            case 7:
                return new LdcOp(1, getOpcode());
            case 8:
                return new LdcOp(2, getOpcode());
            case 9:
                return new LdcOp(3, getOpcode());
            case 10:
                return new ArithOp(1, getOpcode());
            case 11:
                return new LdcOp(4, getOpcode());
            case 12:
                return new LocalOp(1, getOpcode());
            case 13:
                return new ConstantOp(0, getOpcode());
            case 14:
                return new ConstantOp(1, getOpcode());
            case 15:
                return new ConstantOp(2, getOpcode());
            case 16:
                return new ConstantOp(3, getOpcode());
            case 17:
                return new ConstantOp(4, getOpcode());
            case 18:
                return new ConstantOp(5, getOpcode());
            case 19:
                return new ConstantOp(6, getOpcode());
            case 20:
                return new ShortOp(0, getOpcode());
            case 21:
                return new ShortOp(1, getOpcode());
            case 22:
                return new ReturnOp();
            case 23:
                // From here the node's opcode is a fixed constant whatever getOpcode() holds; e.g.
                // variant 23 has base code 19 but builds FieldOp with CONST_16.
                return new FieldOp(0, Opcode.CONST_16);
            case 24:
                return new MethodOp(1, Opcode.CONST_HIGH16);
            case 25:
                return new TypeOp(0, Opcode.CONST_4);
            case 26:
                return new StringOp(2, Opcode.CONST);
            case 27:
                return new ArrayOp(0, Opcode.CONST_STRING);
            case 28:
                return new ConstantOp(7, Opcode.CONST_STRING_JUMBO);
            default:
                return new DefaultOp(0, Opcode.CONST_WIDE_16);
        }
    }

    @Override
    public ValueCategory getCategory() {
        // Left overridable for subclasses; e.g. 5 and 10 are OFFSET (with BRANCH and REGISTER
        // layouts), and 22 is the only DATA variant.
        switch (this.variant) {
            case 0:
                return ValueCategory.PLAIN;
            case 1:
                return ValueCategory.PLAIN;
            case 2:
                return ValueCategory.PLAIN;
            case 3:
                return ValueCategory.PLAIN;
            case 4:
                return ValueCategory.INDEXED;
            case 5:
                return ValueCategory.OFFSET;
            case 6:
                return ValueCategory.NUMERIC;
            case 7:
                return ValueCategory.INDEXED;
            case 8:
                return ValueCategory.INDEXED;
            case 9:
                return ValueCategory.NUMERIC;
            case 10:
                return ValueCategory.OFFSET;
            case 11:
                return ValueCategory.PLAIN;
            case 12:
                return ValueCategory.PLAIN;
            case 13:
                return ValueCategory.PLAIN;
            case 14:
                return ValueCategory.INDEXED;
            case 15:
                return ValueCategory.PLAIN;
            case 16:
                return ValueCategory.INDEXED;
            case 17:
                return ValueCategory.INDEXED;
            case 18:
                return ValueCategory.PLAIN;
            case 19:
                return ValueCategory.INDEXED;
            case 20:
                return ValueCategory.INDEXED;
            case 21:
                return ValueCategory.INDEXED;
            case 22:
                return ValueCategory.DATA;
            case 23:
                return ValueCategory.NUMERIC;
            case 24:
                return ValueCategory.NUMERIC;
            case 25:
                return ValueCategory.NUMERIC;
            case 26:
                return ValueCategory.NUMERIC;
            case 27:
                return ValueCategory.INDEXED;
            case 28:
                return ValueCategory.INDEXED;
            default:
                return ValueCategory.NUMERIC;
        }
    }

    @Override
    public OperandLayout getLayout() {
        // Variants 23 and up, and the default, are all LITERAL; 12 is the only REGISTER_PAIR, and
        // 17, 19 and 21 are the WIDE_INDEX ones.
        switch (this.variant) {
            case 0:
                return OperandLayout.EMPTY;
            case 1:
                return OperandLayout.BRANCH;
            case 2:
                return OperandLayout.REGISTER;
            case 3:
                return OperandLayout.EMPTY;
            case 4:
                return OperandLayout.LITERAL;
            case 5:
                return OperandLayout.BRANCH;
            case 6:
                return OperandLayout.REGISTER;
            case 7:
                return OperandLayout.REGISTER;
            case 8:
                return OperandLayout.REGISTER;
            case 9:
                return OperandLayout.REGISTER;
            case 10:
                return OperandLayout.REGISTER;
            case 11:
                return OperandLayout.REGISTER;
            case 12:
                return OperandLayout.REGISTER_PAIR;
            case 13:
                return OperandLayout.REGISTER;
            case 14:
                return OperandLayout.INDEX;
            case 15:
                return OperandLayout.REGISTER;
            case 16:
                return OperandLayout.INDEX;
            case 17:
                return OperandLayout.WIDE_INDEX;
            case 18:
                return OperandLayout.REGISTER;
            case 19:
                return OperandLayout.WIDE_INDEX;
            case 20:
                return OperandLayout.INDEX;
            case 21:
                return OperandLayout.WIDE_INDEX;
            case 22:
                return OperandLayout.EMPTY;
            case 23:
                return OperandLayout.LITERAL;
            case 24:
                return OperandLayout.LITERAL;
            case 25:
                return OperandLayout.LITERAL;
            case 26:
                return OperandLayout.LITERAL;
            case 27:
                return OperandLayout.LITERAL;
            case 28:
                return OperandLayout.LITERAL;
            default:
                return OperandLayout.LITERAL;
        }
    }

    /**
     * Example: new SimpleInstruction(25) has base code 18, builds TypeOp(0, CONST_4) and reports
     * NUMERIC with LITERAL layout; new SimpleInstruction(15) has code 238, builds ConstantOp(2,
     * opcode) and reports PLAIN with REGISTER.
     */
    public SimpleInstruction(int variant) {
        super(baseCode(variant), 3);
        this.variant = variant;
    }
}
