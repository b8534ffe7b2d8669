package com.obvalix.jiqu.Utils;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

/**
 * The application. Keeps the context that the static helpers read; it is set in onCreate, before
 * PublisUtils is first touched.
 */
public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Context getContextObject() {
        return application.getApplicationContext();
    }

    public static Looper getLoppesr() {
        return application.getMainLooper();
    }

    public static Context get() {
        return application;
    }
}
