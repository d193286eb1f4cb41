package app.resid;

public final class SecondIds {

  /** Second ID. */
  public static final int SECOND_ID_a = 0x7f090030;

  /** Second ID. */
  public static final int SECOND_ID_b = 0x7f090031;

  /** Second ID. */
  public static final int SECOND_ID_c = 0x7f090032;

  /** Second ID. */
  public static final int SECOND_ID_d = 0x7f090033;

  /** Second ID. */
  public static final int SECOND_ID_e = 0x7f090048;

  /** Second ID. */
  public static final int SECOND_ID_f = 0x7f090049;

  /** Second ID. */
  public static final int SECOND_ID_g = 0x7f09004b;

  /** Second ID. */
  public static final int SECOND_ID_h = 0x7f090053;

  /** Second ID. */
  public static final int SECOND_ID_i = 0x7f090057;

  /** Second ID. */
  public static final int SECOND_ID_j = 0x7f090062;

  /** Second ID. */
  public static final int SECOND_ID_k = 0x7f090064;

  /** Second ID. */
  public static final int SECOND_ID_l = 0x7f090068;

  /** Second ID. */
  public static final int SECOND_ID_m = 0x7f09006f;

  /** Second ID. */
  public static final int SECOND_ID_n = 0x7f09007f;

  /** Second ID. */
  public static final int SECOND_ID_o = 0x7f090086;

  /** Second ID. */
  public static final int SECOND_ID_p = 0x7f090087;

  /** Second ID. */
  public static final int SECOND_ID_q = 0x7f090088;

  /** Second ID. */
  public static final int SECOND_ID_r = 0x7f09008a;

  /** Second ID. */
  public static final int SECOND_ID_s = 0x7f09008b;

  /** Second ID. */
  public static final int SECOND_ID_t = 0x7f09008c;

  /** Second ID. */
  public static final int SECOND_ID_u = 0x7f09008d;

  /** Second ID. */
  public static final int SECOND_ID_v = 0x7f09008f;

  /** Second ID. */
  public static final int SECOND_ID_w = 0x7f090090;

  /** Second ID. */
  public static final int SECOND_ID_x = 0x7f090092;

  /** Second ID. */
  public static final int SECOND_ID_y = 0x7f090093;

  /** Second ID. */
  public static final int SECOND_ID_z = 0x7f090096;

  /** Second ID. */
  public static final int SECOND_ID_A = 0x7f09009b;

  /** Second ID. */
  public static final int SECOND_ID_B = 0x7f09009c;

  /** Second ID. */
  public static final int SECOND_ID_C = 0x7f0900ad;

  /** Second ID. */
  public static final int SECOND_ID_D = 0x7f0900ae;

  /** Second ID. */
  public static final int SECOND_ID_E = 0x7f0900af;

  /** Second ID. */
  public static final int SECOND_ID_F = 0x7f0900b6;

  /** Second ID. */
  public static final int SECOND_ID_G = 0x7f0900ba;

  /** Second ID. */
  public static final int SECOND_ID_H = 0x7f0900bb;

  /** Second ID. */
  public static final int SECOND_ID_I = 0x7f0900c5;

  /** Second ID. */
  public static final int SECOND_ID_J = 0x7f0900cb;

  /** Second ID. */
  public static final int SECOND_ID_K = 0x7f0900cf;

  /** Second ID. */
  public static final int SECOND_ID_L = 0x7f0900d1;

  /** Second ID. */
  public static final int SECOND_ID_M = 0x7f0900d2;

  /** Second ID. */
  public static final int SECOND_ID_N = 0x7f0900d7;

  /** Second ID. */
  public static final int SECOND_ID_O = 0x7f0900e0;

  /** Second ID. */
  public static final int SECOND_ID_P = 0x7f0900e8;

  /** Second ID. */
  public static final int SECOND_ID_Q = 0x7f0900f6;

  /** Second ID. */
  public static final int SECOND_ID_R = 0x7f0900f8;

  /** Second ID. */
  public static final int SECOND_ID_S = 0x7f0900f9;

  /** Second ID. */
  public static final int SECOND_ID_T = 0x7f0900fd;

  /** Second ID. */
  public static final int SECOND_ID_U = 0x7f0900fe;

  /** Second ID. */
  public static final int SECOND_ID_V = 0x7f090109;

  /** Second ID. */
  public static final int SECOND_ID_W = 0x7f090111;

  /** Second ID. */
  public static final int SECOND_ID_X = 0x7f090112;

  /** Second ID. */
  public static final int SECOND_ID_Y = 0x7f090116;

  /** Second ID. */
  public static final int SECOND_ID_Z = 0x7f09011e;

  /** Second ID. */
  public static final int SECOND_ID_a0 = 0x7f09011f;

  /** Second ID. */
  public static final int SECOND_ID_b0 = 0x7f090120;

  /** Second ID. */
  public static final int SECOND_ID_c0 = 0x7f09012e;

  /** Second ID. */
  public static final int SECOND_ID_d0 = 0x7f090130;

  /** Second ID. */
  public static final int SECOND_ID_e0 = 0x7f090132;

  /** Second ID. */
  public static final int SECOND_ID_f0 = 0x7f090134;

  /** Second ID. */
  public static final int SECOND_ID_g0 = 0x7f090136;

  /** Second ID. */
  public static final int SECOND_ID_h0 = 0x7f090141;

  /** Second ID. */
  public static final int SECOND_ID_i0 = 0x7f090148;

  /** Second ID. */
  public static final int SECOND_ID_j0 = 0x7f090149;

  /** Second ID. */
  public static final int SECOND_ID_k0 = 0x7f09014a;

  /** Second ID. */
  public static final int SECOND_ID_l0 = 0x7f09014b;

  /** Second ID. */
  public static final int SECOND_ID_m0 = 0x7f09014e;

  /** Second ID. */
  public static final int SECOND_ID_n0 = 0x7f09014f;

  /** Second ID. */
  public static final int SECOND_ID_o0 = 0x7f090157;

  /** Second ID. */
  public static final int SECOND_ID_p0 = 0x7f090159;

  /** Second ID. */
  public static final int SECOND_ID_q0 = 0x7f090163;

  /** Second ID. */
  public static final int SECOND_ID_r0 = 0x7f090165;

  /** Second ID. */
  public static final int SECOND_ID_s0 = 0x7f09016a;

  /** Second ID. */
  public static final int SECOND_ID_t0 = 0x7f09016f;

  /** Second ID. */
  public static final int SECOND_ID_u0 = 0x7f090170;

  /** Second ID. */
  public static final int SECOND_ID_v0 = 0x7f090177;

  /** Second ID. */
  public static final int SECOND_ID_w0 = 0x7f09017b;

  /** Second ID. */
  public static final int SECOND_ID_x0 = 0x7f09017c;

  /** Second ID. */
  public static final int SECOND_ID_y0 = 0x7f090182;

  /** Second ID. */
  public static final int SECOND_ID_z0 = 0x7f090183;

  /** Second ID. */
  public static final int SECOND_ID_A0 = 0x7f090185;

  /** Second ID. */
  public static final int SECOND_ID_B0 = 0x7f090187;

  /** Second ID. */
  public static final int SECOND_ID_C0 = 0x7f090189;

  /** Second ID. */
  public static final int SECOND_ID_D0 = 0x7f09018c;

  /** Second ID. */
  public static final int SECOND_ID_E0 = 0x7f090191;

  /** Second ID. */
  public static final int SECOND_ID_F0 = 0x7f090192;

  /** Second ID. */
  public static final int SECOND_ID_G0 = 0x7f090194;

  /** Second ID. */
  public static final int SECOND_ID_H0 = 0x7f090195;

  /** Second ID. */
  public static final int SECOND_ID_I0 = 0x7f090196;

  /** Second ID. */
  public static final int SECOND_ID_J0 = 0x7f090197;

  /** Second ID. */
  public static final int SECOND_ID_K0 = 0x7f0901b4;

  /** Second ID. */
  public static final int SECOND_ID_L0 = 0x7f0901b5;

  /** Second ID. */
  public static final int SECOND_ID_M0 = 0x7f0901bf;

  /** Second ID. */
  public static final int SECOND_ID_N0 = 0x7f0901c1;

  /** Second ID. */
  public static final int SECOND_ID_O0 = 0x7f0901c4;

  /** Second ID. */
  public static final int SECOND_ID_P0 = 0x7f0901e8;

  /** Second ID. */
  public static final int SECOND_ID_Q0 = 0x7f0901e9;

  /** Second ID. */
  public static final int SECOND_ID_R0 = 0x7f0901ea;

  /** Second ID. */
  public static final int SECOND_ID_S0 = 0x7f0901eb;

  /** Second ID. */
  public static final int SECOND_ID_T0 = 0x7f0901ec;

  /** Second ID. */
  public static final int SECOND_ID_U0 = 0x7f0901ef;

  /** Second ID. */
  public static final int SECOND_ID_V0 = 0x7f0901f7;

  /** Second ID. */
  public static final int SECOND_ID_W0 = 0x7f0901f9;

  /** Second ID. */
  public static final int SECOND_ID_X0 = 0x7f090200;

  /** Second ID. */
  public static final int SECOND_ID_Y0 = 0x7f090204;

  /** Second ID. */
  public static final int SECOND_ID_Z0 = 0x7f09020b;

  /** Second ID. */
  public static final int SECOND_ID_a1 = 0x7f09020c;

  /** Second ID. */
  public static final int SECOND_ID_b1 = 0x7f090216;

  /** Second ID. */
  public static final int SECOND_ID_c1 = 0x7f090218;

  /** Second ID. */
  public static final int SECOND_ID_d1 = 0x7f090225;

  /** Second ID. */
  public static final int SECOND_ID_e1 = 0x7f090227;

  /** Second ID. */
  public static final int SECOND_ID_f1 = 0x7f090228;

  /** Second ID. */
  public static final int SECOND_ID_g1 = 0x7f090229;

  /** Second ID. */
  public static final int SECOND_ID_h1 = 0x7f09022a;

  /** Second ID. */
  public static final int SECOND_ID_i1 = 0x7f09022b;

  /** Second ID. */
  public static final int SECOND_ID_j1 = 0x7f09022d;

  /** Second ID. */
  public static final int SECOND_ID_k1 = 0x7f090230;

  /** Second ID. */
  public static final int SECOND_ID_l1 = 0x7f090231;

  /** Second ID. */
  public static final int SECOND_ID_m1 = 0x7f090236;

  /** Second ID. */
  public static final int SECOND_ID_n1 = 0x7f09023d;

  /** Second ID. */
  public static final int SECOND_ID_o1 = 0x7f090257;

  /** Second ID. */
  public static final int SECOND_ID_p1 = 0x7f090258;

  /** Second ID. */
  public static final int SECOND_ID_q1 = 0x7f090260;

  /** Second ID. */
  public static final int SECOND_ID_r1 = 0x7f090265;

  /** Second ID. */
  public static final int SECOND_ID_s1 = 0x7f090275;

  /** Second ID. */
  public static final int SECOND_ID_t1 = 0x7f09029c;

  /** Second ID. */
  public static final int SECOND_ID_u1 = 0x7f09029e;

  /** Second ID. */
  public static final int SECOND_ID_v1 = 0x7f0902a0;

  /** Second ID. */
  public static final int SECOND_ID_w1 = 0x7f0902a3;

  /** Second ID. */
  public static final int SECOND_ID_x1 = 0x7f0902a4;

  /** Second ID. */
  public static final int SECOND_ID_y1 = 0x7f0902ae;

  /** Second ID. */
  public static final int SECOND_ID_z1 = 0x7f0902b6;

  /** Second ID. */
  public static final int SECOND_ID_A1 = 0x7f0902b7;

  /** Second ID. */
  public static final int SECOND_ID_B1 = 0x7f0902be;

  /** Second ID. */
  public static final int SECOND_ID_C1 = 0x7f0902c0;

  /** Second ID. */
  public static final int SECOND_ID_D1 = 0x7f0902d1;

  /** Second ID. */
  public static final int SECOND_ID_E1 = 0x7f0902d2;

  /** Second ID. */
  public static final int SECOND_ID_F1 = 0x7f0902d3;

  /** Second ID. */
  public static final int SECOND_ID_G1 = 0x7f0902d5;

  /** Second ID. */
  public static final int SECOND_ID_H1 = 0x7f0902da;

  /** Second ID. */
  public static final int SECOND_ID_I1 = 0x7f0902dc;

  /** Second ID. */
  public static final int SECOND_ID_J1 = 0x7f0902de;

  /** Second ID. */
  public static final int SECOND_ID_K1 = 0x7f0902df;

  /** Second ID. */
  public static final int SECOND_ID_L1 = 0x7f0902f1;

  /** Second ID. */
  public static final int SECOND_ID_M1 = 0x7f0902f2;

  /** Second ID. */
  public static final int SECOND_ID_N1 = 0x7f0902f4;

  /** Second ID. */
  public static final int SECOND_ID_O1 = 0x7f0902f5;

  /** Second ID. */
  public static final int SECOND_ID_P1 = 0x7f0902f8;

  /** Second ID. */
  public static final int SECOND_ID_Q1 = 0x7f0902fa;

  /** Second ID. */
  public static final int SECOND_ID_R1 = 0x7f0902fc;

  /** Second ID. */
  public static final int SECOND_ID_S1 = 0x7f0902fd;

  /** Second ID. */
  public static final int SECOND_ID_T1 = 0x7f0902fe;

  /** Second ID. */
  public static final int SECOND_ID_U1 = 0x7f0902ff;

  /** Second ID. */
  public static final int SECOND_ID_V1 = 0x7f090300;

  /** Second ID. */
  public static final int SECOND_ID_W1 = 0x7f090301;

  /** Second ID. */
  public static final int SECOND_ID_X1 = 0x7f090306;

  /** Second ID. */
  public static final int SECOND_ID_Y1 = 0x7f090308;

  /** Second ID. */
  public static final int SECOND_ID_Z1 = 0x7f090309;

  /** Second ID. */
  public static final int SECOND_ID_a2 = 0x7f09030a;

  /** Second ID. */
  public static final int SECOND_ID_b2 = 0x7f09030c;

  /** Second ID. */
  public static final int SECOND_ID_c2 = 0x7f090311;

  /** Second ID. */
  public static final int SECOND_ID_d2 = 0x7f09031d;

  /** Second ID. */
  public static final int SECOND_ID_e2 = 0x7f09031e;

  /** Second ID. */
  public static final int SECOND_ID_f2 = 0x7f09031f;

  /** Second ID. */
  public static final int SECOND_ID_g2 = 0x7f090322;

  public static final int bottomBar = R.id.bottom_bar;

  public static final int tvBack = R.id.tv_back;

  public static final int tvDelAll = R.id.tv_del_all;

  public static final int recyclerView = R.id.recycler_view;

  public static final int newTab = R.id.new_tab;

  public static final int addNormalTab = R.id.add_normal_tab;

  public static final int headerContainer = R.id.header_container;

  public static final int itemList = R.id.item_list;

  public static final int openButton = R.id.open_button;

  public static final int webButton = R.id.web_button;

  public static final int newButton = R.id.new_button;

  public static final int itemTitle = R.id.item_title;

  public static final int itemSubtitle = R.id.item_subtitle;

  public static final int itemCheckBox = R.id.item_check_box;

  public static final int appLabel = R.id.app_label;

  public static final int appPackage = R.id.app_package;

  public static final int appIcon = R.id.app_icon;

  public static final int name = R.id.user_agent_name;

  public static final int userAgent = R.id.user_agent_string;

  public static final int backButton = R.id.back_button;

  public static final int forwardButton = R.id.forward_button;

  public static final int menuButton = R.id.menu_button;

  public static final int inputField = R.id.input_field;

  public static final int hintText = R.id.hint_text;

  public static final int listView = R.id.list_view;

  public static final int listTitle = R.id.list_title;

  public static final int listSummary = R.id.list_summary;

  public static final int titleText = R.id.title_text;

  public static final int spinner = R.id.spinner;

  public static final int buttonBar = R.id.button_bar;

  public static final int cancelButton = R.id.cancel_button;

  public static final int prevButton = R.id.prev_button;

  public static final int nextButton = R.id.next_button;

  public static final int seekBar = R.id.seek_bar;

  public static final int closeButton = R.id.close_button;

  public static final int footerLayout = R.id.footer_layout;

  public static final int saveButton = R.id.save_button;

  public static final int moreButton = R.id.more_button;

  public static final int panelTitle = R.id.panel_title;

  public static final int panelSubtitle = R.id.panel_subtitle;

  public static final int helpButton = R.id.help_button;

  public static final int firstPanel = R.id.first_panel;

  public static final int thirdPanel = R.id.third_panel;

  public static final int fourthPanel = R.id.fourth_panel;

  public static final int progressBar = R.id.progress_bar;

  public static final int clearButton = R.id.clear_button;

  public static final int nameField = R.id.name_field;

  public static final int nameLayout = R.id.name_layout;

  public static final int urlLayout = R.id.url_layout;

  public static final int urlField = R.id.url_field;

  public static final int enabledSwitch = R.id.enabled_switch;

  public static final int headerLayout = R.id.header_layout;

  public static final int bodyLayout = R.id.body_layout;

  public static final int toolbar = R.id.toolbar;

  public static final int titleView = R.id.title_view;

  public static final int header = R.id.header;

  public static final int footer = R.id.footer;

  public static final int container = R.id.container;

  public static final int content = R.id.content;

  public static final int subtitleView = R.id.subtitle_view;

  public static final int countView = R.id.count_view;

  public static final int statusView = R.id.status_view;

  public static final int editText = R.id.edit_text;

  public static final int inputLayout = R.id.input_layout;

  public static final int switchView = R.id.switch_view;

  public static final int positive_button = R.id.positive_button;

  public static final int negative_button = R.id.negative_button;

  public static final int neutral_button = R.id.neutral_button;

  public static final int cancel_button = R.id.cancel_button;

  public static final int save_button = R.id.save_button;

  public static final int CONTAINER = R.id.container;
}
