// Stand-in for MuPDF's viewer MuPDFActivity: shows the opened file's name over its pages, drawn by Android's PdfRenderer as they scroll into a list (or the message it was sent); ignores the handler's messages.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class MuPDFActivity extends Activity {
    public static boolean isSynced;
    public static Handler mMuPDFTaskHandler;

    private TextView text;
    private ListView pages;
    private PdfRenderer pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(this);
        pages = new ListView(this);
        layout.addView(text);
        layout.addView(pages);
        setContentView(layout);
        mMuPDFTaskHandler = new Handler(Looper.getMainLooper());
        show(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show(intent);
    }

    @Override
    protected void onDestroy() {
        mMuPDFTaskHandler = null;
        if (pdf != null) {
            pdf.close();
        }
        super.onDestroy();
    }

    private void show(Intent intent) {
        pages.setAdapter(null);
        if (pdf != null) {
            pdf.close();
            pdf = null;
        }
        Uri uri = intent.getData();
        if (uri == null || uri.getPath() == null) {
            text.setText(String.valueOf(intent.getStringExtra("message")));
            return;
        }
        text.setText(uri.getLastPathSegment());
        try {
            // A file that needs a password makes PdfRenderer throw SecurityException, so this stub
            // shows only the error text, whereas MuPDF's viewer asks the user for the password.
            pdf = new PdfRenderer(ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | SecurityException e) {
            text.append("\n" + e.getMessage());
            return;
        }
        pages.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pdf.getPageCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MuPDFActivity.this);
                // Drawn as wide as the list (the renderer scales the page to the bitmap).
                try (PdfRenderer.Page page = pdf.openPage(position)) {
                    int width = parent.getWidth() > 0 ? parent.getWidth() : page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    image.setImageBitmap(bitmap);
                }
                return image;
            }
        });
    }
}
