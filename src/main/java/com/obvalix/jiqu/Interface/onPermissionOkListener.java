/*
 * Single no-argument callback named onPermissionOk, with no return value.
 */
package com.obvalix.jiqu.Interface;

public interface onPermissionOkListener {
    void onPermissionOk();
}
