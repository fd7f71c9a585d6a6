/*
 * Holds the activity and the join point for the location-permission call; when run, it passes them
 * to hasLocationPermission_aroundBody0, which starts location, and returns null.
 */
package com.lanbeno.mall.ui.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAddressActivity$AjcClosure1 extends AroundClosure {
    public AddAddressActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddAddressActivity.hasLocationPermission_aroundBody0((AddAddressActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
