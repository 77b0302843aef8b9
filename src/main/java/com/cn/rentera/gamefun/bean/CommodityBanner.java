/*
 * Links a file URL to id and ids, with fileType and genre stored as numeric codes.
 */
package com.cn.rentera.gamefun.bean;

public class CommodityBanner {
    public int fileType; // int 文件类型 0、视频，1、图片',
    public int id;
    public String fileUrl;
    public int genre;    //  商品类型，0、主图，1、详情,
    public int ids;

}
