package com.cn.rentera.gamefun.bean.base;

/**
 * The envelope of every answer: ok is the success flag, code 2 means the session is gone.
 */
public class BaseBean {
    public int code;
    public String msg;
    public boolean ok;
}
