/*
 * Update-check reply whose fields are all strings, the status flag included, so checks compare
 * text such as "1".
 */
package com.seltemex.gamesdk.model.bean;

/**
 * Api/checkUpdata 的返回：updataStatus 为 "1" 时强制更新
 */
public class UpdataResponse extends ResultWrapper {
    private String updataStatus;
    private String releaseVersionReadme;
    private String releaseUrl;
    /**
     * When empty, a download checked against it skips verification, as ApkDownloadTask does with
     * an empty md5.
     */
    private String releaseMd5;

    public String getUpdataStatus() {
        return updataStatus;
    }

    public String getReleaseVersionReadme() {
        return releaseVersionReadme;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public String getReleaseMd5() {
        return releaseMd5;
    }
}
