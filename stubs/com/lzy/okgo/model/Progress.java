// Stand-in for OkGo 3.x (com.lzy.net:okgo): transfer progress.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int REFRESH_TIME = 300;

    public float fraction;
    public long totalSize;
    public long currentSize;
}
