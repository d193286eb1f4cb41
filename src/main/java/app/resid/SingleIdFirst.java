/*
 * Holds one int constant, 0x7f050006, as its only field.
 */
package app.resid;

public final class SingleIdFirst {

  /** Single ID. */
  public static final int ID = 0x7f050006;

}
