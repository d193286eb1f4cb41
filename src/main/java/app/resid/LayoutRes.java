/*
 * Maps constant names to layout resource ids from the R class of package app.resid, which resolves
 * here without an import. Several names differ from their layout's file name. Look up the target
 * layout before relying on a name.
 */
package app.resid;

public final class LayoutRes {

  public static final int itemLayout = R.layout.fragment_soft_button_action_item;

  public static final int recyclerViewLayout = R.layout.fragment_soft_button_action_detail;

  /**
   * searchField and search_field are separate constants that point at different layouts. The
   * casing alone decides which layout a caller gets.
   */
  public static final int searchField = R.layout.fragment_debug_file_edit;

  public static final int search_field = R.layout.scroll_edittext;

  public static final int textViewItem = R.layout.fragment_debug_file_item;

  /**
   * Three tab switcher layouts: the plain one, plus its normal and side variants.
   */
  public static final int tab_switcher = R.layout.tab_switcher;

  public static final int tab_switcher_normal = R.layout.tab_switcher_normal;

  public static final int tab_switcher_side = R.layout.tab_switcher_side;


  public static final int listActivity = R.layout.item_list_activity;

  public static final int listItem = R.layout.item_list_row;

  public static final int appListItem = R.layout.app_list_item;

  public static final int userAgentItem = R.layout.user_agent_item;

  public static final int userAgentEdit = R.layout.user_agent_edit;

  public static final int buttons_recycler = R.layout.buttons_recycler;

  public static final int form = R.layout.form;

  public static final int panel = R.layout.panel;

  public static final int panels = R.layout.panels;

  public static final int progress = R.layout.progress;

  public static final int settingsForm = R.layout.settings_form;

  public static final int simple_linear = R.layout.simple_linear;

  public static final int toolbar = R.layout.toolbar;

  public static final int toolbarContent = R.layout.toolbar_content;

  public static final int toolbar_stats = R.layout.toolbar_stats;

  public static final int CONTAINER_ACTIVITY = R.layout.container_activity;
}
