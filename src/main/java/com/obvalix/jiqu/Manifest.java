/*
 * Constants giving the full names of four permissions, each built on the package name
 * com.obvalix.jiqu, for code that needs them as strings.
 */
package com.obvalix.jiqu;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.obvalix.jiqu.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.obvalix.jiqu.permission.JPUSH_MESSAGE";

    public static final String MESSAGE = "com.obvalix.jiqu.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.obvalix.jiqu.permission.MIPUSH_RECEIVE";
  }
}
