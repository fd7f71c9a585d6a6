// Stand-in for ARouter: kinds of route target.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY
}
