/*
 * Declares an activity whose Init does nothing and whose Layout returns 0 instead of a layout
 * resource.
 */
package com.obvalix.jiqu.Activity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class PushWebActivity extends BaseTestActivity{
    private SwipeBackActivityHelper mHelper;

    @Override
    protected void Init() {
    }

    @Override
    protected int Layout() {
        return 0;
    }
}
