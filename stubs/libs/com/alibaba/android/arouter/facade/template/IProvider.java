// Stand-in for ARouter: a service the router creates once and initializes with the app context.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    default void init(Context context) {
    }
}
