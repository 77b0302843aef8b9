/*
 * Pulls the resultStatus, result and memo entries out of the SDK's answer map.
 */
package com.cn.rentera.gamefun.alipay;

import java.util.Map;

/**
 * What the Alipay SDK answers a payment with: resultStatus 9000 paid, 6001 cancelled, 4000 failed.
 */
public class PayResult {
    /**
     * All three fields default to "", so a null map or a missing key reads as empty rather than
     * null.
     */
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Any other keys in the map are ignored.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints, for example, resultStatus={9000};memo={};result={...}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
