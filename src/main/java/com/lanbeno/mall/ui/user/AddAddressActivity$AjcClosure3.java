/*
 * Holds the activity, the clicked view and the join point; when run, it passes them to
 * onClick_aroundBody2, which dispatches the click, and returns null.
 */
package com.lanbeno.mall.ui.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAddressActivity$AjcClosure3 extends AroundClosure {
    public AddAddressActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddAddressActivity.onClick_aroundBody2((AddAddressActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
