/*
 * Exposes the user agent actions array resource id as a constant.
 */
package app.resid;

public final class ArrayRes {

  public static final int userAgentActions = R.array.user_agent_actions;
}
