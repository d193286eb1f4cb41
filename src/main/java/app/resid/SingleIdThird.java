/*
 * Holds one int constant, 0x7f0f0000, as its only field.
 */
package app.resid;

public final class SingleIdThird {

  /** Single ID. */
  public static final int ID = 0x7f0f0000;

}
