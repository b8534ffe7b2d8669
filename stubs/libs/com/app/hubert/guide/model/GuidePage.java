// Stand-in for the NewbieGuide library's GuidePage: one guide screen, a layout drawn over the
// activity with holes at its highlighted views.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * CIRCLE is the only shape, so every highlight is a circle.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view));
        return this;
    }

    /**
     * round is the corner radius of rectangle shapes; a circle has none.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        return addHighLight(view, shape);
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
