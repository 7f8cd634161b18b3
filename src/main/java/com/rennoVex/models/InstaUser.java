package com.rennoVex.models;

/**
 * A profile as Gson reads it from the "user" extra.
 */
public class InstaUser {

    String username;
    String profile_pic_id;
    String profile_pic_url;

    public String getUsername() {
        return username;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }
}
