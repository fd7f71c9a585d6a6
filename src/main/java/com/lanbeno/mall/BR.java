/*
 * Integer ids that data binding uses to name bindable variables and properties in layouts. Ids are
 * assigned in alphabetical order of the names, starting at 1.
 */
package com.lanbeno.mall;

public class BR {
  /**
   * Id 0 means "all properties", for example in notifyPropertyChanged(BR._all).
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int adapterList = 3;

  public static final int address = 4;

  public static final int bind = 5;

  public static final int canDelAddress = 6;

  public static final int city = 7;

  public static final int collected = 8;

  public static final int colorBase = 9;

  public static final int count = 10;

  public static final int data = 11;

  public static final int dataBindCount = 12;

  public static final int detail = 13;

  public static final int detailBind = 14;

  public static final int formData = 15;

  public static final int fragment = 16;

  public static final int group = 17;

  public static final int id = 18;

  public static final int isDefault = 19;

  public static final int item = 20;

  public static final int name = 21;

  public static final int onSortAction = 22;

  public static final int pageClick = 23;

  public static final int phone = 24;

  public static final int productTags = 25;

  public static final int province = 26;

  public static final int row = 27;

  public static final int shopBind = 28;

  public static final int showSubAndAddRow = 29;

  public static final int skuName = 30;

  public static final int sort = 31;

  public static final int sortType = 32;

  public static final int specsBase = 33;

  public static final int street = 34;

  public static final int title = 35;

  public static final int translationY = 36;

  public static final int userMine = 37;

  /**
   * Highest id in the table.
   */
  public static final int vm = 38;
}
