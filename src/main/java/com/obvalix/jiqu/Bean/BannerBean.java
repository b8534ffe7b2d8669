// Stand-in for the missing Bean.BannerBean: only declared as a field by MainActivity.
package com.obvalix.jiqu.Bean;

public class BannerBean {
}
