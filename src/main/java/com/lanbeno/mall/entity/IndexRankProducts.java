/*
 * Four product lists for rank periods named day, week, month and six months, each read through its
 * own getter; a list that was never filled in stays null.
 */
package com.lanbeno.mall.entity;

import java.util.ArrayList;

public class IndexRankProducts {
  private ArrayList<ProductItem> productsDay;
  private ArrayList<ProductItem> productsWeek;
  private ArrayList<ProductItem> productsMonth;
  private ArrayList<ProductItem> products6Month;

  public ArrayList<ProductItem> getProductsDay() {
    return productsDay;
  }

  public ArrayList<ProductItem> getProductsWeek() {
    return productsWeek;
  }

  public ArrayList<ProductItem> getProductsMonth() {
    return productsMonth;
  }

  public ArrayList<ProductItem> getProducts6Month() {
    return products6Month;
  }
}
