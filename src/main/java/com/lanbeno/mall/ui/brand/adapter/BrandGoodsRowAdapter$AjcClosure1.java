/*
 * Holds the state array of adapter, product item and join point; run unpacks it to call
 * BrandGoodsRowAdapter.onItemClickBody and returns null because that body is void.
 */
package com.lanbeno.mall.ui.brand.adapter;

import com.lanbeno.mall.entity.ProductItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandGoodsRowAdapter$AjcClosure1 extends AroundClosure {
  public BrandGoodsRowAdapter$AjcClosure1(Object[] args) {
      super(args);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BrandGoodsRowAdapter.onItemClickBody((BrandGoodsRowAdapter) state[0], (ProductItem) state[1], (JoinPoint) state[2]);
      return null;
   }
}
