// Stand-in for Tiny's source holder (com.zxy.tiny.core), not served here: a path, file or bitmap to compress.
package com.zxy.tiny.core;

public class CompressEngine {
    final Object source;

    public CompressEngine(Object source) {
        this.source = source;
    }

    public BitmapCompressEngine asBitmap() {
        return new BitmapCompressEngine(source);
    }
}
