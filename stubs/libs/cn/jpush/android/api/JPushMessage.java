// Stand-in for JPush: the result of an alias or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;
    private String alias;
    private String mobileNumber;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
