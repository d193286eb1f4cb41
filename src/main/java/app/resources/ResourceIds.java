/*
 * Holds only data: int index constants and int arrays, with no methods. A caller takes an array
 * STYLEABLE_n and reads one element of it through a matching STYLEABLE_n_INDEX_i, so each constant
 * stays correct only while element i of its array keeps its place. The index constants are
 * declared in a mixed order rather than grouped by array, and some arrays and some positions have
 * no constant at all. The array fields are final only as references, so any code could still
 * assign their elements; readers must treat them as read-only or the index constants stop pointing
 * at the values they name.
 */
package app.resources;

/**
 * Styleable attribute arrays and the positions of single attributes within them.
 * A constant named STYLEABLE_n_INDEX_i is the index i into the array STYLEABLE_n.
 */
public final class ResourceIds {
    /**
     * These index constants are static final ints with literal initializers, so the Java compiler
     * copies their values into every class that reads them. If a value changes here, classes
     * compiled against the old value keep the old number until they are recompiled. STYLEABLE_26
     * has 42 entries, so its valid positions run from 0 to 41, and 29 picks the thirtieth entry.
     */
    public final static int STYLEABLE_26_INDEX_29 = 29;
    /**
     * STYLEABLE_45 has 37 entries, at positions 0 to 36. Its constants cover 0 to 7, 28 to 32, 35
     * and 36, which leaves positions 8 to 27, 33 and 34 without a name in this class.
     */
    public final static int STYLEABLE_45_INDEX_7 = 7;
    /**
     * STYLEABLE_68 has 21 entries, so 14 reaches its fifteenth. Its constants name positions 0 to
     * 16, 19 and 20.
     */
    public final static int STYLEABLE_68_INDEX_14 = 14;
    /**
     * STYLEABLE_118 is the longest array that has index constants, with 63 entries. Its positions
     * 0 to 52 and 55 to 62 are named, 61 constants in all, and they are spread through this list
     * instead of being declared together.
     */
    public final static int STYLEABLE_118_INDEX_15 = 15;
    public final static int STYLEABLE_26_INDEX_30 = 30;
    public final static int STYLEABLE_45_INDEX_28 = 28;
    public final static int STYLEABLE_68_INDEX_15 = 15;
    /**
     * STYLEABLE_77 has three entries, and this constant together with STYLEABLE_77_INDEX_1 and _2
     * names every one of them.
     */
    public final static int STYLEABLE_77_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_16 = 16;
    public final static int STYLEABLE_26_INDEX_31 = 31;
    public final static int STYLEABLE_45_INDEX_29 = 29;
    public final static int STYLEABLE_68_INDEX_16 = 16;
    public final static int STYLEABLE_77_INDEX_1 = 1;
    public final static int STYLEABLE_118_INDEX_17 = 17;
    public final static int STYLEABLE_26_INDEX_32 = 32;
    public final static int STYLEABLE_45_INDEX_30 = 30;
    /**
     * Among STYLEABLE_68's constants, 19 follows 16 directly, so that array's entries 17 and 18
     * (2130969400 and 2130969403) have no constant. The same two values make up all of
     * STYLEABLE_75, and they also sit unnamed in STYLEABLE_45 (33, 34), STYLEABLE_72 (7, 8),
     * STYLEABLE_103 (7, 8) and STYLEABLE_118 (53, 54).
     */
    public final static int STYLEABLE_68_INDEX_19 = 19;
    public final static int STYLEABLE_77_INDEX_2 = 2;
    /**
     * STYLEABLE_106 has eight entries. Its constants run from 0 to 7 with no gap, so every entry
     * of that array is named.
     */
    public final static int STYLEABLE_106_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_18 = 18;
    public final static int STYLEABLE_26_INDEX_33 = 33;
    public final static int STYLEABLE_45_INDEX_31 = 31;
    public final static int STYLEABLE_68_INDEX_20 = 20;
    public final static int STYLEABLE_106_INDEX_1 = 1;
    public final static int STYLEABLE_118_INDEX_19 = 19;
    public final static int STYLEABLE_26_INDEX_34 = 34;
    public final static int STYLEABLE_45_INDEX_32 = 32;
    public final static int STYLEABLE_106_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_20 = 20;
    public final static int STYLEABLE_26_INDEX_35 = 35;
    /**
     * The jump from 32 to 35 leaves positions 33 and 34 of STYLEABLE_45 unnamed. Adding or
     * removing an entry anywhere before position 35 in that array would shift the values that this
     * constant and STYLEABLE_45_INDEX_36 point to.
     */
    public final static int STYLEABLE_45_INDEX_35 = 35;
    /**
     * STYLEABLE_69 has three entries, and positions 0, 1 and 2 are all named.
     */
    public final static int STYLEABLE_69_INDEX_0 = 0;
    /**
     * STYLEABLE_79 holds a single value, so 0 is its only valid index. Any larger index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static int STYLEABLE_79_INDEX_0 = 0;
    public final static int STYLEABLE_106_INDEX_3 = 3;
    public final static int STYLEABLE_118_INDEX_21 = 21;
    /**
     * STYLEABLE_23 has 13 entries. Its constants name positions 0 through 11, so only the last
     * one, position 12, has no name.
     */
    public final static int STYLEABLE_23_INDEX_0 = 0;
    public final static int STYLEABLE_26_INDEX_36 = 36;
    public final static int STYLEABLE_45_INDEX_36 = 36;
    public final static int STYLEABLE_69_INDEX_1 = 1;
    public final static int STYLEABLE_106_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_22 = 22;
    public final static int STYLEABLE_23_INDEX_1 = 1;
    public final static int STYLEABLE_26_INDEX_37 = 37;
    public final static int STYLEABLE_69_INDEX_2 = 2;
    public final static int STYLEABLE_106_INDEX_5 = 5;
    public final static int STYLEABLE_118_INDEX_23 = 23;
    public final static int STYLEABLE_23_INDEX_2 = 2;
    /**
     * STYLEABLE_26 has a constant for every position from 0 to 41 except 38. This one steps over
     * that gap, so 39 reaches the fortieth entry of the 42.
     */
    public final static int STYLEABLE_26_INDEX_39 = 39;
    /**
     * STYLEABLE_46 holds one entry, equal in value to STYLEABLE_44[0]. Each declaration creates
     * its own array, so this index applies to STYLEABLE_46 alone.
     */
    public final static int STYLEABLE_46_INDEX_0 = 0;
    public final static int STYLEABLE_106_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_24 = 24;
    public final static int STYLEABLE_23_INDEX_3 = 3;
    public final static int STYLEABLE_26_INDEX_40 = 40;
    /**
     * STYLEABLE_70 has ten entries, but its constants start at 1 and skip 5, covering 1 to 4 and 6
     * to 9. Positions 0 and 5 are unnamed.
     */
    public final static int STYLEABLE_70_INDEX_1 = 1;
    public final static int STYLEABLE_106_INDEX_7 = 7;
    public final static int STYLEABLE_118_INDEX_25 = 25;
    public final static int STYLEABLE_23_INDEX_4 = 4;
    public final static int STYLEABLE_26_INDEX_41 = 41;
    /**
     * STYLEABLE_47 has two entries, and 0 and 1 name both of them.
     */
    public final static int STYLEABLE_47_INDEX_0 = 0;
    public final static int STYLEABLE_70_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_26 = 26;
    public final static int STYLEABLE_23_INDEX_5 = 5;
    public final static int STYLEABLE_47_INDEX_1 = 1;
    public final static int STYLEABLE_70_INDEX_3 = 3;
    public final static int STYLEABLE_118_INDEX_27 = 27;
    public final static int STYLEABLE_23_INDEX_6 = 6;
    /**
     * STYLEABLE_27 has seven entries, named from 0 to 6 with no gap.
     */
    public final static int STYLEABLE_27_INDEX_0 = 0;
    public final static int STYLEABLE_70_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_28 = 28;
    public final static int STYLEABLE_23_INDEX_7 = 7;
    public final static int STYLEABLE_27_INDEX_1 = 1;
    /**
     * Position 6 comes right after 4 for STYLEABLE_70, so that array's position 5 has no constant.
     * Removing that entry would move this constant and every later one for STYLEABLE_70 onto the
     * wrong value.
     */
    public final static int STYLEABLE_70_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_29 = 29;
    public final static int STYLEABLE_23_INDEX_8 = 8;
    public final static int STYLEABLE_27_INDEX_2 = 2;
    public final static int STYLEABLE_70_INDEX_7 = 7;
    public final static int STYLEABLE_118_INDEX_30 = 30;
    public final static int STYLEABLE_23_INDEX_9 = 9;
    public final static int STYLEABLE_27_INDEX_3 = 3;
    /**
     * STYLEABLE_50 has three entries, and 0, 1 and 2 name all of them.
     */
    public final static int STYLEABLE_50_INDEX_0 = 0;
    public final static int STYLEABLE_70_INDEX_8 = 8;
    public final static int STYLEABLE_118_INDEX_31 = 31;
    public final static int STYLEABLE_23_INDEX_10 = 10;
    public final static int STYLEABLE_27_INDEX_4 = 4;
    public final static int STYLEABLE_50_INDEX_1 = 1;
    public final static int STYLEABLE_70_INDEX_9 = 9;
    public final static int STYLEABLE_118_INDEX_32 = 32;
    public final static int STYLEABLE_23_INDEX_11 = 11;
    public final static int STYLEABLE_27_INDEX_5 = 5;
    public final static int STYLEABLE_50_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_33 = 33;
    public final static int STYLEABLE_27_INDEX_6 = 6;
    /**
     * STYLEABLE_71 has ten entries, and its constants 0 through 9 name each one.
     */
    public final static int STYLEABLE_71_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_34 = 34;
    public final static int STYLEABLE_71_INDEX_1 = 1;
    public final static int STYLEABLE_118_INDEX_35 = 35;
    /**
     * This is the only constant for STYLEABLE_25, which holds 13 entries. It stays correct only
     * while exactly three entries come before the value it names.
     */
    public final static int STYLEABLE_25_INDEX_3 = 3;
    public final static int STYLEABLE_71_INDEX_2 = 2;
    /**
     * STYLEABLE_116 has 16 entries. The named positions are 0 to 10, 12 and 14, so 11, 13 and 15
     * have no constant.
     */
    public final static int STYLEABLE_116_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_36 = 36;
    /**
     * STYLEABLE_29 has two entries, and both are named.
     */
    public final static int STYLEABLE_29_INDEX_0 = 0;
    public final static int STYLEABLE_71_INDEX_3 = 3;
    public final static int STYLEABLE_116_INDEX_1 = 1;
    public final static int STYLEABLE_118_INDEX_37 = 37;
    /**
     * This is the first position of STYLEABLE_26, yet it is declared long after that array's
     * positions 29 to 41. Because the constants for one array are scattered, searching by the name
     * prefix is the way to find every position tied to an array before changing that array.
     */
    public final static int STYLEABLE_26_INDEX_0 = 0;
    public final static int STYLEABLE_29_INDEX_1 = 1;
    public final static int STYLEABLE_71_INDEX_4 = 4;
    /**
     * STYLEABLE_95 has one entry. The same value is also position 1 of STYLEABLE_30, but this
     * index belongs to STYLEABLE_95 only.
     */
    public final static int STYLEABLE_95_INDEX_0 = 0;
    public final static int STYLEABLE_116_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_38 = 38;
    public final static int STYLEABLE_26_INDEX_1 = 1;
    public final static int STYLEABLE_71_INDEX_5 = 5;
    public final static int STYLEABLE_116_INDEX_3 = 3;
    public final static int STYLEABLE_118_INDEX_39 = 39;
    public final static int STYLEABLE_26_INDEX_2 = 2;
    /**
     * STYLEABLE_30 has three entries, named 0 to 2.
     */
    public final static int STYLEABLE_30_INDEX_0 = 0;
    public final static int STYLEABLE_71_INDEX_6 = 6;
    public final static int STYLEABLE_116_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_40 = 40;
    public final static int STYLEABLE_26_INDEX_3 = 3;
    public final static int STYLEABLE_30_INDEX_1 = 1;
    public final static int STYLEABLE_71_INDEX_7 = 7;
    public final static int STYLEABLE_116_INDEX_5 = 5;
    public final static int STYLEABLE_118_INDEX_41 = 41;
    public final static int STYLEABLE_26_INDEX_4 = 4;
    public final static int STYLEABLE_30_INDEX_2 = 2;
    public final static int STYLEABLE_71_INDEX_8 = 8;
    public final static int STYLEABLE_116_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_42 = 42;
    public final static int STYLEABLE_26_INDEX_5 = 5;
    public final static int STYLEABLE_71_INDEX_9 = 9;
    public final static int STYLEABLE_116_INDEX_7 = 7;
    public final static int STYLEABLE_118_INDEX_43 = 43;
    public final static int STYLEABLE_26_INDEX_6 = 6;
    /**
     * STYLEABLE_100 holds a single entry, so 0 is its only valid index.
     */
    public final static int STYLEABLE_100_INDEX_0 = 0;
    public final static int STYLEABLE_116_INDEX_8 = 8;
    public final static int STYLEABLE_118_INDEX_44 = 44;
    public final static int STYLEABLE_26_INDEX_7 = 7;
    /**
     * STYLEABLE_72 has twelve entries. Its constants name 0 to 6, 10 and 11, leaving 7, 8 and 9
     * unnamed.
     */
    public final static int STYLEABLE_72_INDEX_0 = 0;
    public final static int STYLEABLE_116_INDEX_9 = 9;
    public final static int STYLEABLE_118_INDEX_45 = 45;
    public final static int STYLEABLE_26_INDEX_8 = 8;
    public final static int STYLEABLE_72_INDEX_1 = 1;
    public final static int STYLEABLE_116_INDEX_10 = 10;
    public final static int STYLEABLE_118_INDEX_46 = 46;
    public final static int STYLEABLE_26_INDEX_9 = 9;
    public final static int STYLEABLE_72_INDEX_2 = 2;
    /**
     * STYLEABLE_102 has ten entries, and 0 to 9 name each of them.
     */
    public final static int STYLEABLE_102_INDEX_0 = 0;
    /**
     * Going from 10 to 12 leaves position 11 of STYLEABLE_116 unnamed. The next constant, 14,
     * skips 13 in the same way.
     */
    public final static int STYLEABLE_116_INDEX_12 = 12;
    public final static int STYLEABLE_118_INDEX_47 = 47;
    public final static int STYLEABLE_26_INDEX_10 = 10;
    public final static int STYLEABLE_72_INDEX_3 = 3;
    public final static int STYLEABLE_102_INDEX_1 = 1;
    public final static int STYLEABLE_116_INDEX_14 = 14;
    public final static int STYLEABLE_118_INDEX_48 = 48;
    public final static int STYLEABLE_26_INDEX_11 = 11;
    public final static int STYLEABLE_72_INDEX_4 = 4;
    public final static int STYLEABLE_102_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_49 = 49;
    public final static int STYLEABLE_26_INDEX_12 = 12;
    public final static int STYLEABLE_72_INDEX_5 = 5;
    public final static int STYLEABLE_102_INDEX_3 = 3;
    /**
     * STYLEABLE_117 holds one entry, so 0 is its only position.
     */
    public final static int STYLEABLE_117_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_50 = 50;
    public final static int STYLEABLE_26_INDEX_13 = 13;
    /**
     * STYLEABLE_67 holds one entry. Its value also appears at position 2 of STYLEABLE_101.
     */
    public final static int STYLEABLE_67_INDEX_0 = 0;
    public final static int STYLEABLE_72_INDEX_6 = 6;
    public final static int STYLEABLE_102_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_51 = 51;
    /**
     * STYLEABLE_11 has eight entries, and its constants 0 to 7 name each one.
     */
    public final static int STYLEABLE_11_INDEX_0 = 0;
    public final static int STYLEABLE_26_INDEX_14 = 14;
    /**
     * After 6, the constants for STYLEABLE_72 resume at 10. With twelve entries, 10 is that
     * array's eleventh entry and 11 its last.
     */
    public final static int STYLEABLE_72_INDEX_10 = 10;
    public final static int STYLEABLE_102_INDEX_5 = 5;
    /**
     * This is the first position of STYLEABLE_118. Constants exist for 0 to 52 and 55 to 62, so 53
     * and 54 are the only unnamed positions in that array.
     */
    public final static int STYLEABLE_118_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_52 = 52;
    public final static int STYLEABLE_11_INDEX_1 = 1;
    public final static int STYLEABLE_26_INDEX_15 = 15;
    public final static int STYLEABLE_68_INDEX_0 = 0;
    public final static int STYLEABLE_72_INDEX_11 = 11;
    public final static int STYLEABLE_102_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_1 = 1;
    /**
     * For STYLEABLE_118, 55 follows 52 and skips 53 and 54. An entry added before position 55
     * would shift every constant from this one up to 62.
     */
    public final static int STYLEABLE_118_INDEX_55 = 55;
    public final static int STYLEABLE_11_INDEX_2 = 2;
    public final static int STYLEABLE_26_INDEX_16 = 16;
    public final static int STYLEABLE_68_INDEX_1 = 1;
    public final static int STYLEABLE_102_INDEX_7 = 7;
    public final static int STYLEABLE_118_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_56 = 56;
    public final static int STYLEABLE_11_INDEX_3 = 3;
    public final static int STYLEABLE_26_INDEX_17 = 17;
    public final static int STYLEABLE_68_INDEX_2 = 2;
    /**
     * STYLEABLE_73 has two entries, and both are named. STYLEABLE_74 holds the same two values in
     * the same order, but it is a separate array with its own constants.
     */
    public final static int STYLEABLE_73_INDEX_0 = 0;
    public final static int STYLEABLE_102_INDEX_8 = 8;
    public final static int STYLEABLE_118_INDEX_3 = 3;
    public final static int STYLEABLE_118_INDEX_57 = 57;
    public final static int STYLEABLE_11_INDEX_4 = 4;
    public final static int STYLEABLE_26_INDEX_18 = 18;
    public final static int STYLEABLE_68_INDEX_3 = 3;
    public final static int STYLEABLE_73_INDEX_1 = 1;
    public final static int STYLEABLE_102_INDEX_9 = 9;
    public final static int STYLEABLE_118_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_58 = 58;
    public final static int STYLEABLE_11_INDEX_5 = 5;
    public final static int STYLEABLE_26_INDEX_19 = 19;
    /**
     * STYLEABLE_44 has two entries, named 0 and 1.
     */
    public final static int STYLEABLE_44_INDEX_0 = 0;
    public final static int STYLEABLE_68_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_5 = 5;
    public final static int STYLEABLE_118_INDEX_59 = 59;
    public final static int STYLEABLE_11_INDEX_6 = 6;
    public final static int STYLEABLE_26_INDEX_20 = 20;
    public final static int STYLEABLE_44_INDEX_1 = 1;
    public final static int STYLEABLE_68_INDEX_5 = 5;
    /**
     * STYLEABLE_74 has two entries, and both are named. They match STYLEABLE_73 value for value.
     */
    public final static int STYLEABLE_74_INDEX_0 = 0;
    /**
     * STYLEABLE_103 has eleven entries. Its constants cover 0 to 6, 9 and 10, so 7 and 8 are
     * unnamed.
     */
    public final static int STYLEABLE_103_INDEX_0 = 0;
    public final static int STYLEABLE_118_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_60 = 60;
    public final static int STYLEABLE_11_INDEX_7 = 7;
    public final static int STYLEABLE_26_INDEX_21 = 21;
    public final static int STYLEABLE_68_INDEX_6 = 6;
    public final static int STYLEABLE_74_INDEX_1 = 1;
    public final static int STYLEABLE_103_INDEX_1 = 1;
    public final static int STYLEABLE_118_INDEX_7 = 7;
    public final static int STYLEABLE_118_INDEX_61 = 61;
    public final static int STYLEABLE_26_INDEX_22 = 22;
    /**
     * This is the first STYLEABLE_45 constant. Positions 0 to 7 form an unbroken named run before
     * the gap that lasts until 28.
     */
    public final static int STYLEABLE_45_INDEX_0 = 0;
    public final static int STYLEABLE_68_INDEX_7 = 7;
    public final static int STYLEABLE_103_INDEX_2 = 2;
    public final static int STYLEABLE_118_INDEX_8 = 8;
    public final static int STYLEABLE_118_INDEX_62 = 62;
    public final static int STYLEABLE_26_INDEX_23 = 23;
    public final static int STYLEABLE_45_INDEX_1 = 1;
    public final static int STYLEABLE_68_INDEX_8 = 8;
    /**
     * STYLEABLE_75 has two entries, and both are named.
     */
    public final static int STYLEABLE_75_INDEX_0 = 0;
    public final static int STYLEABLE_103_INDEX_3 = 3;
    public final static int STYLEABLE_118_INDEX_9 = 9;
    /**
     * STYLEABLE_13 has two entries, named 0 and 1.
     */
    public final static int STYLEABLE_13_INDEX_0 = 0;
    public final static int STYLEABLE_26_INDEX_24 = 24;
    public final static int STYLEABLE_45_INDEX_2 = 2;
    public final static int STYLEABLE_68_INDEX_9 = 9;
    public final static int STYLEABLE_75_INDEX_1 = 1;
    public final static int STYLEABLE_103_INDEX_4 = 4;
    public final static int STYLEABLE_118_INDEX_10 = 10;
    /**
     * STYLEABLE_119 has three entries, named 0 to 2.
     */
    public final static int STYLEABLE_119_INDEX_0 = 0;
    public final static int STYLEABLE_13_INDEX_1 = 1;
    public final static int STYLEABLE_26_INDEX_25 = 25;
    public final static int STYLEABLE_45_INDEX_3 = 3;
    public final static int STYLEABLE_68_INDEX_10 = 10;
    public final static int STYLEABLE_103_INDEX_5 = 5;
    public final static int STYLEABLE_118_INDEX_11 = 11;
    public final static int STYLEABLE_119_INDEX_1 = 1;
    public final static int STYLEABLE_26_INDEX_26 = 26;
    public final static int STYLEABLE_45_INDEX_4 = 4;
    public final static int STYLEABLE_68_INDEX_11 = 11;
    /**
     * STYLEABLE_76 has three entries, named 0 to 2. It differs from STYLEABLE_77 only in its first
     * value, so each of the two arrays must be read with its own constants even though their
     * numbers match.
     */
    public final static int STYLEABLE_76_INDEX_0 = 0;
    public final static int STYLEABLE_103_INDEX_6 = 6;
    public final static int STYLEABLE_118_INDEX_12 = 12;
    public final static int STYLEABLE_119_INDEX_2 = 2;
    public final static int STYLEABLE_26_INDEX_27 = 27;
    public final static int STYLEABLE_45_INDEX_5 = 5;
    public final static int STYLEABLE_68_INDEX_12 = 12;
    public final static int STYLEABLE_76_INDEX_1 = 1;
    /**
     * For STYLEABLE_103, 9 follows 6 directly, which leaves entries 7 and 8 unnamed. The following
     * constant, 10, is the last of that array's eleven positions.
     */
    public final static int STYLEABLE_103_INDEX_9 = 9;
    public final static int STYLEABLE_118_INDEX_13 = 13;
    public final static int STYLEABLE_26_INDEX_28 = 28;
    public final static int STYLEABLE_45_INDEX_6 = 6;
    public final static int STYLEABLE_68_INDEX_13 = 13;
    public final static int STYLEABLE_76_INDEX_2 = 2;
    public final static int STYLEABLE_103_INDEX_10 = 10;
    /**
     * This is the last index constant. Only the arrays that all of the constants above index into
     * are declared after it.
     */
    public final static int STYLEABLE_118_INDEX_14 = 14;
    /**
     * STYLEABLE_1 has 29 entries in ascending order, and no index constant in this class targets
     * it. Inserting a value here moves every later entry by one position.
     */
    public final static int[] STYLEABLE_1 = new int[] {
        2130968640,
        2130968647,
        2130968648,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130968839,
        2130968865,
        2130968866,
        2130968892,
        2130969007,
        2130969014,
        2130969020,
        2130969021,
        2130969024,
        2130969037,
        2130969059,
        2130969171,
        2130969297,
        2130969344,
        2130969362,
        2130969363,
        2130969452,
        2130969455,
        2130969554,
        2130969564 };
    /**
     * STYLEABLE_2 holds one value, which is also the first entry of STYLEABLE_40 and of
     * STYLEABLE_62.
     */
    public final static int[] STYLEABLE_2 = new int[] { 16842931 };
    /**
     * STYLEABLE_3 holds one value. The same value opens STYLEABLE_25 and also appears in
     * STYLEABLE_35, STYLEABLE_36, STYLEABLE_38 and STYLEABLE_121.
     */
    public final static int[] STYLEABLE_3 = new int[] { 16843071 };
    /**
     * STYLEABLE_4 has length 0. It can be passed wherever an int array is expected, but reading
     * any index, even 0, throws ArrayIndexOutOfBoundsException, and no index constant targets it.
     */
    public final static int[] STYLEABLE_4 = new int[] {  };
    /**
     * STYLEABLE_5 has six entries. Five of them also appear in STYLEABLE_1, but only the first two
     * sit at the same positions in both arrays; for example, the value at index 3 here is at index
     * 13 there.
     */
    public final static int[] STYLEABLE_5 = new int[] {
        2130968640,
        2130968647,
        2130968754,
        2130969007,
        2130969455,
        2130969564 };
    /**
     * STYLEABLE_6 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_6 = new int[] {
        2130968915,
        2130969043 };
    /**
     * STYLEABLE_7 has eight ascending entries. The single eight-digit value comes first, ahead of
     * the ten-digit ones.
     */
    public final static int[] STYLEABLE_7 = new int[] {
        16842994,
        2130968694,
        2130968695,
        2130969160,
        2130969161,
        2130969293,
        2130969414,
        2130969416 };
    /**
     * STYLEABLE_8 has six entries with exactly the values of STYLEABLE_109, in the same order.
     * Each declaration builds its own array, so a change to one leaves the other as it is.
     */
    public final static int[] STYLEABLE_8 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533 };
    /**
     * STYLEABLE_9 has two entries. Its second value is also position 0 of STYLEABLE_10 and the
     * only entry of STYLEABLE_110.
     */
    public final static int[] STYLEABLE_9 = new int[] {
        16842960,
        16843161 };
    /**
     * STYLEABLE_10 has four ascending entries and no index constants.
     */
    public final static int[] STYLEABLE_10 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851 };
    /**
     * STYLEABLE_11 has eight entries, each named by STYLEABLE_11_INDEX_0 to _7. Inserting a value
     * here means renumbering those constants from the insertion point onward.
     */
    public final static int[] STYLEABLE_11 = new int[] {
        16842964,
        16843919,
        16844096,
        2130968892,
        2130968916,
        2130969150,
        2130969151,
        2130969446 };
    /**
     * STYLEABLE_12 has four entries and no index constants.
     */
    public final static int[] STYLEABLE_12 = new int[] {
        2130969440,
        2130969441,
        2130969443,
        2130969444 };
    /**
     * STYLEABLE_13 has two entries, read through STYLEABLE_13_INDEX_0 and _1.
     */
    public final static int[] STYLEABLE_13 = new int[] {
        2130969146,
        2130969147 };
    /**
     * STYLEABLE_14 has four entries, with one eight-digit value ahead of three ten-digit ones.
     */
    public final static int[] STYLEABLE_14 = new int[] {
        16843033,
        2130969431,
        2130969552,
        2130969553 };
    /**
     * STYLEABLE_15 has four entries. Its first value is also position 2 of STYLEABLE_112.
     */
    public final static int[] STYLEABLE_15 = new int[] {
        16843074,
        2130969548,
        2130969549,
        2130969550 };
    /**
     * STYLEABLE_16 has seven entries. Its first value also opens STYLEABLE_17, STYLEABLE_26,
     * STYLEABLE_77, STYLEABLE_119 and STYLEABLE_121.
     */
    public final static int[] STYLEABLE_16 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667 };
    /**
     * STYLEABLE_17 has 21 entries. Its positions 15, 16, 19 and 20 hold the same values as the
     * last four of STYLEABLE_116, whose positions 12 and 14 are named there.
     */
    public final static int[] STYLEABLE_17 = new int[] {
        16842804,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968874,
        2130968875,
        2130968876,
        2130968877,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968959,
        2130968981,
        2130968989,
        2130969082,
        2130969153,
        2130969504,
        2130969532 };
    /**
     * STYLEABLE_18 is the longest array in the class, with 125 entries, and it has no index
     * constants. Its first two values have eight digits and the rest have ten, all in ascending
     * order.
     */
    public final static int[] STYLEABLE_18 = new int[] {
        16842839,
        16842926,
        2130968576,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968612,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968633,
        2130968670,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968691,
        2130968696,
        2130968697,
        2130968710,
        2130968719,
        2130968762,
        2130968763,
        2130968764,
        2130968765,
        2130968766,
        2130968767,
        2130968768,
        2130968775,
        2130968776,
        2130968782,
        2130968808,
        2130968856,
        2130968861,
        2130968862,
        2130968867,
        2130968869,
        2130968884,
        2130968885,
        2130968888,
        2130968889,
        2130968891,
        2130969020,
        2130969035,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969321,
        2130969322,
        2130969323,
        2130969343,
        2130969345,
        2130969368,
        2130969371,
        2130969372,
        2130969373,
        2130969389,
        2130969392,
        2130969396,
        2130969397,
        2130969428,
        2130969429,
        2130969468,
        2130969515,
        2130969517,
        2130969518,
        2130969519,
        2130969521,
        2130969522,
        2130969523,
        2130969524,
        2130969527,
        2130969528,
        2130969566,
        2130969567,
        2130969568,
        2130969569,
        2130969601,
        2130969611,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969617,
        2130969618,
        2130969619,
        2130969620 };
    /**
     * STYLEABLE_19 has seven entries and no index constants.
     */
    public final static int[] STYLEABLE_19 = new int[] {
        2130968641,
        2130968651,
        2130968653,
        2130969022,
        2130969204,
        2130969302,
        2130969600 };
    /**
     * STYLEABLE_20 has nine entries, with one eight-digit value first.
     */
    public final static int[] STYLEABLE_20 = new int[] {
        16843065,
        2130969012,
        2130969038,
        2130969255,
        2130969406,
        2130969408,
        2130969576,
        2130969579,
        2130969581 };
    /**
     * STYLEABLE_21 has eleven entries. Its last three values equal the whole of STYLEABLE_54, and
     * its first two are also the first two of STYLEABLE_22.
     */
    public final static int[] STYLEABLE_21 = new int[] {
        2130968649,
        2130968892,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130969015,
        2130969315,
        2130969317,
        2130969318 };
    /**
     * STYLEABLE_22 has twelve entries. It shares its first two values with STYLEABLE_21, but after
     * them the two arrays differ.
     */
    public final static int[] STYLEABLE_22 = new int[] {
        2130968649,
        2130968892,
        2130969051,
        2130969054,
        2130969056,
        2130969057,
        2130969060,
        2130969072,
        2130969073,
        2130969074,
        2130969081,
        2130969212 };
    /**
     * STYLEABLE_23 has 13 entries. Positions 0 to 11 are named by STYLEABLE_23_INDEX_0 to _11, and
     * its last two values also form STYLEABLE_75.
     */
    public final static int[] STYLEABLE_23 = new int[] {
        16843840,
        2130968649,
        2130968660,
        2130968661,
        2130968662,
        2130968663,
        2130968664,
        2130968666,
        2130968667,
        2130968668,
        2130969002,
        2130969400,
        2130969403 };
    /**
     * STYLEABLE_24 holds a single value and has no index constant.
     */
    public final static int[] STYLEABLE_24 = new int[] { 2130968621 };
    /**
     * STYLEABLE_25 has 13 entries and only one named position, 3. Changing anything at positions 0
     * to 2 would move the value that STYLEABLE_25_INDEX_3 reads.
     */
    public final static int[] STYLEABLE_25 = new int[] {
        16843071,
        16843072,
        2130968700,
        2130968701,
        2130968702,
        2130968704,
        2130968705,
        2130968706,
        2130968799,
        2130968800,
        2130968802,
        2130968803,
        2130968805 };
    /**
     * STYLEABLE_26 has 42 entries, with seven eight-digit values before 35 ten-digit ones. Its
     * constants name every position except 38.
     */
    public final static int[] STYLEABLE_26 = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968713,
        2130968714,
        2130968717,
        2130968718,
        2130968720,
        2130968721,
        2130968722,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968735,
        2130968736,
        2130968737,
        2130968739,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968753,
        2130968905,
        2130969013,
        2130969026,
        2130969031,
        2130969380,
        2130969400,
        2130969403,
        2130969410,
        2130969529,
        2130969533 };
    /**
     * STYLEABLE_27 has seven entries, all named. Its positions 4 and 6 hold the same values as the
     * last two entries of STYLEABLE_69.
     */
    public final static int[] STYLEABLE_27 = new int[] {
        2130968712,
        2130968731,
        2130968732,
        2130968733,
        2130969398,
        2130969417,
        2130969419 };
    /**
     * STYLEABLE_28 has three entries and no index constants.
     */
    public final static int[] STYLEABLE_28 = new int[] {
        2130969039,
        2130969041,
        2130969042 };
    /**
     * STYLEABLE_29 has two entries, both named.
     */
    public final static int[] STYLEABLE_29 = new int[] {
        2130968743,
        2130968746 };
    /**
     * STYLEABLE_30 has three entries, all named. Its middle value equals the sole entry of
     * STYLEABLE_95.
     */
    public final static int[] STYLEABLE_30 = new int[] {
        2130968744,
        2130969196,
        2130969399 };
    /**
     * STYLEABLE_31 has 17 entries and no index constants.
     */
    public final static int[] STYLEABLE_31 = new int[] {
        2130968758,
        2130968759,
        2130968806,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130969207,
        2130969384,
        2130969386,
        2130969447,
        2130969554,
        2130969555,
        2130969565 };
    /**
     * STYLEABLE_32 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_32 = new int[] {
        2130969090,
        2130969091 };
    /**
     * STYLEABLE_33 has three entries, with two eight-digit values before one ten-digit value.
     */
    public final static int[] STYLEABLE_33 = new int[] {
        16843173,
        16843551,
        2130968622 };
    /**
     * STYLEABLE_34 has four entries and no index constants.
     */
    public final static int[] STYLEABLE_34 = new int[] {
        16843015,
        2130968692,
        2130968698,
        2130968699 };
    /**
     * STYLEABLE_35 has 110 entries and no index constants. STYLEABLE_38 holds these values plus
     * three more, and it lacks this array's last one, which gives 110 + 3 - 1 = 112.
     */
    public final static int[] STYLEABLE_35 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968625,
        2130968655,
        2130968656,
        2130968657,
        2130968708,
        2130968788,
        2130968789,
        2130968873,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969268,
        2130969269,
        2130969329,
        2130969337,
        2130969585,
        2130969587,
        2130969602 };
    /**
     * STYLEABLE_36 has 91 entries. Many of its ten-digit values also appear in STYLEABLE_35 and
     * STYLEABLE_38, but at different positions, so an index into one of these arrays does not
     * carry over to another.
     */
    public final static int[] STYLEABLE_36 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843840,
        2130968655,
        2130968656,
        2130968657,
        2130968708,
        2130968785,
        2130968788,
        2130968789,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130969084,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969145 };
    /**
     * STYLEABLE_37 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_37 = new int[] {
        2130968791,
        2130969341 };
    /**
     * STYLEABLE_38 has 112 entries. It adds 16843189, 16843190 and 2130968855 to the values of
     * STYLEABLE_35 and omits that array's final 2130969602.
     */
    public final static int[] STYLEABLE_38 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968625,
        2130968655,
        2130968656,
        2130968657,
        2130968708,
        2130968788,
        2130968789,
        2130968855,
        2130968873,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969268,
        2130969269,
        2130969329,
        2130969337,
        2130969585,
        2130969587 };
    /**
     * STYLEABLE_39 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_39 = new int[] {
        2130969078,
        2130969445 };
    /**
     * STYLEABLE_40 has seven entries. Its first value is the single entry of STYLEABLE_2.
     */
    public final static int[] STYLEABLE_40 = new int[] {
        16842931,
        2130969087,
        2130969088,
        2130969089,
        2130969134,
        2130969143,
        2130969144 };
    /**
     * STYLEABLE_41 has nine entries and no index constants.
     */
    public final static int[] STYLEABLE_41 = new int[] {
        2130968632,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130968840,
        2130968841 };
    /**
     * STYLEABLE_42 has eight entries and no index constants.
     */
    public final static int[] STYLEABLE_42 = new int[] {
        2130968630,
        2130968631,
        2130968654,
        2130968761,
        2130968878,
        2130969000,
        2130969426,
        2130969536 };
    /**
     * STYLEABLE_43 has six entries and no index constants.
     */
    public final static int[] STYLEABLE_43 = new int[] {
        2130968757,
        2130968892,
        2130968925,
        2130969013,
        2130969410,
        2130969415 };
    /**
     * STYLEABLE_44 has two entries, both named. Its first value is the single entry of
     * STYLEABLE_46.
     */
    public final static int[] STYLEABLE_44 = new int[] {
        2130968658,
        2130968659 };
    /**
     * STYLEABLE_45 has 37 entries. Positions 6 to 27 hold 22 consecutive values, from 2130968932
     * to 2130968953, none of which has an index constant.
     */
    public final static int[] STYLEABLE_45 = new int[] {
        16842766,
        2130968649,
        2130968650,
        2130968669,
        2130968892,
        2130968905,
        2130968932,
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130969013,
        2130969023,
        2130969206,
        2130969360,
        2130969380,
        2130969400,
        2130969403,
        2130969410,
        2130969596 };
    /**
     * STYLEABLE_46 holds one value, read at index 0.
     */
    public final static int[] STYLEABLE_46 = new int[] { 2130968658 };
    /**
     * STYLEABLE_47 has two entries, both named.
     */
    public final static int[] STYLEABLE_47 = new int[] {
        2130969068,
        2130969154 };
    /**
     * STYLEABLE_48 has six consecutive values, from 2130968982 to 2130968987.
     */
    public final static int[] STYLEABLE_48 = new int[] {
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987 };
    /**
     * STYLEABLE_49 has ten entries, with five eight-digit values first.
     */
    public final static int[] STYLEABLE_49 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968980,
        2130968988,
        2130968989,
        2130968990,
        2130969592 };
    /**
     * STYLEABLE_50 has three entries, all named by STYLEABLE_50_INDEX_0 to _2.
     */
    public final static int[] STYLEABLE_50 = new int[] {
        16843017,
        16843264,
        2130968991 };
    /**
     * STYLEABLE_51 has twelve entries, all eight digits long.
     */
    public final static int[] STYLEABLE_51 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051 };
    /**
     * STYLEABLE_52 has two entries. Its first value is also the first entry of STYLEABLE_33.
     */
    public final static int[] STYLEABLE_52 = new int[] {
        16843173,
        16844052 };
    /**
     * STYLEABLE_53 has nine entries and no index constants.
     */
    public final static int[] STYLEABLE_53 = new int[] {
        2130968624,
        2130968686,
        2130968807,
        2130968827,
        2130969313,
        2130969381,
        2130969382,
        2130969383,
        2130969604 };
    /**
     * STYLEABLE_54 has three entries, which equal the last three values of STYLEABLE_21 in the
     * same order.
     */
    public final static int[] STYLEABLE_54 = new int[] {
        2130969315,
        2130969317,
        2130969318 };
    /**
     * STYLEABLE_55 has 18 entries. It matches the first 16 of STYLEABLE_56 plus 16843552 and
     * 16843553, which are placed at positions 1 and 2.
     */
    public final static int[] STYLEABLE_55 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968832,
        2130968993,
        2130969268,
        2130969270,
        2130969585,
        2130969587 };
    /**
     * STYLEABLE_56 has 20 entries. Its first 16 are identical to those of STYLEABLE_58, and its
     * last four are 2130969606 to 2130969609.
     */
    public final static int[] STYLEABLE_56 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968832,
        2130968993,
        2130969268,
        2130969270,
        2130969585,
        2130969587,
        2130969606,
        2130969607,
        2130969608,
        2130969609 };
    /**
     * STYLEABLE_57 has twelve entries and no index constants.
     */
    public final static int[] STYLEABLE_57 = new int[] {
        2130968832,
        2130968873,
        2130968993,
        2130969076,
        2130969270,
        2130969329,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969420,
        2130969585 };
    /**
     * STYLEABLE_58 has 20 entries. It differs from STYLEABLE_56 only in its last four, which run
     * from 2130969605 to 2130969608, one lower.
     */
    public final static int[] STYLEABLE_58 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968832,
        2130968993,
        2130969268,
        2130969270,
        2130969585,
        2130969587,
        2130969605,
        2130969606,
        2130969607,
        2130969608 };
    /**
     * STYLEABLE_59 has ten entries and no index constants.
     */
    public final static int[] STYLEABLE_59 = new int[] {
        2130968993,
        2130969270,
        2130969271,
        2130969272,
        2130969304,
        2130969306,
        2130969307,
        2130969589,
        2130969590,
        2130969591 };
    /**
     * STYLEABLE_60 has 68 entries. Its run of values from 2130969092 to 2130969142 skips
     * 2130969123, a value that STYLEABLE_35, STYLEABLE_36 and STYLEABLE_38 do contain, so
     * positions after that point are offset by one compared with those arrays.
     */
    public final static int[] STYLEABLE_60 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968655,
        2130968656,
        2130968657,
        2130968708,
        2130968788,
        2130968789,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969205,
        2130969210,
        2130969254,
        2130969258 };
    /**
     * STYLEABLE_61 has nine entries and no index constants.
     */
    public final static int[] STYLEABLE_61 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968866,
        2130968868,
        2130969211,
        2130969409 };
    /**
     * STYLEABLE_62 has four entries. Its first value is the single entry of STYLEABLE_2.
     */
    public final static int[] STYLEABLE_62 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137 };
    /**
     * STYLEABLE_63 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_63 = new int[] {
        2130969036,
        2130969040 };
    /**
     * STYLEABLE_64 has two eight-digit entries.
     */
    public final static int[] STYLEABLE_64 = new int[] {
        16843436,
        16843437 };
    /**
     * STYLEABLE_65 has four entries and no index constants.
     */
    public final static int[] STYLEABLE_65 = new int[] {
        2130968642,
        2130968643,
        2130968644,
        2130968645 };
    /**
     * STYLEABLE_66 has five consecutive values, from 2130969173 to 2130969177.
     */
    public final static int[] STYLEABLE_66 = new int[] {
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177 };
    /**
     * STYLEABLE_67 holds a single value, read at index 0.
     */
    public final static int[] STYLEABLE_67 = new int[] { 16843296 };
    /**
     * STYLEABLE_68 has 21 entries. Its positions 17 and 18 are the unnamed pair that also forms
     * STYLEABLE_75.
     */
    public final static int[] STYLEABLE_68 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968649,
        2130968650,
        2130968815,
        2130968892,
        2130969024,
        2130969027,
        2130969028,
        2130969029,
        2130969032,
        2130969033,
        2130969380,
        2130969400,
        2130969403,
        2130969448,
        2130969449 };
    /**
     * STYLEABLE_69 has three entries, all named.
     */
    public final static int[] STYLEABLE_69 = new int[] {
        2130968711,
        2130969398,
        2130969419 };
    /**
     * STYLEABLE_70 has ten entries. Its last value, 2130969623, still fits below Integer.MAX_VALUE
     * (2147483647), as any int literal here must.
     */
    public final static int[] STYLEABLE_70 = new int[] {
        16843277,
        2130968843,
        2130968844,
        2130968845,
        2130968846,
        2130969301,
        2130969370,
        2130969621,
        2130969622,
        2130969623 };
    /**
     * STYLEABLE_71 has ten entries, all named. The first four equal positions 1 to 4 of
     * STYLEABLE_68.
     */
    public final static int[] STYLEABLE_71 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969052,
        2130969061,
        2130969062,
        2130969069,
        2130969070,
        2130969074 };
    /**
     * STYLEABLE_72 has twelve entries. Positions 7 and 8 hold the two values of STYLEABLE_75, and
     * neither has a constant.
     */
    public final static int[] STYLEABLE_72 = new int[] {
        16843237,
        2130968703,
        2130968713,
        2130968715,
        2130968716,
        2130968717,
        2130969380,
        2130969400,
        2130969403,
        2130969442,
        2130969448,
        2130969449 };
    /**
     * STYLEABLE_73 has two entries, both named.
     */
    public final static int[] STYLEABLE_73 = new int[] {
        2130968698,
        2130969597 };
    /**
     * STYLEABLE_74 has two entries, both named. Its contents equal STYLEABLE_73's, but the arrays
     * are distinct objects.
     */
    public final static int[] STYLEABLE_74 = new int[] {
        2130968698,
        2130969597 };
    /**
     * STYLEABLE_75 has two entries, both named. The same pair occurs inside several longer arrays
     * in this class.
     */
    public final static int[] STYLEABLE_75 = new int[] {
        2130969400,
        2130969403 };
    /**
     * STYLEABLE_76 has three entries, all named.
     */
    public final static int[] STYLEABLE_76 = new int[] {
        16843958,
        16844159,
        2130969153 };
    /**
     * STYLEABLE_77 has three entries, all named. Its last two equal STYLEABLE_76's.
     */
    public final static int[] STYLEABLE_77 = new int[] {
        16842804,
        16844159,
        2130969153 };
    /**
     * STYLEABLE_78 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_78 = new int[] {
        2130968745,
        2130969077 };
    /**
     * STYLEABLE_79 holds a single value, read at index 0.
     */
    public final static int[] STYLEABLE_79 = new int[] { 2130969296 };
    /**
     * STYLEABLE_80 has six eight-digit entries and no index constants.
     */
    public final static int[] STYLEABLE_80 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232 };
    /**
     * STYLEABLE_81 has 23 entries, with thirteen eight-digit values before ten ten-digit ones.
     */
    public final static int[] STYLEABLE_81 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968609,
        2130968611,
        2130968623,
        2130968792,
        2130969032,
        2130969033,
        2130969303,
        2130969407,
        2130969571 };
    /**
     * STYLEABLE_82 has nine entries and no index constants.
     */
    public final static int[] STYLEABLE_82 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969359,
        2130969450 };
    /**
     * STYLEABLE_83 has six consecutive values, from 2130969259 to 2130969264.
     */
    public final static int[] STYLEABLE_83 = new int[] {
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264 };
    /**
     * STYLEABLE_84 has six entries and no index constants.
     */
    public final static int[] STYLEABLE_84 = new int[] {
        2130968625,
        2130968873,
        2130969267,
        2130969269,
        2130969329,
        2130969585 };
    /**
     * STYLEABLE_85 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_85 = new int[] {
        2130969305,
        2130969308 };
    /**
     * STYLEABLE_86 has six entries and no index constants.
     */
    public final static int[] STYLEABLE_86 = new int[] {
        2130968628,
        2130968831,
        2130969084,
        2130969265,
        2130969268,
        2130969411 };
    /**
     * STYLEABLE_87 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_87 = new int[] {
        2130968847,
        2130969085 };
    /**
     * STYLEABLE_88 has three entries and no index constants.
     */
    public final static int[] STYLEABLE_88 = new int[] {
        2130969501,
        2130969502,
        2130969503 };
    /**
     * STYLEABLE_89 has 23 entries. Its last two equal STYLEABLE_75's two values.
     */
    public final static int[] STYLEABLE_89 = new int[] {
        16842964,
        16842973,
        16843039,
        2130968892,
        2130969006,
        2130969051,
        2130969053,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969071,
        2130969074,
        2130969212,
        2130969400,
        2130969403 };
    /**
     * STYLEABLE_90 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_90 = new int[] {
        2130968742,
        2130969500 };
    /**
     * STYLEABLE_91 has twelve entries and no index constants.
     */
    public final static int[] STYLEABLE_91 = new int[] {
        2130968870,
        2130968871,
        2130968872,
        2130969152,
        2130969201,
        2130969209,
        2130969273,
        2130969300,
        2130969309,
        2130969572,
        2130969573,
        2130969574 };
    /**
     * STYLEABLE_92 has three entries and no index constants.
     */
    public final static int[] STYLEABLE_92 = new int[] {
        16843126,
        16843465,
        2130969312 };
    /**
     * STYLEABLE_93 holds a single value.
     */
    public final static int[] STYLEABLE_93 = new int[] { 2130969439 };
    /**
     * STYLEABLE_94 has five entries and no index constants.
     */
    public final static int[] STYLEABLE_94 = new int[] {
        16842972,
        16843551,
        2130969123,
        2130969268,
        2130969602 };
    /**
     * STYLEABLE_95 holds one value, read through STYLEABLE_95_INDEX_0.
     */
    public final static int[] STYLEABLE_95 = new int[] { 2130969196 };
    /**
     * STYLEABLE_96 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_96 = new int[] {
        2130969256,
        2130969599 };
    /**
     * STYLEABLE_97 has two entries and no index constants.
     */
    public final static int[] STYLEABLE_97 = new int[] {
        2130969314,
        2130969320 };
    /**
     * STYLEABLE_98 has twelve entries and no index constants.
     */
    public final static int[] STYLEABLE_98 = new int[] {
        16842948,
        16842987,
        16842993,
        2130968954,
        2130968955,
        2130968956,
        2130968957,
        2130968958,
        2130969086,
        2130969379,
        2130969425,
        2130969432 };
    /**
     * STYLEABLE_99 holds a single value.
     */
    public final static int[] STYLEABLE_99 = new int[] { 2130969045 };
    /**
     * STYLEABLE_100 holds one value, read through STYLEABLE_100_INDEX_0.
     */
    public final static int[] STYLEABLE_100 = new int[] { 2130968665 };
    /**
     * STYLEABLE_101 has 17 entries. Its position 2 equals the sole entry of STYLEABLE_67.
     */
    public final static int[] STYLEABLE_101 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968747,
        2130968784,
        2130968848,
        2130969003,
        2130969034,
        2130969083,
        2130969366,
        2130969367,
        2130969387,
        2130969388,
        2130969451,
        2130969459,
        2130969603 };
    /**
     * STYLEABLE_102 has ten entries, all named.
     */
    public final static int[] STYLEABLE_102 = new int[] {
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968820 };
    /**
     * STYLEABLE_103 has eleven entries. The first seven run from 2130968799 to 2130968805 with no
     * gap.
     */
    public final static int[] STYLEABLE_103 = new int[] {
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130969400,
        2130969403,
        2130969448,
        2130969449 };
    /**
     * STYLEABLE_104 has 22 entries and no index constants.
     */
    public final static int[] STYLEABLE_104 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969004,
        2130969005,
        2130969079,
        2130969080,
        2130969537,
        2130969538,
        2130969539,
        2130969540,
        2130969541,
        2130969545,
        2130969546,
        2130969547,
        2130969551,
        2130969576,
        2130969577,
        2130969578,
        2130969580 };
    /**
     * STYLEABLE_105 has three consecutive values.
     */
    public final static int[] STYLEABLE_105 = new int[] {
        2130969422,
        2130969423,
        2130969424 };
    /**
     * STYLEABLE_106 has eight entries, all named.
     */
    public final static int[] STYLEABLE_106 = new int[] {
        16843039,
        2130968610,
        2130968626,
        2130968646,
        2130968649,
        2130968650,
        2130968892,
        2130969202 };
    /**
     * STYLEABLE_107 has five entries and no index constants.
     */
    public final static int[] STYLEABLE_107 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969344 };
    /**
     * STYLEABLE_108 has two entries. Its second value also opens STYLEABLE_124.
     */
    public final static int[] STYLEABLE_108 = new int[] {
        16842960,
        2130968790 };
    /**
     * STYLEABLE_109 holds the same six values as STYLEABLE_8, in its own array.
     */
    public final static int[] STYLEABLE_109 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533 };
    /**
     * STYLEABLE_110 holds a single value, which is also STYLEABLE_9[1] and STYLEABLE_10[0].
     */
    public final static int[] STYLEABLE_110 = new int[] { 16843161 };
    /**
     * STYLEABLE_111 holds a single value.
     */
    public final static int[] STYLEABLE_111 = new int[] { 2130968849 };
    /**
     * STYLEABLE_112 has 14 entries and no index constants.
     */
    public final static int[] STYLEABLE_112 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969413,
        2130969430,
        2130969464,
        2130969465,
        2130969469,
        2130969542,
        2130969543,
        2130969544,
        2130969575,
        2130969582,
        2130969583 };
    /**
     * STYLEABLE_113 holds one value, the same as position 1 of STYLEABLE_73 and of STYLEABLE_74.
     */
    public final static int[] STYLEABLE_113 = new int[] { 2130969597 };
    /**
     * STYLEABLE_114 has three eight-digit entries.
     */
    public final static int[] STYLEABLE_114 = new int[] {
        16842754,
        16842994,
        16843087 };
    /**
     * STYLEABLE_115 has 26 entries. Its values from 2130969473 to 2130969499 skip only 2130969496,
     * so the position of each value after the skip is one less than its offset from the first
     * value.
     */
    public final static int[] STYLEABLE_115 = new int[] {
        2130969473,
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969492,
        2130969493,
        2130969494,
        2130969495,
        2130969497,
        2130969498,
        2130969499 };
    /**
     * STYLEABLE_116 has 16 entries. Positions 0 to 10, 12 and 14 are named.
     */
    public final static int[] STYLEABLE_116 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968981,
        2130968989,
        2130969504,
        2130969532 };
    /**
     * STYLEABLE_117 holds one value, read at index 0.
     */
    public final static int[] STYLEABLE_117 = new int[] { 2130969530 };
    /**
     * STYLEABLE_118 has 63 entries. Positions 53 and 54 hold the two values of STYLEABLE_75, and
     * they are its only positions without a constant.
     */
    public final static int[] STYLEABLE_118 = new int[] {
        16842766,
        16842906,
        16843088,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968901,
        2130968902,
        2130968908,
        2130968909,
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968917,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969338,
        2130969339,
        2130969340,
        2130969356,
        2130969357,
        2130969358,
        2130969400,
        2130969403,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969456,
        2130969457,
        2130969458 };
    /**
     * STYLEABLE_119 has three entries, all named.
     */
    public final static int[] STYLEABLE_119 = new int[] {
        16842804,
        2130968903,
        2130968904 };
    /**
     * STYLEABLE_120 has 30 entries and no index constants.
     */
    public final static int[] STYLEABLE_120 = new int[] {
        16842927,
        16843072,
        2130968693,
        2130968755,
        2130968756,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130969171,
        2130969172,
        2130969203,
        2130969212,
        2130969294,
        2130969295,
        2130969344,
        2130969452,
        2130969453,
        2130969454,
        2130969554,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563 };
    /**
     * STYLEABLE_121 has seven entries, with six eight-digit values before one ten-digit value.
     */
    public final static int[] STYLEABLE_121 = new int[] {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968649 };
    /**
     * STYLEABLE_122 has eleven eight-digit entries, which equal positions 1 to 11 of STYLEABLE_55.
     */
    public final static int[] STYLEABLE_122 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840 };
    /**
     * STYLEABLE_123 has eleven entries and no index constants.
     */
    public final static int[] STYLEABLE_123 = new int[] {
        16842960,
        2130968639,
        2130968786,
        2130968787,
        2130968887,
        2130969085,
        2130969266,
        2130969329,
        2130969433,
        2130969584,
        2130969586 };
    /**
     * STYLEABLE_124 has five entries and no index constants.
     */
    public final static int[] STYLEABLE_124 = new int[] {
        2130968790,
        2130969375,
        2130969376,
        2130969377,
        2130969378 };
    /**
     * STYLEABLE_125 has five entries and no index constants.
     */
    public final static int[] STYLEABLE_125 = new int[] {
        16842752,
        16842970,
        2130969316,
        2130969319,
        2130969534 };
    /**
     * STYLEABLE_126 has three entries. Its last two values also sit at positions 1 and 2 of
     * STYLEABLE_45.
     */
    public final static int[] STYLEABLE_126 = new int[] {
        16842964,
        2130968649,
        2130968650 };
    /**
     * STYLEABLE_127 holds a single value, which also opens STYLEABLE_35, STYLEABLE_36,
     * STYLEABLE_38 and STYLEABLE_60.
     */
    public final static int[] STYLEABLE_127 = new int[] { 16842948 };
    /**
     * STYLEABLE_128 has three ascending eight-digit entries and no index constants.
     */
    public final static int[] STYLEABLE_128 = new int[] {
        16842960,
        16842994,
        16842995 };
}
