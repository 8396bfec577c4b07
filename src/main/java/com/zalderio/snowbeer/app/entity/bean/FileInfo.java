/*
 * A local file waiting for the offline upload, identified by id and type and pointing at a file
 * path.
 */
package com.zalderio.snowbeer.app.entity.bean;

/**
 * A local file waiting for the offline upload, by type.
 */
public class FileInfo {

    /**
     * A boxed Long, so it is null after the no-argument constructor until setId or the full
     * constructor sets it.
     */
    private Long id;
    private String type;
    /**
     * The path is public as well as having a getter and setter, so code can assign it directly
     * without going through setFilePath.
     */
    public String filePath;

    public FileInfo() {
    }

    public FileInfo(Long id, String type, String filePath) {
        this.id = id;
        this.type = type;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
