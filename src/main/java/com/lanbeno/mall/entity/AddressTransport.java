/*
 * Describes the prompt shown before an address is fetched: a stop flag, a message, and for each of
 * a cancel and a confirm button a label plus an integer code.
 */
package com.lanbeno.mall.entity;

/**
 * Description: 获取地址之前的询问信息
 */
public class AddressTransport {
  private boolean isStopTransport;
  private String remark;
  private String cancelBtnText;
  private int cancelBtnCode;
  private String confirmBtnText;
  private int confirmBtnCode;

  /**
   * Stays false when no value was ever filled in.
   */
  public boolean isStopTransport() {
    return isStopTransport;
  }

  public String getRemark() {
    return remark;
  }

  public String getCancelBtnText() {
    return cancelBtnText;
  }

  public int getCancelBtnCode() {
    return cancelBtnCode;
  }

  public String getConfirmBtnText() {
    return confirmBtnText;
  }

  public int getConfirmBtnCode() {
    return confirmBtnCode;
  }
}
