/*
 * Fragment that only supplies its layout; Init adds no setup.
 */
package com.obvalix.jiqu.Fragment;

import com.obvalix.jiqu.R;

public class Tab1Fragment extends BaseFrament {

    @Override
    void Init() {

    }

    @Override
    int Layout() {
        return R.layout.invitration_main_layout;
    }

}
