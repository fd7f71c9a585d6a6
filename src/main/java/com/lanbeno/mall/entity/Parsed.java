/*
 * Holds an action, an id and a query string, read-only; nothing in this class fills them.
 */
package com.lanbeno.mall.entity;

public class Parsed {
  private String action;
  private String id;
  private String query;

  public String getAction() {
    return action;
  }

  public String getId() {
    return id;
  }

  public String getQuery() {
    return query;
  }
}
