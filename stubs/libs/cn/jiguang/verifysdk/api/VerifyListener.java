// Stand-in for JVerification: result of one-tap login; on success content is the login token.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
