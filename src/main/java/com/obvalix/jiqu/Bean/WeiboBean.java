// A ShareSDK platform db export (Weibo logins).
package com.obvalix.jiqu.Bean;

public class WeiboBean extends Wxbean {
}
