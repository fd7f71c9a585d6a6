/*
 * Around-advice closure for IndexCardViewHolder.openPage: run unpacks the holder, tabId and join
 * point stored by openPage, calls openPageBody and returns null.
 */
package com.lanbeno.mall.ui.home.viewholder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenPageClosure extends AroundClosure {
    public OpenPageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        IndexCardViewHolder.openPageBody((IndexCardViewHolder) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
