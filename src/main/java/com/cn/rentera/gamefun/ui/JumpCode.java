/*
 * Three distinct integer codes, 1 to 3, written in hex.
 */
package com.cn.rentera.gamefun.ui;

public class JumpCode {
    /** 刷新数据 */
    public static final int refresh = 0x03;

    /** 新增地址 */
    public static final int addAddress = 0x01;
    /** 选择地址 */
    public static final int selectAddress = 0x02;
}
