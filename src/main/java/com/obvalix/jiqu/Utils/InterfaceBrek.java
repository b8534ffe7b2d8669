package com.obvalix.jiqu.Utils;

/**
 * Callback of the Networks request helpers: Resp gets the reply body on success, Error is called
 * on failure.
 */
public interface InterfaceBrek {
    void Resp(String json);

    void Error();
}
