// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Sends nothing: every payment answers
// "cancelled by the user" (resultStatus 6001), so orders stay unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Result map with resultStatus "6001" (cancelled), empty result and the memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
