/*
 * Holds a login token response; the three annotated fields take their values from the snake_case
 * JSON keys access_token, token_type and unionid, while type, name and avatar are matched by their
 * own field names.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class AccessToken {
  private String type;
  private String name;
  private String avatar;
  @SerializedName("access_token")
  private String accessToken;
  @SerializedName("token_type")
  private String tokenType;
  @SerializedName("unionid")
  private String unionId;

  public String getAvatar() {
    return avatar;
  }

  public String getType() {
    return type;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getTokenType() {
    return tokenType;
  }

  public String getUnionId() {
    return unionId;
  }

  public String getName() {
    return name;
  }
}
