/*
 * Subclass of the Umeng Meizu push receiver that adds no behaviour of its own.
 */
package com.obvalix.jiqu.Reciver;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuTestReceiver extends UmengMeizuPushReceiver {
}
