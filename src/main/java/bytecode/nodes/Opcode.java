/*
 * Builds a fixed catalogue of dex instruction opcodes, each pairing a numeric value, a size in
 * codeUnits, a mnemonic, an optional referenced section type and an instruction format. The static
 * initializer creates every instance once. It places most of them in a 256-slot table indexed by
 * value, keeps payload, extended and byte-quick variants in separate arrays, and then indexes all
 * four arrays by mnemonic. read turns mnemonic text in a DexSource into an instance through the
 * name map, while fromValue maps a number through the table and then the payload array. Instances
 * print themselves as their mnemonic plus a space and hand tree-node requests to their format.
 */
package bytecode.nodes;

import app.parser.Emitter;
import app.parser.Output;
import app.solitaire.DexSectionType;
import app.tree.ChildProvider;
import app.ui.DexSource;
import bytecode.format.InstructionFormat;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A representation of an opcode instruction.
 */
public final class Opcode implements ChildProvider, Emitter {
    /**
     * The same instance is also stored at slot 0 of opcodesByValue, so comparing by identity
     * against this constant and against a table lookup gives the same answer.
     */
    public static final Opcode NOP;

    /**
     * Constant-loading opcodes with values 18 to 25. Each is assigned in the same statement that
     * fills its table slot, so the named constant and the opcodesByValue entry are one object.
     */
    public static final Opcode CONST_4,
                               CONST_16,
                               CONST,
                               CONST_HIGH16,
                               CONST_WIDE_16,
                               CONST_WIDE_32,
                               CONST_WIDE,
                               CONST_WIDE_HIGH16;

    /**
     * Opcodes whose referenceType is the string section, at values 26 and 27 in the table.
     */
    public static final Opcode CONST_STRING,
                               CONST_STRING_JUMBO;

    /**
     * The only named constant for a type-referencing opcode. check-cast, instance-of, new-instance
     * and the other type-referencing opcodes are reachable only through the lookup tables.
     */
    public static final Opcode CONST_CLASS;

    /**
     * Array-building opcodes at values 36 and 37. Both carry the TYPE section.
     */
    public static final Opcode FILLED_NEW_ARRAY,
                               FILLED_NEW_ARRAY_RANGE;

    /**
     * Stored at value 38. Unlike the two array builders it has no referenceType, because it is
     * built with the four-argument constructor.
     */
    public static final Opcode FILL_ARRAY_DATA;

    /**
     * Wider branch forms at 41 and 42. The plain goto at 40 has no named constant and is reachable
     * only through the tables.
     */
    public static final Opcode GOTO_16,
                               GOTO_32;

    /**
     * Switch opcodes at 43 and 44, both built without a referenced section.
     */
    public static final Opcode PACKED_SWITCH,
                               SPARSE_SWITCH;

    /**
     * Payload pseudo-opcodes. They live only in payloadOpcodes, with values 0x100, 0x200 and
     * 0x300, all outside the 0 to 255 index range of opcodesByValue.
     */
    public static final Opcode PACKED_SWITCH_PAYLOAD,
                               SPARSE_SWITCH_PAYLOAD,
                               ARRAY_DATA_PAYLOAD;

    /**
     * value is the key fromValue compares against. codeUnits is a fixed per-opcode size, and the
     * three payload opcodes are given -1 here instead of a positive number.
     */
    public final int value,
                     codeUnits;
    /**
     * The mnemonic text. It is the key in opcodesByName, the exact string read must find, and the
     * text that emit and toString produce.
     */
    public final String name;
    /**
     * The section kind an opcode's operand belongs to, such as FIELD for iget or METHOD for
     * invoke-virtual. It is null for every opcode built with the four-argument constructor, so
     * callers must check for null before using it.
     */
    public final DexSectionType referenceType;
    /**
     * The format object that getNode delegates to. Each opcode gets its own format instance, even
     * when many opcodes share a format class.
     */
    public final InstructionFormat format;

    /**
     * Lookup arrays filled by the static block. opcodesByValue is indexed directly by value, so
     * every entry must sit at the slot equal to its own value; slots 62 to 67 and 121 to 122 are
     * never filled and stay null. The other three arrays are sized to exactly the number of
     * entries assigned to them, so they hold no nulls, and the name-indexing loops rely on that.
     */
    public static final Opcode[] opcodesByValue = new Opcode[256],
                                 payloadOpcodes = new Opcode[3],
                                 extendedOpcodes = new Opcode[12],
                                 byteQuickOpcodes = new Opcode[1];

    /**
     * Mnemonic-to-opcode map built at the end of the static block from all four arrays. read
     * consults it, and a name absent from it yields null.
     */
    public static final HashMap<String, Opcode> opcodesByName = new HashMap<>();

    static {
        // The arrays and the map are set by field initializers that appear above this block, and
        // Java runs static initializers in textual order. Moving those declarations below the
        // block would leave them null here and make class initialization fail. Each table
        // assignment is chained with its constant assignment so both refer to one instance.
        opcodesByValue[0] = NOP = new Opcode(0, 2, "nop", new ConstantOperation((byte) 0, 5));

        // The value argument repeats the array index. An entry stored at a different index from
        // its value would make fromValue return an opcode whose value differs from the one
        // requested.
        opcodesByValue[1] = new Opcode(1, 2, "move", new SimpleInstruction(1, 2));
        opcodesByValue[2] = new Opcode(2, 4, "move/from16", new SimpleInstruction(2, 11));
        opcodesByValue[3] = new Opcode(3, 6, "move/16", new SimpleInstruction(3, 13));

        opcodesByValue[4] = new Opcode(4, 2, "move-wide", new SimpleInstruction(4, 2));
        opcodesByValue[5] = new Opcode(5, 4, "move-wide/from16", new SimpleInstruction(5, 11));
        opcodesByValue[6] = new Opcode(6, 6, "move-wide/16", new SimpleInstruction(6, 13));

        opcodesByValue[7] = new Opcode(7, 2, "move-object", new SimpleInstruction(7, 2));
        opcodesByValue[8] = new Opcode(8, 4, "move-object/from16", new SimpleInstruction(8, 11));
        opcodesByValue[9] = new Opcode(9, 6, "move-object/16", new SimpleInstruction(9, 13));

        // The move-result forms, including move-exception, use a dedicated format class that takes
        // only the opcode value.
        opcodesByValue[10] = new Opcode(10, 2, "move-result", new MoveResultInstruction(10));
        opcodesByValue[11] = new Opcode(11, 2, "move-result-wide", new MoveResultInstruction(11));
        opcodesByValue[12] = new Opcode(12, 2, "move-result-object", new MoveResultInstruction(12));
        opcodesByValue[13] = new Opcode(13, 2, "move-exception", new MoveResultInstruction(13));

        opcodesByValue[14] = new Opcode(14, 2, "return-void", new SimpleInstruction(14, 0));
        opcodesByValue[15] = new Opcode(15, 2, "return", new SimpleInstruction(15, 1));
        opcodesByValue[16] = new Opcode(16, 2, "return-wide", new SimpleInstruction(16, 1));
        opcodesByValue[17] = new Opcode(17, 2, "return-object", new SimpleInstruction(17, 1));
        // From here on, several formats are built with a single argument instead of the
        // value-plus-number pair used by most other entries.
        opcodesByValue[18] = CONST_4 = new Opcode(18, 2, "const/4",
                new SimpleInstruction(25));
        opcodesByValue[19] = CONST_16 = new Opcode(19, 4, "const/16",
                new SimpleInstruction(23));
        opcodesByValue[20] = CONST = new Opcode(20, 6, "const",
                new SimpleInstruction(26));
        opcodesByValue[21] = CONST_HIGH16 = new Opcode(21, 4, "const/high16",
                new SimpleInstruction(24));
        opcodesByValue[22] = CONST_WIDE_16 = new Opcode(22, 4, "const-wide/16",
                new SimpleInstruction(29));
        opcodesByValue[23] = CONST_WIDE_32 = new Opcode(23, 6, "const-wide/32",
                new ConstantOperation((byte) 0, 0));
        opcodesByValue[24] = CONST_WIDE = new Opcode(24, 10, "const-wide",
                new ConstantOperation((byte) 0, 1));
        opcodesByValue[25] = CONST_WIDE_HIGH16 = new Opcode(25, 4, "const-wide/high16",
                new ConstantOperation((byte) 0, 2));
        // Opcodes built with the five-argument constructor record which dex section their operand
        // belongs to; here it is the string section.
        opcodesByValue[26] = CONST_STRING = new Opcode(26, 4, "const-string", DexSectionType.STRING,
                new SimpleInstruction(27));
        opcodesByValue[27] = CONST_STRING_JUMBO = new Opcode(27, 6, "const-string/jumbo", DexSectionType.STRING,
                new SimpleInstruction(28));
        opcodesByValue[28] = CONST_CLASS = new Opcode(28, 4, "const-class", DexSectionType.TYPE,
                new SimpleInstruction(28, 4));
        opcodesByValue[29] = new Opcode(29, 2, "monitor-enter", new SimpleInstruction(29, 1));
        opcodesByValue[30] = new Opcode(30, 2, "monitor-exit", new SimpleInstruction(30, 1));
        opcodesByValue[31] = new Opcode(31, 4, "check-cast", DexSectionType.TYPE,
                new SimpleInstruction(31, 4));
        opcodesByValue[32] = new Opcode(32, 4, "instance-of", DexSectionType.TYPE,
                new SimpleInstruction(32, 7));
        opcodesByValue[33] = new Opcode(33, 2, "array-length", new SimpleInstruction(33, 2));
        opcodesByValue[34] = new Opcode(34, 4, "new-instance", DexSectionType.TYPE,
                new SimpleInstruction(34, 4));
        opcodesByValue[35] = new Opcode(35, 4, "new-array", DexSectionType.TYPE,
                new SimpleInstruction(35, 7));
        opcodesByValue[36] = FILLED_NEW_ARRAY = new Opcode(36, 6, "filled-new-array", DexSectionType.TYPE,
                new SimpleInstruction(36, 14));
        opcodesByValue[37] = FILLED_NEW_ARRAY_RANGE = new Opcode(37, 6, "filled-new-array/range", DexSectionType.TYPE,
                new SimpleInstruction(37, 17));
        opcodesByValue[38] = FILL_ARRAY_DATA = new Opcode(38, 6, "fill-array-data",
                new ConstantOperation((byte) 0, 3));
        opcodesByValue[39] = new Opcode(39, 2, "throw", new SimpleInstruction(39, 1));
        opcodesByValue[40] = new Opcode(40, 2, "goto", new ConstantOperation(40));
        opcodesByValue[41] = GOTO_16 = new Opcode(41, 4, "goto/16", new ConstantOperation(41));
        opcodesByValue[42] = GOTO_32 = new Opcode(42, 6, "goto/32", new ConstantOperation(42));
        opcodesByValue[43] = PACKED_SWITCH = new Opcode(43, 6, "packed-switch",
                new ConstantOperation((byte) 0, 6));
        opcodesByValue[44] = SPARSE_SWITCH = new Opcode(44, 6, "sparse-switch",
                new ConstantOperation((byte) 0, 8));
        opcodesByValue[45] = new Opcode(45, 4, "cmpl-float", new SimpleInstruction(45, 12));
        opcodesByValue[46] = new Opcode(46, 4, "cmpg-float", new SimpleInstruction(46, 12));
        opcodesByValue[47] = new Opcode(47, 4, "cmpl-double", new SimpleInstruction(47, 12));
        opcodesByValue[48] = new Opcode(48, 4, "cmpg-double", new SimpleInstruction(48, 12));
        opcodesByValue[49] = new Opcode(49, 4, "cmp-long", new SimpleInstruction(49, 12));
        opcodesByValue[50] = new Opcode(50, 4, "if-eq", new SimpleInstruction(50, 10));
        opcodesByValue[51] = new Opcode(51, 4, "if-ne", new SimpleInstruction(51, 10));
        opcodesByValue[52] = new Opcode(52, 4, "if-lt", new SimpleInstruction(52, 10));
        opcodesByValue[53] = new Opcode(53, 4, "if-ge", new SimpleInstruction(53, 10));
        opcodesByValue[54] = new Opcode(54, 4, "if-gt", new SimpleInstruction(54, 10));
        opcodesByValue[55] = new Opcode(55, 4, "if-le", new SimpleInstruction(55, 10));
        opcodesByValue[56] = new Opcode(56, 4, "if-eqz", new SimpleInstruction(56, 5));
        opcodesByValue[57] = new Opcode(57, 4, "if-nez", new SimpleInstruction(57, 5));
        opcodesByValue[58] = new Opcode(58, 4, "if-ltz", new SimpleInstruction(58, 5));
        opcodesByValue[59] = new Opcode(59, 4, "if-gez", new SimpleInstruction(59, 5));
        opcodesByValue[60] = new Opcode(60, 4, "if-gtz", new SimpleInstruction(60, 5));
        opcodesByValue[61] = new Opcode(61, 4, "if-lez", new SimpleInstruction(61, 5));
        // Values 62 through 67 are skipped, so opcodesByValue keeps null at those slots and
        // fromValue returns null for them.
        opcodesByValue[68] = new Opcode(68, 4, "aget", new SimpleInstruction(68, 12));
        opcodesByValue[69] = new Opcode(69, 4, "aget-wide", new SimpleInstruction(69, 12));
        opcodesByValue[70] = new Opcode(70, 4, "aget-object", new SimpleInstruction(70, 12));
        opcodesByValue[71] = new Opcode(71, 4, "aget-boolean", new SimpleInstruction(71, 12));
        opcodesByValue[72] = new Opcode(72, 4, "aget-byte", new SimpleInstruction(72, 12));
        opcodesByValue[73] = new Opcode(73, 4, "aget-char", new SimpleInstruction(73, 12));
        opcodesByValue[74] = new Opcode(74, 4, "aget-short", new SimpleInstruction(74, 12));
        // The array-store forms use ArrayInstruction, while the matching array-load forms above
        // use SimpleInstruction. The result of getNode therefore depends on which format an entry
        // was given.
        opcodesByValue[75] = new Opcode(75, 4, "aput", new ArrayInstruction(75));
        opcodesByValue[76] = new Opcode(76, 4, "aput-wide", new ArrayInstruction(76));
        opcodesByValue[77] = new Opcode(77, 4, "aput-object", new ArrayInstruction(77));
        opcodesByValue[78] = new Opcode(78, 4, "aput-boolean", new ArrayInstruction(78));
        opcodesByValue[79] = new Opcode(79, 4, "aput-byte", new ArrayInstruction(79));
        opcodesByValue[80] = new Opcode(80, 4, "aput-char", new ArrayInstruction(80));
        opcodesByValue[81] = new Opcode(81, 4, "aput-short", new ArrayInstruction(81));
        opcodesByValue[82] = new Opcode(82, 4, "iget", DexSectionType.FIELD,
                new SimpleInstruction(82, 7));
        opcodesByValue[83] = new Opcode(83, 4, "iget-wide", DexSectionType.FIELD,
                new SimpleInstruction(83, 7));
        opcodesByValue[84] = new Opcode(84, 4, "iget-object", DexSectionType.FIELD,
                new SimpleInstruction(84, 7));
        opcodesByValue[85] = new Opcode(85, 4, "iget-boolean", DexSectionType.FIELD,
                new SimpleInstruction(85, 7));
        opcodesByValue[86] = new Opcode(86, 4, "iget-byte", DexSectionType.FIELD,
                new SimpleInstruction(86, 7));
        opcodesByValue[87] = new Opcode(87, 4, "iget-char", DexSectionType.FIELD,
                new SimpleInstruction(87, 7));
        opcodesByValue[88] = new Opcode(88, 4, "iget-short", DexSectionType.FIELD,
                new SimpleInstruction(88, 7));
        // Instance-field stores use IntInstruction, static-field stores below use RefInstruction,
        // and the quick stores later use FieldInstruction. The three families can therefore
        // produce different nodes from getNode even though all of them carry the FIELD section.
        opcodesByValue[89] = new Opcode(89, 4, "iput", DexSectionType.FIELD,
                new IntInstruction(89));
        opcodesByValue[90] = new Opcode(90, 4, "iput-wide", DexSectionType.FIELD,
                new IntInstruction(90));
        opcodesByValue[91] = new Opcode(91, 4, "iput-object", DexSectionType.FIELD,
                new IntInstruction(91));
        opcodesByValue[92] = new Opcode(92, 4, "iput-boolean", DexSectionType.FIELD,
                new IntInstruction(92));
        opcodesByValue[93] = new Opcode(93, 4, "iput-byte", DexSectionType.FIELD,
                new IntInstruction(93));
        opcodesByValue[94] = new Opcode(94, 4, "iput-char", DexSectionType.FIELD,
                new IntInstruction(94));
        opcodesByValue[95] = new Opcode(95, 4, "iput-short", DexSectionType.FIELD,
                new IntInstruction(95));
        opcodesByValue[96] = new Opcode(96, 4, "sget", DexSectionType.FIELD,
                new SimpleInstruction(96, 4));
        opcodesByValue[97] = new Opcode(97, 4, "sget-wide", DexSectionType.FIELD,
                new SimpleInstruction(97, 4));
        opcodesByValue[98] = new Opcode(98, 4, "sget-object", DexSectionType.FIELD,
                new SimpleInstruction(98, 4));
        opcodesByValue[99] = new Opcode(99, 4, "sget-boolean", DexSectionType.FIELD,
                new SimpleInstruction(99, 4));
        opcodesByValue[100] = new Opcode(100, 4, "sget-byte", DexSectionType.FIELD,
                new SimpleInstruction(100, 4));
        opcodesByValue[101] = new Opcode(101, 4, "sget-char", DexSectionType.FIELD,
                new SimpleInstruction(101, 4));
        opcodesByValue[102] = new Opcode(102, 4, "sget-short", DexSectionType.FIELD,
                new SimpleInstruction(102, 4));
        opcodesByValue[103] = new Opcode(103, 4, "sput", DexSectionType.FIELD,
                new RefInstruction(103));
        opcodesByValue[104] = new Opcode(104, 4, "sput-wide", DexSectionType.FIELD,
                new RefInstruction(104));
        opcodesByValue[105] = new Opcode(105, 4, "sput-object", DexSectionType.FIELD,
                new RefInstruction(105));
        opcodesByValue[106] = new Opcode(106, 4, "sput-boolean", DexSectionType.FIELD,
                new RefInstruction(106));
        opcodesByValue[107] = new Opcode(107, 4, "sput-byte", DexSectionType.FIELD,
                new RefInstruction(107));
        opcodesByValue[108] = new Opcode(108, 4, "sput-char", DexSectionType.FIELD,
                new RefInstruction(108));
        opcodesByValue[109] = new Opcode(109, 4, "sput-short", DexSectionType.FIELD,
                new RefInstruction(109));
        // Method-invoking opcodes have codeUnits 6 and carry the METHOD section. Each /range
        // variant differs from its plain form only in value, name and the second format argument.
        opcodesByValue[110] = new Opcode(110, 6, "invoke-virtual", DexSectionType.METHOD,
                new SimpleInstruction(110, 14));
        opcodesByValue[111] = new Opcode(111, 6, "invoke-super", DexSectionType.METHOD,
                new SimpleInstruction(111, 14));
        opcodesByValue[112] = new Opcode(112, 6, "invoke-direct", DexSectionType.METHOD,
                new SimpleInstruction(112, 14));
        opcodesByValue[113] = new Opcode(113, 6, "invoke-static", DexSectionType.METHOD,
                new SimpleInstruction(113, 14));
        opcodesByValue[114] = new Opcode(114, 6, "invoke-interface", DexSectionType.METHOD,
                new SimpleInstruction(114, 14));
        opcodesByValue[115] = new Opcode(115, 2, "return-void-no-barrier", new SimpleInstruction(115, 0));
        opcodesByValue[116] = new Opcode(116, 6, "invoke-virtual/range", DexSectionType.METHOD,
                new SimpleInstruction(116, 17));
        opcodesByValue[117] = new Opcode(117, 6, "invoke-super/range", DexSectionType.METHOD,
                new SimpleInstruction(117, 17));
        opcodesByValue[118] = new Opcode(118, 6, "invoke-direct/range", DexSectionType.METHOD,
                new SimpleInstruction(118, 17));
        opcodesByValue[119] = new Opcode(119, 6, "invoke-static/range", DexSectionType.METHOD,
                new SimpleInstruction(119, 17));
        opcodesByValue[120] = new Opcode(120, 6, "invoke-interface/range", DexSectionType.METHOD,
                new SimpleInstruction(120, 17));
        // Values 121 and 122 are skipped and stay null in the table.
        opcodesByValue[123] = new Opcode(123, 2, "neg-int", new SimpleInstruction(123, 2));
        opcodesByValue[124] = new Opcode(124, 2, "not-int", new SimpleInstruction(124, 2));
        opcodesByValue[125] = new Opcode(125, 2, "neg-long", new SimpleInstruction(125, 2));
        opcodesByValue[126] = new Opcode(126, 2, "not-long", new SimpleInstruction(126, 2));
        opcodesByValue[127] = new Opcode(127, 2, "neg-float", new SimpleInstruction(127, 2));
        opcodesByValue[128] = new Opcode(128, 2, "neg-double", new SimpleInstruction(128, 2));
        opcodesByValue[129] = new Opcode(129, 2, "int-to-long", new SimpleInstruction(129, 2));
        opcodesByValue[130] = new Opcode(130, 2, "int-to-float", new SimpleInstruction(130, 2));
        opcodesByValue[131] = new Opcode(131, 2, "int-to-double", new SimpleInstruction(131, 2));
        opcodesByValue[132] = new Opcode(132, 2, "long-to-int", new SimpleInstruction(132, 2));
        opcodesByValue[133] = new Opcode(133, 2, "long-to-float", new SimpleInstruction(133, 2));
        opcodesByValue[134] = new Opcode(134, 2, "long-to-double", new SimpleInstruction(134, 2));
        opcodesByValue[135] = new Opcode(135, 2, "float-to-int", new SimpleInstruction(135, 2));
        opcodesByValue[136] = new Opcode(136, 2, "float-to-long", new SimpleInstruction(136, 2));
        opcodesByValue[137] = new Opcode(137, 2, "float-to-double", new SimpleInstruction(137, 2));
        opcodesByValue[138] = new Opcode(138, 2, "double-to-int", new SimpleInstruction(138, 2));
        opcodesByValue[139] = new Opcode(139, 2, "double-to-long", new SimpleInstruction(139, 2));
        opcodesByValue[140] = new Opcode(140, 2, "double-to-float", new SimpleInstruction(140, 2));
        opcodesByValue[141] = new Opcode(141, 2, "int-to-byte", new SimpleInstruction(141, 2));
        opcodesByValue[142] = new Opcode(142, 2, "int-to-char", new SimpleInstruction(142, 2));
        opcodesByValue[143] = new Opcode(143, 2, "int-to-short", new SimpleInstruction(143, 2));
        opcodesByValue[144] = new Opcode(144, 4, "add-int", new SimpleInstruction(144, 12));
        opcodesByValue[145] = new Opcode(145, 4, "sub-int", new SimpleInstruction(145, 12));
        opcodesByValue[146] = new Opcode(146, 4, "mul-int", new SimpleInstruction(146, 12));
        opcodesByValue[147] = new Opcode(147, 4, "div-int", new SimpleInstruction(147, 12));
        opcodesByValue[148] = new Opcode(148, 4, "rem-int", new SimpleInstruction(148, 12));
        opcodesByValue[149] = new Opcode(149, 4, "and-int", new SimpleInstruction(149, 12));
        opcodesByValue[150] = new Opcode(150, 4, "or-int", new SimpleInstruction(150, 12));
        opcodesByValue[151] = new Opcode(151, 4, "xor-int", new SimpleInstruction(151, 12));
        opcodesByValue[152] = new Opcode(152, 4, "shl-int", new SimpleInstruction(152, 12));
        opcodesByValue[153] = new Opcode(153, 4, "shr-int", new SimpleInstruction(153, 12));
        opcodesByValue[154] = new Opcode(154, 4, "ushr-int", new SimpleInstruction(154, 12));
        opcodesByValue[155] = new Opcode(155, 4, "add-long", new SimpleInstruction(155, 12));
        opcodesByValue[156] = new Opcode(156, 4, "sub-long", new SimpleInstruction(156, 12));
        opcodesByValue[157] = new Opcode(157, 4, "mul-long", new SimpleInstruction(157, 12));
        opcodesByValue[158] = new Opcode(158, 4, "div-long", new SimpleInstruction(158, 12));
        opcodesByValue[159] = new Opcode(159, 4, "rem-long", new SimpleInstruction(159, 12));
        opcodesByValue[160] = new Opcode(160, 4, "and-long", new SimpleInstruction(160, 12));
        opcodesByValue[161] = new Opcode(161, 4, "or-long", new SimpleInstruction(161, 12));
        opcodesByValue[162] = new Opcode(162, 4, "xor-long", new SimpleInstruction(162, 12));
        opcodesByValue[163] = new Opcode(163, 4, "shl-long", new SimpleInstruction(163, 12));
        opcodesByValue[164] = new Opcode(164, 4, "shr-long", new SimpleInstruction(164, 12));
        opcodesByValue[165] = new Opcode(165, 4, "ushr-long", new SimpleInstruction(165, 12));
        opcodesByValue[166] = new Opcode(166, 4, "add-float", new SimpleInstruction(166, 12));
        opcodesByValue[167] = new Opcode(167, 4, "sub-float", new SimpleInstruction(167, 12));
        opcodesByValue[168] = new Opcode(168, 4, "mul-float", new SimpleInstruction(168, 12));
        opcodesByValue[169] = new Opcode(169, 4, "div-float", new SimpleInstruction(169, 12));
        opcodesByValue[170] = new Opcode(170, 4, "rem-float", new SimpleInstruction(170, 12));
        opcodesByValue[171] = new Opcode(171, 4, "add-double", new SimpleInstruction(171, 12));
        opcodesByValue[172] = new Opcode(172, 4, "sub-double", new SimpleInstruction(172, 12));
        opcodesByValue[173] = new Opcode(173, 4, "mul-double", new SimpleInstruction(173, 12));
        opcodesByValue[174] = new Opcode(174, 4, "div-double", new SimpleInstruction(174, 12));
        opcodesByValue[175] = new Opcode(175, 4, "rem-double", new SimpleInstruction(175, 12));
        opcodesByValue[176] = new Opcode(176, 2, "add-int/2addr", new SimpleInstruction(176, 2));
        opcodesByValue[177] = new Opcode(177, 2, "sub-int/2addr", new SimpleInstruction(177, 2));
        opcodesByValue[178] = new Opcode(178, 2, "mul-int/2addr", new SimpleInstruction(178, 2));
        opcodesByValue[179] = new Opcode(179, 2, "div-int/2addr", new SimpleInstruction(179, 2));
        opcodesByValue[180] = new Opcode(180, 2, "rem-int/2addr", new SimpleInstruction(180, 2));
        opcodesByValue[181] = new Opcode(181, 2, "and-int/2addr", new SimpleInstruction(181, 2));
        opcodesByValue[182] = new Opcode(182, 2, "or-int/2addr", new SimpleInstruction(182, 2));
        opcodesByValue[183] = new Opcode(183, 2, "xor-int/2addr", new SimpleInstruction(183, 2));
        opcodesByValue[184] = new Opcode(184, 2, "shl-int/2addr", new SimpleInstruction(184, 2));
        opcodesByValue[185] = new Opcode(185, 2, "shr-int/2addr", new SimpleInstruction(185, 2));
        opcodesByValue[186] = new Opcode(186, 2, "ushr-int/2addr", new SimpleInstruction(186, 2));
        opcodesByValue[187] = new Opcode(187, 2, "add-long/2addr", new SimpleInstruction(187, 2));
        opcodesByValue[188] = new Opcode(188, 2, "sub-long/2addr", new SimpleInstruction(188, 2));
        opcodesByValue[189] = new Opcode(189, 2, "mul-long/2addr", new SimpleInstruction(189, 2));
        opcodesByValue[190] = new Opcode(190, 2, "div-long/2addr", new SimpleInstruction(190, 2));
        opcodesByValue[191] = new Opcode(191, 2, "rem-long/2addr", new SimpleInstruction(191, 2));
        opcodesByValue[192] = new Opcode(192, 2, "and-long/2addr", new SimpleInstruction(192, 2));
        opcodesByValue[193] = new Opcode(193, 2, "or-long/2addr", new SimpleInstruction(193, 2));
        opcodesByValue[194] = new Opcode(194, 2, "xor-long/2addr", new SimpleInstruction(194, 2));
        opcodesByValue[195] = new Opcode(195, 2, "shl-long/2addr", new SimpleInstruction(195, 2));
        opcodesByValue[196] = new Opcode(196, 2, "shr-long/2addr", new SimpleInstruction(196, 2));
        opcodesByValue[197] = new Opcode(197, 2, "ushr-long/2addr", new SimpleInstruction(197, 2));
        opcodesByValue[198] = new Opcode(198, 2, "add-float/2addr", new SimpleInstruction(198, 2));
        opcodesByValue[199] = new Opcode(199, 2, "sub-float/2addr", new SimpleInstruction(199, 2));
        opcodesByValue[200] = new Opcode(200, 2, "mul-float/2addr", new SimpleInstruction(200, 2));
        opcodesByValue[201] = new Opcode(201, 2, "div-float/2addr", new SimpleInstruction(201, 2));
        opcodesByValue[202] = new Opcode(202, 2, "rem-float/2addr", new SimpleInstruction(202, 2));
        opcodesByValue[203] = new Opcode(203, 2, "add-double/2addr", new SimpleInstruction(203, 2));
        opcodesByValue[204] = new Opcode(204, 2, "sub-double/2addr", new SimpleInstruction(204, 2));
        opcodesByValue[205] = new Opcode(205, 2, "mul-double/2addr", new SimpleInstruction(205, 2));
        opcodesByValue[206] = new Opcode(206, 2, "div-double/2addr", new SimpleInstruction(206, 2));
        opcodesByValue[207] = new Opcode(207, 2, "rem-double/2addr", new SimpleInstruction(207, 2));
        opcodesByValue[208] = new Opcode(208, 4, "add-int/lit16", new SimpleInstruction(208, 9));
        opcodesByValue[209] = new Opcode(209, 4, "rsub-int", new SimpleInstruction(209, 9));
        opcodesByValue[210] = new Opcode(210, 4, "mul-int/lit16", new SimpleInstruction(210, 9));
        opcodesByValue[211] = new Opcode(211, 4, "div-int/lit16", new SimpleInstruction(211, 9));
        opcodesByValue[212] = new Opcode(212, 4, "rem-int/lit16", new SimpleInstruction(212, 9));
        opcodesByValue[213] = new Opcode(213, 4, "and-int/lit16", new SimpleInstruction(213, 9));
        opcodesByValue[214] = new Opcode(214, 4, "or-int/lit16", new SimpleInstruction(214, 9));
        opcodesByValue[215] = new Opcode(215, 4, "xor-int/lit16", new SimpleInstruction(215, 9));
        opcodesByValue[216] = new Opcode(216, 4, "add-int/lit8", new SimpleInstruction(216, 6));
        opcodesByValue[217] = new Opcode(217, 4, "rsub-int/lit8", new SimpleInstruction(217, 6));
        opcodesByValue[218] = new Opcode(218, 4, "mul-int/lit8", new SimpleInstruction(218, 6));
        opcodesByValue[219] = new Opcode(219, 4, "div-int/lit8", new SimpleInstruction(219, 6));
        opcodesByValue[220] = new Opcode(220, 4, "rem-int/lit8", new SimpleInstruction(220, 6));
        opcodesByValue[221] = new Opcode(221, 4, "and-int/lit8", new SimpleInstruction(221, 6));
        opcodesByValue[222] = new Opcode(222, 4, "or-int/lit8", new SimpleInstruction(222, 6));
        opcodesByValue[223] = new Opcode(223, 4, "xor-int/lit8", new SimpleInstruction(223, 6));
        opcodesByValue[224] = new Opcode(224, 4, "shl-int/lit8", new SimpleInstruction(224, 6));
        opcodesByValue[225] = new Opcode(225, 4, "shr-int/lit8", new SimpleInstruction(225, 6));
        opcodesByValue[226] = new Opcode(226, 4, "ushr-int/lit8", new SimpleInstruction(226, 6));
        opcodesByValue[227] = new Opcode(227, 4, "iget-volatile", DexSectionType.FIELD,
                new SimpleInstruction(227, 7));
        opcodesByValue[228] = new Opcode(228, 4, "iput-volatile", DexSectionType.FIELD,
                new IntInstruction(228));
        opcodesByValue[229] = new Opcode(229, 4, "sget-volatile", DexSectionType.FIELD,
                new SimpleInstruction(229, 4));
        opcodesByValue[230] = new Opcode(230, 4, "sput-volatile", DexSectionType.FIELD,
                new RefInstruction(230));
        opcodesByValue[231] = new Opcode(231, 4, "iget-object-volatile", DexSectionType.FIELD,
                new SimpleInstruction(231, 7));
        opcodesByValue[232] = new Opcode(232, 4, "iget-wide-volatile", DexSectionType.FIELD,
                new SimpleInstruction(232, 7));
        opcodesByValue[233] = new Opcode(233, 4, "iput-wide-volatile", DexSectionType.FIELD,
                new IntInstruction(233));
        opcodesByValue[234] = new Opcode(234, 4, "sget-wide-volatile", DexSectionType.FIELD,
                new SimpleInstruction(234, 4));
        opcodesByValue[235] = new Opcode(235, 4, "sput-wide-volatile", DexSectionType.FIELD,
                new RefInstruction(235));
        // Values 227 to 254 hold volatile and quick variants. Several of these values are reused
        // by other mnemonics in extendedOpcodes and byteQuickOpcodes below, and fromValue only
        // ever returns the entry stored here.
        opcodesByValue[236] = new Opcode(236, 4, "iput-byte-quick", DexSectionType.FIELD,
                new FieldInstruction(236));
        opcodesByValue[237] = new Opcode(237, 4, "throw-verification-error",
                new SimpleInstruction(3));
        opcodesByValue[238] = new Opcode(238, 6, "execute-inline",
                new SimpleInstruction(15));
        opcodesByValue[239] = new Opcode(239, 6, "execute-inline/range",
                new SimpleInstruction(18));
        opcodesByValue[240] = new Opcode(240, 6, "invoke-direct-empty", DexSectionType.METHOD,
                new SimpleInstruction(240, 14));
        opcodesByValue[241] = new Opcode(241, 2, "return-void-barrier", new SimpleInstruction(241, 0));
        opcodesByValue[242] = new Opcode(242, 4, "iget-quick", DexSectionType.FIELD,
                new SimpleInstruction(242, 8));
        opcodesByValue[243] = new Opcode(243, 4, "iget-wide-quick", DexSectionType.FIELD,
                new SimpleInstruction(243, 8));
        opcodesByValue[244] = new Opcode(244, 4, "iget-object-quick", DexSectionType.FIELD,
                new SimpleInstruction(244, 8));
        opcodesByValue[245] = new Opcode(245, 4, "iput-quick", DexSectionType.FIELD,
                new FieldInstruction(245));
        opcodesByValue[246] = new Opcode(246, 4, "iput-wide-quick", DexSectionType.FIELD,
                new FieldInstruction(246));
        opcodesByValue[247] = new Opcode(247, 4, "iput-object-quick", DexSectionType.FIELD,
                new FieldInstruction(247));
        opcodesByValue[248] = new Opcode(248, 6, "invoke-virtual-quick", DexSectionType.METHOD,
                new SimpleInstruction(248, 16));
        opcodesByValue[249] = new Opcode(249, 6, "invoke-virtual-quick/range", DexSectionType.METHOD,
                new SimpleInstruction(249, 19));
        opcodesByValue[250] = new Opcode(250, 6, "invoke-super-quick", DexSectionType.METHOD,
                new SimpleInstruction(250, 16));
        opcodesByValue[251] = new Opcode(251, 6, "invoke-super-quick/range", DexSectionType.METHOD,
                new SimpleInstruction(251, 19));
        opcodesByValue[252] = new Opcode(252, 4, "iput-object-volatile", DexSectionType.FIELD,
                new IntInstruction(252));
        opcodesByValue[253] = new Opcode(253, 4, "sget-object-volatile", DexSectionType.FIELD,
                new SimpleInstruction(253, 4));
        opcodesByValue[254] = new Opcode(254, 4, "sput-object-volatile", DexSectionType.FIELD,
                new RefInstruction(254));
        // Slot 255 is the last index the 256-element table can hold.
        opcodesByValue[255] = new Opcode(255, 4, "const-method-type", DexSectionType.METHOD,
                new SimpleInstruction(255, 4));

        // Payload values start at 0x100, so they cannot collide with any table index. fromValue
        // reaches them with a linear scan instead of direct indexing.
        payloadOpcodes[0] = PACKED_SWITCH_PAYLOAD = new Opcode(0x100, -1, "packed-switch-payload",
                new ConstantOperation((byte) 0, 7));
        payloadOpcodes[1] = SPARSE_SWITCH_PAYLOAD = new Opcode(0x200, -1, "sparse-switch-payload",
                new ConstantOperation((byte) 0, 9));
        payloadOpcodes[2] = ARRAY_DATA_PAYLOAD = new Opcode(0x300, -1, "array-data",
                new SimpleInstruction(22));

        // Extended entries reuse values already taken in opcodesByValue; for example, 235 here is
        // also sput-wide-volatile. They therefore cannot go into that table and are found only by
        // name through opcodesByName.
        extendedOpcodes[0] = new Opcode(235, 4, "iput-boolean-quick", DexSectionType.FIELD,
                new FieldInstruction(235));
        extendedOpcodes[1] = new Opcode(237, 4, "iput-char-quick", DexSectionType.FIELD,
                new FieldInstruction(237));
        extendedOpcodes[2] = new Opcode(238, 4, "iput-short-quick", DexSectionType.FIELD,
                new FieldInstruction(238));
        extendedOpcodes[3] = new Opcode(239, 4, "iget-boolean-quick", DexSectionType.FIELD,
                new SimpleInstruction(239, 8));
        extendedOpcodes[4] = new Opcode(240, 6, "invoke-object-init/range", DexSectionType.METHOD,
                new SimpleInstruction(240, 17));
        extendedOpcodes[5] = new Opcode(241, 4, "iget-char-quick", DexSectionType.FIELD,
                new SimpleInstruction(241, 8));
        extendedOpcodes[6] = new Opcode(242, 4, "iget-short-quick", DexSectionType.FIELD,
                new SimpleInstruction(242, 8));
        // These two are the only entries in the catalogue with codeUnits 8.
        extendedOpcodes[7] = new Opcode(250, 8, "invoke-polymorphic", DexSectionType.METHOD,
                new SimpleInstruction(20));
        extendedOpcodes[8] = new Opcode(251, 8, "invoke-polymorphic/range", DexSectionType.METHOD,
                new SimpleInstruction(21));
        extendedOpcodes[9] = new Opcode(252, 6, "invoke-custom", DexSectionType.METHOD,
                new SimpleInstruction(252, 14));
        extendedOpcodes[10] = new Opcode(253, 6, "invoke-custom/range", DexSectionType.METHOD,
                new SimpleInstruction(253, 17));
        extendedOpcodes[11] = new Opcode(254, 4, "const-method-handle", DexSectionType.METHOD_HANDLE,
                new SimpleInstruction(254, 4));

        // A single entry with value 240, a value also used by invoke-direct-empty in the table and
        // invoke-object-init/range in extendedOpcodes. Like the extended entries, it is reachable
        // only by name.
        byteQuickOpcodes[0] = new Opcode(240, 4, "iget-byte-quick", DexSectionType.FIELD,
                new SimpleInstruction(240, 8));

        // Table slots that were never filled are null and must be skipped, or reading op.name
        // would throw NullPointerException.
        for (Opcode op: opcodesByValue) {
            if (op != null) {
                opcodesByName.put(op.name, op);
            }
        }

        // The remaining loops need no null check because every slot of these arrays is assigned
        // above. If two arrays used the same mnemonic, HashMap.put would keep whichever was added
        // last; the order here is table, payload, extended, then byte-quick.
        for (Opcode op: payloadOpcodes) {
            opcodesByName.put(op.name, op);
        }

        for (Opcode op: extendedOpcodes) {
            opcodesByName.put(op.name, op);
        }

        for (Opcode op: byteQuickOpcodes) {
            opcodesByName.put(op.name, op);
        }
    }

    /**
     * Builds an opcode with no referenced section, leaving referenceType null.
     */
    public Opcode(int value, int cu, String name, InstructionFormat format) {
        this(value, cu, name, null, format);
    }

    /**
     * Stores the arguments as given without any checks. value is not compared with the slot the
     * instance is placed in, and cu may be -1, as it is for payloads.
     */
    public Opcode(int value, int cu, String name, DexSectionType refType, InstructionFormat format) {
        this.value = value;
        this.codeUnits = cu;
        this.name = name;
        this.referenceType = refType;
        this.format = format;
    }

    /**
     * Reads a mnemonic from source starting at its current position and returns the matching
     * opcode, or null. The first byte acts as a quick filter: any byte not listed in the switch
     * returns null without building a name. The candidate name runs from the position up to
     * source.limit(), so the caller must have set the limit at the end of the mnemonic; trailing
     * operand text would make the lookup miss. For example, with "goto/16" between position and
     * limit, length is 7 and the map returns GOTO_16.
     */
    public static Opcode read(DexSource source, boolean lazy) {
        // Records the current position through mark before any byte is inspected. This method does
        // not itself return to the mark.
        source.mark();

        // The listed letters cover the first character of every mnemonic in the catalogue. A new
        // mnemonic with a different first letter would also need a case here, or read would never
        // find it.
        switch (source.byteAt(source.position)) {
            case 'a': // aget/aput
            case 'c': // const/check-cast/cmpg/cmpl
            case 'd': // div
            case 'e': // execute-inline
            case 'f': // fill-array-data/filled-new-array
            case 'g': // goto
            case 'i': // instance-of/invoke-*
            case 'l': // long-to-*
            case 'm': // monitor-enter/monitor-exit
            case 'n': // nop
            case 'o': // or
            case 'p': // packed-switch/payload
            case 'r': // rsub/return/rem
            case 's': // sub-*/sget-*/sparse-switch/sparse-switch-payload
            case 't': // throw/throw-verification-error
            case 'u': // ushr
            case 'x': // xor
            {
                // The length spans the whole remaining window. A limit before the position would
                // give a negative length, and the eager path's array allocation would then throw
                // NegativeArraySizeException.
                int end = source.limit();
                int start = source.position;
                int length = end - start;
                String opcodeName;
                // In lazy mode the source's own readString produces the text. Otherwise the bytes
                // from start up to end are copied by absolute index and decoded as UTF-8.
                if (lazy) {
                    opcodeName = source.readString(length);
                } else {
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = source.byteAt(start + i);
                    }
                    opcodeName = new String(bytes, StandardCharsets.UTF_8);
                }
                // The match is exact and case-sensitive. An unknown or only partly matching name
                // returns null rather than throwing.
                return opcodesByName.get(opcodeName);
            }
        }

        // Reached only when the first byte is not one of the letters above.
        return null;
    }

    /**
     * Maps a numeric value back to its opcode. Values up to 0xFF index the table directly, so 62
     * returns null because that slot is empty. Larger values are compared with each payload
     * opcode: 0x200 matches sparse-switch-payload, while 0x400 matches nothing and returns null.
     * Extended and byte-quick entries are never returned, because their values resolve through the
     * table first.
     */
    public static Opcode fromValue(int value) {
        // A negative value passes this check and then indexes below zero, throwing
        // ArrayIndexOutOfBoundsException, so callers must pass a non-negative value.
        if (value <= 0xFF)
            return opcodesByValue[value];

        for (Opcode payloadOpcode: payloadOpcodes) {
            if (value == payloadOpcode.value)
                return payloadOpcode;
        }

        return null;
    }

    /**
     * Returns the tree node built by this opcode's format. The cast requires that node to be an
     * Owner, otherwise it throws ClassCastException.
     */
    @Override
    public Owner getNode() {
        return (Owner) format.getNode();
    }

    /**
     * Writes the mnemonic followed by one space, so whatever is appended next starts as a separate
     * token.
     */
    @Override
    public void emit(Output output) {
        output.append(name);
        output.append(' ');
    }

    /**
     * Returns only the mnemonic, without the trailing space that emit adds.
     */
    @Override
    public String toString() {
        return this.name;
    }

}
