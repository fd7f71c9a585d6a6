// Stand-in for ARouter: generated injector that copies intent extras into a target's fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
