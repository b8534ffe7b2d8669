// Stand-in for the XMarqueeView library's XMarqueeViewAdapter: makes and fills one view per item.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    /**
     * container is the page that holds view.
     */
    public abstract void onBindView(View container, View view, int position);
}
