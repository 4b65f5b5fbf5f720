package com.dalvito.youtamall.mvp.model.entity.pay;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back from a payment (keys resultStatus, result, memo;
 * memo is not read).
 */
public class ZfbResultBean {

    private String resultStatus;
    private String result;

    /**
     * @param removeBrackets strip the braces that may wrap each value
     */
    public ZfbResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = value(rawResult.get("resultStatus"), removeBrackets);
        result = value(rawResult.get("result"), removeBrackets);
    }

    private static String value(String value, boolean removeBrackets) {
        if (removeBrackets && value != null && value.startsWith("{") && value.endsWith("}")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
