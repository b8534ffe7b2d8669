/*
 * Abstract callback pair: Resp receives response data as a string, and Error receives an error
 * string.
 */
package com.obvalix.jiqu.Interface;

public abstract class H5interFaceBeak {
    public abstract void Resp(String data);

    public abstract void Error(String error);
}
