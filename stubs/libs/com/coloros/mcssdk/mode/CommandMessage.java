// Stand-in for the OPPO push SDK's CommandMessage: the answer to a command.
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
