// The cached video channel tabs.
package com.obvalix.jiqu.Bean;

public class TabVideoBean extends ChannelBean {
}
