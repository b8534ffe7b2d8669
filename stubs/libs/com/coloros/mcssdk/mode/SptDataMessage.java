// Stand-in for the OPPO push SDK's SptDataMessage: a pass-through data message.
package com.coloros.mcssdk.mode;

public class SptDataMessage {
}
