/*
 * Declares a single no-argument Update callback with no return value.
 */
package com.obvalix.jiqu.Interface;

public interface OnErrrorOnclike {
    void Update();
}
