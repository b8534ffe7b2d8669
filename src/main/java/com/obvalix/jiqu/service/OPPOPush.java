/*
 * Receives app, data and command messages from the vendor push SDK; each of the three overrides
 * passes its message unchanged to PushService, so all handling is the base class's.
 */
package com.obvalix.jiqu.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class OPPOPush extends PushService
{
    @Override
    public void processMessage(Context context, AppMessage appMessage)
    {
        super.processMessage(context, appMessage);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage)
    {
        super.processMessage(context, commandMessage);
    }
}
