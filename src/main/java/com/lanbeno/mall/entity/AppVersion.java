/*
 * Carries an app update description: display version, numeric version code, a config version code,
 * release notes, download link, a force flag and an md5 string.
 */
package com.lanbeno.mall.entity;

public class AppVersion {
  private String version;
  /**
   * versionCode is an int while configVersionCode is a String, so comparing the two needs a
   * conversion first.
   */
  private int versionCode;
  private String configVersionCode;
  private String remark;
  private String downloadUrl;
  private boolean force;
  private String md5;

  public String getMd5() {
    return md5;
  }

  public String getVersion() {
    return version;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public boolean isForce() {
    return force;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getRemark() {
    return remark;
  }

  public String getConfigVersionCode() {
    return configVersionCode;
  }
}
