package com.lanbeno.base.aop;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Around advice for {@link SingleClick}, called directly by the woven methods.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    private long mLastTime;
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The closure runs unless the same method was called with the same arguments within the
     * annotation's interval.
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        String tag = joinPoint.getSignature().toLongString() + Arrays.toString(joinPoint.getArgs());
        long now = SystemClock.elapsedRealtime();
        if (now - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Timber.i("SingleClick: %s", tag);
            return;
        }
        mLastTime = now;
        mLastTag = tag;
        joinPoint.proceed();
    }
}
