// Reply of share (sign-in card).
package com.obvalix.jiqu.Bean;

public class SharesignBean extends H5shareBean {
}
