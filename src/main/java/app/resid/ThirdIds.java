package app.resid;

public final class ThirdIds {

  /** Third ID. */
  public static final int THIRD_ID_a = 0x7f11001c;

  /** Third ID. */
  public static final int THIRD_ID_b = 0x7f11001d;

  /** Third ID. */
  public static final int THIRD_ID_c = 0x7f110027;

  /** Third ID. */
  public static final int THIRD_ID_d = 0x7f11002b;

  /** Third ID. */
  public static final int THIRD_ID_e = 0x7f11003b;

  /** Third ID. */
  public static final int THIRD_ID_f = 0x7f11003e;

  /** Third ID. */
  public static final int THIRD_ID_g = 0x7f11003f;

  /** Third ID. */
  public static final int THIRD_ID_h = 0x7f11004e;

  /** Third ID. */
  public static final int THIRD_ID_i = 0x7f110051;

  /** Third ID. */
  public static final int THIRD_ID_j = 0x7f110056;

  /** Third ID. */
  public static final int THIRD_ID_k = 0x7f110073;

  /** Third ID. */
  public static final int THIRD_ID_l = 0x7f110074;

  /** Third ID. */
  public static final int THIRD_ID_m = 0x7f11007b;

  /** Third ID. */
  public static final int THIRD_ID_n = 0x7f11007c;

  /** Third ID. */
  public static final int THIRD_ID_o = 0x7f110085;

  /** Third ID. */
  public static final int THIRD_ID_p = 0x7f110088;

  /** Third ID. */
  public static final int THIRD_ID_q = 0x7f11008b;

  /** Third ID. */
  public static final int THIRD_ID_r = 0x7f11009c;

  /** Third ID. */
  public static final int THIRD_ID_s = 0x7f11009f;

  /** Third ID. */
  public static final int THIRD_ID_t = 0x7f1100a5;

  /** Third ID. */
  public static final int THIRD_ID_u = 0x7f1100a8;

  /** Third ID. */
  public static final int THIRD_ID_v = 0x7f1100b2;

  /** Third ID. */
  public static final int THIRD_ID_w = 0x7f1100b5;

  /** Third ID. */
  public static final int THIRD_ID_x = 0x7f1100c4;

  /** Third ID. */
  public static final int THIRD_ID_y = 0x7f1100c6;

  /** Third ID. */
  public static final int THIRD_ID_z = 0x7f1100dd;

  /** Third ID. */
  public static final int THIRD_ID_A = 0x7f1100e1;

  /** Third ID. */
  public static final int THIRD_ID_B = 0x7f1100e2;

  /** Third ID. */
  public static final int THIRD_ID_C = 0x7f1100e5;

  /** Third ID. */
  public static final int THIRD_ID_D = 0x7f1100f2;

  /** Third ID. */
  public static final int THIRD_ID_E = 0x7f1100f8;

  /** Third ID. */
  public static final int THIRD_ID_F = 0x7f1100f9;

  /** Third ID. */
  public static final int THIRD_ID_G = 0x7f1100fe;

  /** Third ID. */
  public static final int THIRD_ID_H = 0x7f110101;

  /** Third ID. */
  public static final int THIRD_ID_I = 0x7f110103;

  /** Third ID. */
  public static final int THIRD_ID_J = 0x7f110105;

  /** Third ID. */
  public static final int THIRD_ID_K = 0x7f11010a;

  /** Third ID. */
  public static final int THIRD_ID_L = 0x7f11010b;

  /** Third ID. */
  public static final int THIRD_ID_M = 0x7f11010f;

  /** Third ID. */
  public static final int THIRD_ID_N = 0x7f110110;

  /** Third ID. */
  public static final int THIRD_ID_O = 0x7f110114;

  /** Third ID. */
  public static final int THIRD_ID_P = 0x7f110115;

  /** Third ID. */
  public static final int THIRD_ID_Q = 0x7f110116;

  /** Third ID. */
  public static final int THIRD_ID_R = 0x7f110121;

  /** Third ID. */
  public static final int THIRD_ID_S = 0x7f110123;

  /** Third ID. */
  public static final int THIRD_ID_T = 0x7f110124;

  /** Third ID. */
  public static final int THIRD_ID_U = 0x7f110125;

  /** Third ID. */
  public static final int THIRD_ID_V = 0x7f110126;

  /** Third ID. */
  public static final int THIRD_ID_W = 0x7f110127;

  /** Third ID. */
  public static final int THIRD_ID_X = 0x7f110128;

  /** Third ID. */
  public static final int THIRD_ID_Y = 0x7f110129;

  /** Third ID. */
  public static final int THIRD_ID_Z = 0x7f11012a;

  /** Third ID. */
  public static final int THIRD_ID_a0 = 0x7f11012c;

  /** Third ID. */
  public static final int THIRD_ID_b0 = 0x7f11012d;

  /** Third ID. */
  public static final int THIRD_ID_c0 = 0x7f110136;

  /** Third ID. */
  public static final int THIRD_ID_d0 = 0x7f110137;

  /** Third ID. */
  public static final int THIRD_ID_e0 = 0x7f110139;

  /** Third ID. */
  public static final int THIRD_ID_f0 = 0x7f11013b;

  /** Third ID. */
  public static final int THIRD_ID_g0 = 0x7f110144;

  /** Third ID. */
  public static final int THIRD_ID_h0 = 0x7f11014c;

  /** Third ID. */
  public static final int THIRD_ID_i0 = 0x7f11014d;

  /** Third ID. */
  public static final int THIRD_ID_j0 = 0x7f11014f;

  /** Third ID. */
  public static final int THIRD_ID_k0 = 0x7f110150;

  /** Third ID. */
  public static final int THIRD_ID_l0 = 0x7f110151;

  /** Third ID. */
  public static final int THIRD_ID_m0 = 0x7f110153;

  /** Third ID. */
  public static final int THIRD_ID_n0 = 0x7f11015e;

  /** Third ID. */
  public static final int THIRD_ID_o0 = 0x7f110162;

  /** Third ID. */
  public static final int THIRD_ID_p0 = 0x7f110165;

  /** Third ID. */
  public static final int THIRD_ID_q0 = 0x7f110167;

  /** Third ID. */
  public static final int THIRD_ID_r0 = 0x7f110177;

  /** Third ID. */
  public static final int THIRD_ID_s0 = 0x7f1101a6;

  /** Third ID. */
  public static final int THIRD_ID_t0 = 0x7f1101a9;

  /** Third ID. */
  public static final int THIRD_ID_u0 = 0x7f1101aa;

  /** Third ID. */
  public static final int THIRD_ID_v0 = 0x7f1101ad;

  /** Third ID. */
  public static final int THIRD_ID_w0 = 0x7f1101ae;

  /** Third ID. */
  public static final int THIRD_ID_x0 = 0x7f1101b7;

  /** Third ID. */
  public static final int THIRD_ID_y0 = 0x7f1101c1;

  /** Third ID. */
  public static final int THIRD_ID_z0 = 0x7f1101c4;

  /** Third ID. */
  public static final int THIRD_ID_A0 = 0x7f1101c7;

  /** Third ID. */
  public static final int THIRD_ID_B0 = 0x7f1101c8;

  /** Third ID. */
  public static final int THIRD_ID_C0 = 0x7f1101ca;

  /** Third ID. */
  public static final int THIRD_ID_D0 = 0x7f1101d3;

  /** Third ID. */
  public static final int THIRD_ID_E0 = 0x7f1101d4;

  /** Third ID. */
  public static final int THIRD_ID_F0 = 0x7f1101d7;

  /** Third ID. */
  public static final int THIRD_ID_G0 = 0x7f1101d8;

  /** Third ID. */
  public static final int THIRD_ID_H0 = 0x7f1101d9;

  /** Third ID. */
  public static final int THIRD_ID_I0 = 0x7f1101da;

  /** Third ID. */
  public static final int THIRD_ID_J0 = 0x7f1101e1;

  /** Third ID. */
  public static final int THIRD_ID_K0 = 0x7f110203;

  /** Third ID. */
  public static final int THIRD_ID_L0 = 0x7f110204;

  /** Third ID. */
  public static final int THIRD_ID_M0 = 0x7f110205;

  /** Third ID. */
  public static final int THIRD_ID_N0 = 0x7f110206;

  /** Third ID. */
  public static final int THIRD_ID_O0 = 0x7f110207;

  /** Third ID. */
  public static final int THIRD_ID_P0 = 0x7f110208;

  /** Third ID. */
  public static final int THIRD_ID_Q0 = 0x7f110217;

  /** Third ID. */
  public static final int THIRD_ID_R0 = 0x7f110218;

  /** Third ID. */
  public static final int THIRD_ID_S0 = 0x7f11021a;

  /** Third ID. */
  public static final int THIRD_ID_T0 = 0x7f11021b;

  /** Third ID. */
  public static final int THIRD_ID_U0 = 0x7f11021c;

  /** Third ID. */
  public static final int THIRD_ID_V0 = 0x7f110223;

  /** Third ID. */
  public static final int THIRD_ID_W0 = 0x7f110228;

  /** Third ID. */
  public static final int THIRD_ID_X0 = 0x7f110229;

  /** Third ID. */
  public static final int THIRD_ID_Y0 = 0x7f110262;

  /** Third ID. */
  public static final int THIRD_ID_Z0 = 0x7f110271;

  /** Third ID. */
  public static final int THIRD_ID_a1 = 0x7f110278;

  /** Third ID. */
  public static final int THIRD_ID_b1 = 0x7f11028e;

  /** Third ID. */
  public static final int THIRD_ID_c1 = 0x7f11029a;

  /** Third ID. */
  public static final int THIRD_ID_d1 = 0x7f11029e;

  /** Third ID. */
  public static final int THIRD_ID_e1 = 0x7f11029f;

  /** Third ID. */
  public static final int THIRD_ID_f1 = 0x7f1102c5;

  /** Third ID. */
  public static final int THIRD_ID_g1 = 0x7f1102c6;

  /** Third ID. */
  public static final int THIRD_ID_h1 = 0x7f1102e4;

  /** Third ID. */
  public static final int THIRD_ID_i1 = 0x7f1102fb;

  /** Third ID. */
  public static final int THIRD_ID_j1 = 0x7f110314;

  /** Third ID. */
  public static final int THIRD_ID_k1 = 0x7f110326;

  /** Third ID. */
  public static final int THIRD_ID_l1 = 0x7f110327;

  /** Third ID. */
  public static final int THIRD_ID_m1 = 0x7f11032e;

  /** Third ID. */
  public static final int THIRD_ID_n1 = 0x7f110335;

  /** Third ID. */
  public static final int THIRD_ID_o1 = 0x7f110338;

  /** Third ID. */
  public static final int THIRD_ID_p1 = 0x7f11033d;

  /** Third ID. */
  public static final int THIRD_ID_q1 = 0x7f110340;

  /** Third ID. */
  public static final int THIRD_ID_r1 = 0x7f110357;

  /** Third ID. */
  public static final int THIRD_ID_s1 = 0x7f110359;

  /** Third ID. */
  public static final int THIRD_ID_t1 = 0x7f110361;

  /** Third ID. */
  public static final int THIRD_ID_u1 = 0x7f110362;

  /** Third ID. */
  public static final int THIRD_ID_v1 = 0x7f110363;

  /** Third ID. */
  public static final int THIRD_ID_w1 = 0x7f110365;

  /** Third ID. */
  public static final int THIRD_ID_x1 = 0x7f110367;

  /** Third ID. */
  public static final int THIRD_ID_y1 = 0x7f110368;

  /** Third ID. */
  public static final int THIRD_ID_z1 = 0x7f11036a;

  /** Third ID. */
  public static final int THIRD_ID_A1 = 0x7f11036b;

  /** Third ID. */
  public static final int THIRD_ID_B1 = 0x7f11036f;

  /** Third ID. */
  public static final int THIRD_ID_C1 = 0x7f110370;

  /** Third ID. */
  public static final int THIRD_ID_D1 = 0x7f110371;

  /** Third ID. */
  public static final int THIRD_ID_E1 = 0x7f110372;

  /** Third ID. */
  public static final int THIRD_ID_F1 = 0x7f110373;

  /** Third ID. */
  public static final int THIRD_ID_G1 = 0x7f110379;

  /** Third ID. */
  public static final int THIRD_ID_H1 = 0x7f11037b;

  /** Third ID. */
  public static final int THIRD_ID_I1 = 0x7f11037c;

  /** Third ID. */
  public static final int THIRD_ID_J1 = 0x7f11037d;

  /** Third ID. */
  public static final int THIRD_ID_K1 = 0x7f11037e;

  /** Third ID. */
  public static final int THIRD_ID_L1 = 0x7f110385;

  /** Third ID. */
  public static final int THIRD_ID_M1 = 0x7f110386;

  /** Third ID. */
  public static final int THIRD_ID_N1 = 0x7f11038c;

  /** Third ID. */
  public static final int THIRD_ID_O1 = 0x7f11038d;

  public static final int itemUnavailable = R.string.item_list_unavailable;

  public static final int removeTitle = R.string.item_list_remove_title;

  public static final int removeMessage = R.string.item_list_remove_message;

  public static final int newItemTitle = R.string.item_list_new_item;

  public static final int openButton = R.string.item_list_open;

  public static final int webButton = R.string.item_list_web;

  public static final int cancel = R.string.user_agent_cancel;

  public static final int deleteTitle = R.string.user_agent_delete_title;

  public static final int deleteMessage = R.string.user_agent_delete_message;

  public static final int editTitle = R.string.user_agent_edit_title;
}
