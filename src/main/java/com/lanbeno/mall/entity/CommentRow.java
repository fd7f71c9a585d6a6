/*
 * Pairs an item type with either a CommentItem or a CommentGoods, depending on which constructor
 * built it; the other field stays null, so callers must use the getter that matches the type.
 */
package com.lanbeno.mall.entity;

import com.lanbeno.mall.kotlin.dataclass.CommentGoods;
import com.lanbeno.mall.kotlin.dataclass.CommentItem;

public class CommentRow {
  private final int itemType;
  private CommentGoods commentGoods;
  private CommentItem commentItem;

  public CommentRow(int itemType, CommentItem commentItem) {
    this.itemType = itemType;
    this.commentItem = commentItem;
  }

  public CommentRow(int itemType, CommentGoods commentGoods) {
    this.itemType = itemType;
    this.commentGoods = commentGoods;
  }


  public int getItemType() {
    return itemType;
  }

  public CommentGoods getCommentGoods() {
    return commentGoods;
  }

  public CommentItem getCommentItem() {
    return commentItem;
  }
}
