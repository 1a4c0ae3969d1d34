/*
 * Hot-update reply that adds patch fields to the shared state and errcMsg. It has getters only, so
 * the values arrive with the response.
 */
package com.seltemex.gamesdk.model.bean;

/**
 * Api/hotUpdata 的返回：updataState 见 TMResponseConstants.STATUS_FIX_*，mandatoryUpdate 为 1 时强制
 */
public class HotUpdataResponse extends ResultWrapper {
    private String updataState;
    private String superver;
    private String sdkver;
    private String downloadUrl;
    private String md5;
    /**
     * An int, unlike the string flags, so a reply that never sets it reads as 0, which is not
     * forced.
     */
    private int mandatoryUpdate;

    public String getUpdataState() {
        return updataState;
    }

    public String getSuperver() {
        return superver;
    }

    public String getSdkver() {
        return sdkver;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public int getMandatoryUpdate() {
        return mandatoryUpdate;
    }
}
