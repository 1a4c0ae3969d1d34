/*
 * Copies resultStatus and result out of a raw string map. A null map leaves both fields null
 * instead of throwing, and a missing key also gives null.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Map;

/**
 * 支付宝支付结果，由payV2返回的Map生成
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
