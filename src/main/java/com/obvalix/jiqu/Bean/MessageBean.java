// Reply of phone_verify: whether the user was already invited, as Refered tells it.
package com.obvalix.jiqu.Bean;

public class MessageBean extends ReferEdbean {
}
