/*
 * Base dialog that inflates the layout id from Layout() into mView and then calls Init(), so a
 * subclass's Init can find its views in mView.
 */
package com.obvalix.jiqu.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public   abstract  class ViewBaseDialog extends BaseDialog {

    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(Layout(),container,false);
        Init();
        return mView;

    }


    abstract void  Init();
    abstract int  Layout();
}
