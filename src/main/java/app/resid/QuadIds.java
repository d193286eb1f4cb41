package app.resid;

/**
 * All four share the prefix 0x7f0d; their low halves run from 0x0001 to 0x000f, with gaps.
 */
public final class QuadIds {

  /** Quad ID. */
  public static final int QUAD_ID_A = 0x7f0d0001;

  /** Quad ID. */
  public static final int QUAD_ID_B = 0x7f0d0002;

  /** Quad ID. */
  public static final int QUAD_ID_C = 0x7f0d000a;

  /** Quad ID. */
  public static final int QUAD_ID_D = 0x7f0d000f;

}
