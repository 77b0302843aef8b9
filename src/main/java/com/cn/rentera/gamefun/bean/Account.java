package com.cn.rentera.gamefun.bean;

import com.cn.ql.frame.utils.StringUtils;

/**
 * The logged-in account, as login, register and bind answer it. It is saved as JSON and restored at
 * start; getInstance never returns null, so an empty Account stands for a guest.
 */
public class Account {
    private static Account instance;

    public String token;
    public String mobile;
    public String email;
    public String headImage;
    public boolean bindStatus;
    public UserInfo userInfo;

    public static Account getInstance() {
        if (instance == null) {
            instance = new Account();
        }
        return instance;
    }

    public static void setInstance(Account account) {
        instance = account;
    }

    public boolean isLogin() {
        return !StringUtils.isEmpty(token);
    }
}
