/*
 * Names two preference XML resource ids: share activity and speed dial.
 */
package app.resid;

public final class XmlRes {

  public static final int SHARE_ACTIVITY = R.xml.pref_share_activity;

  public static final int SPEED_DIAL = R.xml.pref_speeddial;

}
