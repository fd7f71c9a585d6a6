/*
 * Wraps the adapter, product and join point captured in the state array so the aspect's proceed
 * call can run onItemClickBody. run ignores its args and always returns null.
 */
package com.lanbeno.mall.ui.home.adapter;

import com.lanbeno.mall.entity.ProductItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MinePageAdapter$ItemClickClosure extends AroundClosure {
    public MinePageAdapter$ItemClickClosure(Object[] args) {
        super(args);

    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MinePageAdapter.onItemClickBody((MinePageAdapter) state[0], (ProductItem) state[1], (JoinPoint) state[2]);
        return null;
    }
}
