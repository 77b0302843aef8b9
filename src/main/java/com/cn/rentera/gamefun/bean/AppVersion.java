/*
 * Version record with url, version string, numeric type and remark, plus a force flag that
 * defaults to false.
 */
package com.cn.rentera.gamefun.bean;

public class AppVersion {
    public String createTime;
    public String name;
    public String url;
    public String version;
    public int type;
    public String remark;
    public boolean force;
    public int id;
}
