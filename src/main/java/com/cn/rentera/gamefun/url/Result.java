package com.cn.rentera.gamefun.url;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.cn.ql.frame.utils.StringUtils;

/**
 * Shared request size and the labels and addresses built from server values.
 */
public class Result {
    /** 每页条数 */
    public static int pageSize = 10;

    /** A path relative to the image host gets the host in front; a full address stays. */
    public static String getImage(String path) {
        if (StringUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return HttpTool.Companion.getBaseUrl_Image() + path;
    }

    public static String getVideoUrl(String path) {
        return getImage(path);
    }

    /** 10000 and more read as "1.2w". */
    public static String getNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(java.util.Locale.US, "%.1fw", num / 10000f);
    }

    public static String getFrequency(int frequency) {
        return "第" + frequency + "期";
    }

    public static String getGrade(int grade) {
        switch (grade) {
            case 0:
                return "初级场";
            case 1:
                return "中级场";
            case 2:
                return "高级场";
            default:
                return "免费场";
        }
    }

    /** Until the contest has ended the paper waits; then status 1 is a correct paper. */
    public static String getStatus(int status, int matchStatus) {
        if (matchStatus != 2) {
            return "待开奖";
        }
        return status == 1 ? "答题正确" : "答题错误";
    }
}
