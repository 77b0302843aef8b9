/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.cn.rentera.gamefun.bean;

public class Bean {
}
