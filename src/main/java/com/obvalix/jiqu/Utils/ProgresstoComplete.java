/*
 * Declares one no-argument Update callback for implementers to run.
 */
package com.obvalix.jiqu.Utils;

public interface ProgresstoComplete {
    void Update();
}
