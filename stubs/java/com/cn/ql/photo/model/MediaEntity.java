/* Stand-in for the app's photo library (com.cn.ql.photo), which no registry serves. */
package com.cn.ql.photo.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {

    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
