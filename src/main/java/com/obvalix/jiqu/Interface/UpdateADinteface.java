/*
 * Single callback that receives an untyped Object, which implementers must cast themselves.
 */
package com.obvalix.jiqu.Interface;

public interface UpdateADinteface {
    public void upDate(Object data);
}
