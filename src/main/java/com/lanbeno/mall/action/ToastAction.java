/*
 * Mixin that forwards text, a resource id or any object to ToastUtils.show.
 */
package com.lanbeno.mall.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(int id) {
        ToastUtils.show(id);
    }

    default void toast(Object o) {
        ToastUtils.show(o);
    }

}
