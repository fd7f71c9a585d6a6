/*
 * Generic multi-type row for a selection dialog that carries a payload of any type T with an id
 * and a received flag. itemType and data are final, and received is the only field with a setter,
 * so it is the one value that changes after construction.
 */
package com.lanbeno.mall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectDialogEntity<T> implements MultiItemEntity {
  private final int itemType;
  private boolean received;
  private String id;
  private final T data;

  public SelectDialogEntity(int itemType, boolean received, T data, String id) {
    this.itemType = itemType;
    this.received = received;
    this.data = data;
    this.id = id;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public boolean isReceived() {
    return received;
  }

  public void setReceived(boolean received) {
    this.received = received;
  }

  public T getData() {
    return data;
  }

  public String getId() {
    return id;
  }
}
