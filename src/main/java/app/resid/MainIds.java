/*
 * Holds named int constants and nothing else, so other code can use these fixed numbers by name
 * instead of repeating the literals. Every value has 0x7f08 in its top 16 bits and differs only in
 * the low 16 bits. Each field is static final and set from a constant expression, so javac copies
 * the value into every class that reads it. A changed number therefore reaches callers only after
 * they are recompiled too.
 */
package app.resid;

/**
 * The class has no methods or other state, so nothing depends on the order in which fields are
 * read.
 */
public final class MainIds {

  /**
   * The uppercase run A to Z rises from 0x7f0800d3 to 0x7f0800fd. It starts one above MAIN_ID_z =
   * 0x7f0800d2, where the lowercase run ends.
   */
  public static final int MAIN_ID_A = 0x7f0800d3;

  public static final int MAIN_ID_B = 0x7f0800d4;

  public static final int MAIN_ID_C = 0x7f0800d5;

  /**
   * Values are not contiguous: 0x7f0800d6, between MAIN_ID_C and this field, is used by no
   * constant. The next value in order can't be found by adding one to the previous field.
   */
  public static final int MAIN_ID_D = 0x7f0800d7;

  public static final int MAIN_ID_E = 0x7f0800d8;

  public static final int MAIN_ID_F = 0x7f0800df;

  public static final int MAIN_ID_G = 0x7f0800e2;

  public static final int MAIN_ID_H = 0x7f0800e3;

  public static final int MAIN_ID_I = 0x7f0800e4;

  public static final int MAIN_ID_J = 0x7f0800e6;

  public static final int MAIN_ID_K = 0x7f0800ea;

  public static final int MAIN_ID_L = 0x7f0800ed;

  public static final int MAIN_ID_M = 0x7f0800ee;

  public static final int MAIN_ID_N = 0x7f0800ef;

  public static final int MAIN_ID_O = 0x7f0800f0;

  public static final int MAIN_ID_P = 0x7f0800f1;

  public static final int MAIN_ID_Q = 0x7f0800f2;

  public static final int MAIN_ID_R = 0x7f0800f3;

  public static final int MAIN_ID_S = 0x7f0800f4;

  public static final int MAIN_ID_T = 0x7f0800f5;

  public static final int MAIN_ID_U = 0x7f0800f7;

  public static final int MAIN_ID_V = 0x7f0800f8;

  public static final int MAIN_ID_W = 0x7f0800f9;

  public static final int MAIN_ID_X = 0x7f0800fa;

  public static final int MAIN_ID_Y = 0x7f0800fb;

  public static final int MAIN_ID_Z = 0x7f0800fd;

  /**
   * Lowercase names hold the smallest values, starting at 0x7f080081. Sorted by value, the order
   * is lowercase a to z, then uppercase A to Z, then the suffixed names.
   */
  public static final int MAIN_ID_a = 0x7f080081;

  public static final int MAIN_ID_b = 0x7f080085;

  public static final int MAIN_ID_c = 0x7f080086;

  public static final int MAIN_ID_d = 0x7f080088;

  public static final int MAIN_ID_e = 0x7f08008a;

  public static final int MAIN_ID_f = 0x7f08008b;

  public static final int MAIN_ID_g = 0x7f08008d;

  public static final int MAIN_ID_h = 0x7f0800ad;

  public static final int MAIN_ID_i = 0x7f0800af;

  public static final int MAIN_ID_j = 0x7f0800b0;

  public static final int MAIN_ID_k = 0x7f0800b1;

  public static final int MAIN_ID_l = 0x7f0800b2;

  public static final int MAIN_ID_m = 0x7f0800b3;

  public static final int MAIN_ID_n = 0x7f0800b5;

  public static final int MAIN_ID_o = 0x7f0800b6;

  public static final int MAIN_ID_p = 0x7f0800b7;

  public static final int MAIN_ID_q = 0x7f0800bc;

  public static final int MAIN_ID_r = 0x7f0800bd;

  public static final int MAIN_ID_s = 0x7f0800be;

  public static final int MAIN_ID_t = 0x7f0800c4;

  public static final int MAIN_ID_u = 0x7f0800c5;

  public static final int MAIN_ID_v = 0x7f0800c6;

  public static final int MAIN_ID_w = 0x7f0800c9;

  public static final int MAIN_ID_x = 0x7f0800ce;

  public static final int MAIN_ID_y = 0x7f0800d0;

  public static final int MAIN_ID_z = 0x7f0800d2;

  /**
   * Names with a 0 suffix continue from 0x7f0800fe, just after MAIN_ID_Z = 0x7f0800fd, lowercase
   * first and then uppercase.
   */
  public static final int MAIN_ID_a0 = 0x7f0800fe;

  public static final int MAIN_ID_b0 = 0x7f0800ff;

  public static final int MAIN_ID_c0 = 0x7f080100;

  public static final int MAIN_ID_d0 = 0x7f080104;

  public static final int MAIN_ID_e0 = 0x7f080105;

  public static final int MAIN_ID_f0 = 0x7f080107;

  public static final int MAIN_ID_g0 = 0x7f080109;

  public static final int MAIN_ID_h0 = 0x7f08010a;

  public static final int MAIN_ID_i0 = 0x7f08010b;

  public static final int MAIN_ID_j0 = 0x7f08010c;

  public static final int MAIN_ID_k0 = 0x7f08011b;

  public static final int MAIN_ID_l0 = 0x7f08011c;

  public static final int MAIN_ID_m0 = 0x7f08011e;

  public static final int MAIN_ID_n0 = 0x7f08011f;

  public static final int MAIN_ID_o0 = 0x7f080121;

  public static final int MAIN_ID_p0 = 0x7f080122;

  public static final int MAIN_ID_q0 = 0x7f080129;

  public static final int MAIN_ID_r0 = 0x7f08012a;

  public static final int MAIN_ID_s0 = 0x7f08012b;

  public static final int MAIN_ID_t0 = 0x7f08012d;

  public static final int MAIN_ID_u0 = 0x7f08012e;

  public static final int MAIN_ID_v0 = 0x7f080130;

  public static final int MAIN_ID_w0 = 0x7f080131;

  public static final int MAIN_ID_x0 = 0x7f080132;

  public static final int MAIN_ID_y0 = 0x7f080133;

  public static final int MAIN_ID_z0 = 0x7f080134;

  /**
   * MAIN_ID_A0 = 0x7f080135 directly follows MAIN_ID_z0 = 0x7f080134, so the two 0-suffixed runs
   * meet without a gap.
   */
  public static final int MAIN_ID_A0 = 0x7f080135;

  public static final int MAIN_ID_B0 = 0x7f080136;

  public static final int MAIN_ID_C0 = 0x7f080137;

  public static final int MAIN_ID_D0 = 0x7f080138;

  public static final int MAIN_ID_E0 = 0x7f080139;

  public static final int MAIN_ID_F0 = 0x7f08013a;

  public static final int MAIN_ID_G0 = 0x7f08013b;

  public static final int MAIN_ID_H0 = 0x7f08013c;

  public static final int MAIN_ID_I0 = 0x7f08013d;

  public static final int MAIN_ID_J0 = 0x7f08013e;

  public static final int MAIN_ID_K0 = 0x7f080140;

  public static final int MAIN_ID_L0 = 0x7f080142;

  public static final int MAIN_ID_M0 = 0x7f080143;

  public static final int MAIN_ID_N0 = 0x7f080146;

  public static final int MAIN_ID_O0 = 0x7f080148;

  public static final int MAIN_ID_P0 = 0x7f080149;

  public static final int MAIN_ID_Q0 = 0x7f08014a;

  public static final int MAIN_ID_R0 = 0x7f08014b;

  public static final int MAIN_ID_S0 = 0x7f08014d;

  public static final int MAIN_ID_T0 = 0x7f08014e;

  public static final int MAIN_ID_U0 = 0x7f080151;

  public static final int MAIN_ID_V0 = 0x7f080153;

  public static final int MAIN_ID_W0 = 0x7f080156;

  public static final int MAIN_ID_X0 = 0x7f080157;

  public static final int MAIN_ID_Y0 = 0x7f080158;

  public static final int MAIN_ID_Z0 = 0x7f08015e;

  /**
   * The 1-suffixed names carry on after MAIN_ID_Z0 = 0x7f08015e and stop at MAIN_ID_l1; no
   * uppercase name has a 1 suffix.
   */
  public static final int MAIN_ID_a1 = 0x7f08015f;

  public static final int MAIN_ID_b1 = 0x7f080160;

  public static final int MAIN_ID_c1 = 0x7f080161;

  public static final int MAIN_ID_d1 = 0x7f080163;

  public static final int MAIN_ID_e1 = 0x7f080164;

  public static final int MAIN_ID_f1 = 0x7f080177;

  /**
   * A gap of 0x1d, or 29, separates MAIN_ID_f1 = 0x7f080177 from this value.
   */
  public static final int MAIN_ID_g1 = 0x7f080194;

  public static final int MAIN_ID_h1 = 0x7f080195;

  public static final int MAIN_ID_i1 = 0x7f080197;

  public static final int MAIN_ID_j1 = 0x7f080198;

  public static final int MAIN_ID_k1 = 0x7f080199;

  /**
   * This is the highest value. In the order described above, each constant is strictly larger than
   * the one before, so no two names share a value.
   */
  public static final int MAIN_ID_l1 = 0x7f08019a;
}
