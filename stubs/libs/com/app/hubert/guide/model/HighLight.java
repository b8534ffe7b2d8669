// Stand-in for the NewbieGuide library's HighLight: a view the guide leaves uncovered, in a circle.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    private final View view;

    public HighLight(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
