// One day of the sign-in strip (client side only).
package com.obvalix.jiqu.Bean;

public class SignDayBean {
    public String whatDay;
    public boolean isSigned;
    public String coin;

    public SignDayBean(String whatDay, boolean isSigned, String coin) {
        this.whatDay = whatDay;
        this.isSigned = isSigned;
        this.coin = coin;
    }
}
