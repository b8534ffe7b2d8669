/*
 * Fragment that only shows its layout; Init does nothing.
 */
package com.obvalix.jiqu.Fragment;

import com.obvalix.jiqu.R;

public class Tab2Fragment extends BaseFrament {
    @Override
    void Init() {

    }

    @Override
    int Layout() {
        return R.layout.error_layout;
    }
}
