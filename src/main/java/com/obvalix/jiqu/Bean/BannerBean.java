// Only declared as a field by MainActivity.
package com.obvalix.jiqu.Bean;

public class BannerBean {
}
