// Stand-in for RxPicker's picked image (com.caimuhao.rxpicker.bean), not served here.
package com.caimuhao.rxpicker.bean;

public class ImageItem {
    private final int id;
    private final String path;
    private final String name;
    private final long addTime;

    public ImageItem(int id, String path, String name, long addTime) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.addTime = addTime;
    }

    public String getPath() {
        return path;
    }
}
