// Stand-in for MuPDF's MuPDFThumb: renders no pages, so there is never a thumbnail and callers show their placeholder.
package com.artifex.mupdfdemo;

import android.content.Context;

import java.io.File;

public class MuPDFThumb {

    public MuPDFThumb(Context context, String path) {
    }

    public File thumbOfFirstPage(int width, int height, int id) {
        return null;
    }
}
