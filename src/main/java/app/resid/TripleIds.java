package app.resid;

/**
 * Three contiguous values, 0x7f10000b to 0x7f10000d, with second byte 0x10.
 */
public final class TripleIds {

  /** Triple ID. */
  public static final int TRIPLE_ID_A = 0x7f10000b;

  /** Triple ID. */
  public static final int TRIPLE_ID_B = 0x7f10000c;

  /** Triple ID. */
  public static final int TRIPLE_ID_C = 0x7f10000d;

}
