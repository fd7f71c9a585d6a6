/*
 * Holds the state array {activity, join point}; when the permission aspect proceeds, run passes
 * those two elements to LoginActivity.oneKeyPhoneLoginBody and returns null.
 */
package com.lanbeno.mall.ui.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$OneKeyPhoneLoginClosure extends AroundClosure {
    public LoginActivity$OneKeyPhoneLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginActivity.oneKeyPhoneLoginBody(((LoginActivity)state[0]), ((JoinPoint)state[1]));
        return null;
    }
}
