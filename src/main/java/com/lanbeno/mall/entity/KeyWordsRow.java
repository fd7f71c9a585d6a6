/*
 * Mutable holder for a keyword: the plain text, an int start index and a styled SpannableString.
 * Each is set on its own, and nothing here keeps start in step with the text.
 */
package com.lanbeno.mall.entity;

import android.text.SpannableString;

public class KeyWordsRow {
  private String text;
  private int start;
  private SpannableString showString;

  public void setStart(int start) {
    this.start = start;
  }

  public void setShowString(SpannableString showString) {
    this.showString = showString;
  }

  public void setText(String text) {
    this.text = text;
  }

  public int getStart() {
    return start;
  }

  public SpannableString getShowString() {
    return showString;
  }

  public String getText() {
    return text;
  }
}
