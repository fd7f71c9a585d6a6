/*
 * Request for /user/update_user that sends name, gender, avatar and birthday, each set by its own
 * chainable setter.
 */
package com.lanbeno.mall.api;

import com.hjq.http.config.IRequestApi;

public class PostUpdateUser implements IRequestApi {
    private String name;

    /**
     * Primitive int, so an unset gender stays 0.
     */
    private int gender;

    private String avatar;

    /**
     * The birthday is a string passed as given; no format is enforced here.
     */
    private String birthday;

    public PostUpdateUser setName(String name) {
        this.name = name;
        return this;
    }

    public PostUpdateUser setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public PostUpdateUser setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public PostUpdateUser setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/update_user";
    }
}
