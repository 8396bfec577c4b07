package com.britevel.cre.frame.net;

import java.io.File;

/**
 * One file part of a multipart post: form name, file name and file.
 */
public class RequestFileParameter {

    private String name;

    private String filename;

    private File file;

    public RequestFileParameter(String name, String filename, File file) {
        this.name = name;
        this.filename = filename;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }

    public File getFile() {
        return file;
    }
}
