package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

/**
 * A TabLayout whose tab titles can be set from a list once it follows a ViewPager.
 */
public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Titles the tabs in order and selects the pager's current page.
     */
    public void setTabData(List<String> titles, ViewPager viewPager) {
        for (int i = 0; i < getTabCount() && i < titles.size(); i++) {
            getTabAt(i).setText(titles.get(i));
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }
}
