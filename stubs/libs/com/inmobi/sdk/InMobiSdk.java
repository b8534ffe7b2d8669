// Stand-in for the InMobi SDK's InMobiSdk: set-up calls; no ad service is reached.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public enum LogLevel {
        ERROR
    }

    public static void init(Context context, String accountId) {
    }

    public static void setLogLevel(LogLevel logLevel) {
    }
}
