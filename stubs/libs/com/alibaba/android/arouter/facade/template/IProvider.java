// Stand-in for ARouter: a service the router creates once.
package com.alibaba.android.arouter.facade.template;

public interface IProvider {
}
