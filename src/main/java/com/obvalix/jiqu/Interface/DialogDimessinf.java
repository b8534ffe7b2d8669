package com.obvalix.jiqu.Interface;

/**
 * Declares a single no-argument Update callback with no return value.
 */
public interface DialogDimessinf {
    public void Update();
}
