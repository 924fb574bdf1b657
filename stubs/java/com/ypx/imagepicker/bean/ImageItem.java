// Replacement for YImagePicker (not served): one picked image: the local copy (path), where it
// came from (uri), its type and pixel size.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public String path;
    public String mimeType;
    public int width;
    public int height;
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
