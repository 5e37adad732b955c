package com.telririx.doclib.bean;

/**
 * The stored user, read by Gson from JSON such as {"user_avatar":{"imgUrl":"…"}}.
 */
public class UserBean {
    private UserAvatar user_avatar;

    public UserAvatar getUser_avatar() {
        return user_avatar;
    }

    public static class UserAvatar {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
