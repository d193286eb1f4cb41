/*
 * Holds one int constant, 0x7f0e0000, as its only field.
 */
package app.resid;

public final class SingleIdSecond {

  /** Single ID. */
  public static final int ID = 0x7f0e0000;

}
