/*
 * Kept at run time so the advice can read value(), the permission strings passed to
 * checkSelfPermission and to the request.
 */
package com.lanbeno.base.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法执行前申请的运行时权限
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permissions {

    String[] value();
}
