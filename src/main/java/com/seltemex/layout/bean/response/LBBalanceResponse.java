/*
 * Carries a coin count, a user name and a coin state string on top of the status fields inherited
 * from ResultWrapper.
 */
package com.seltemex.layout.bean.response;

import com.ylwl.fixpatch.AntilazyLoad;

public class LBBalanceResponse extends ResultWrapper {

    /**
     * coin is an int, so before setCoin runs it reads 0, which cannot be told apart from a value
     * of 0 that was set.
     */
    private int coin;
    private String userName;
    private String coinstate;

    public LBBalanceResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public int getCoin() {
        return coin;
    }

    public String getCoinstate() {
        return coinstate;
    }

    public String getUserName() {
        return userName;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCoinstate(String coinstate) {
        this.coinstate = coinstate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
