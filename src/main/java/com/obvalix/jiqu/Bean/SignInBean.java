// Reply of sign_in.
package com.obvalix.jiqu.Bean;

public class SignInBean extends GetCoinBean {
}
