// Stand-in for Alipay: no Alipay app or service is reachable here, so a payment comes back unpaid unless a test sets the status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_SUCCESS = "9000";
    public static final String RESULT_CANCELED = "6001";
    private static String sResultStatus = RESULT_CANCELED;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the status that following payments answer. */
    public static void setResultStatus(String resultStatus) {
        sResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", RESULT_SUCCESS.equals(sResultStatus) ? "" : "支付未完成");
        return result;
    }
}
