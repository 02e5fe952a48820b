// Stand-in for MuPDF's viewer MuPDFActivity: shows the opened file's name and page count (or the message it was sent); renders no pages and ignores the handler's messages.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFActivity extends Activity {
    public static boolean isSynced;
    public static Handler mMuPDFTaskHandler;

    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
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
        super.onDestroy();
    }

    private void show(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || uri.getPath() == null) {
            text.setText(String.valueOf(intent.getStringExtra("message")));
            return;
        }
        String shown = uri.getLastPathSegment();
        try {
            // Counts the page objects; a PDF that keeps them in compressed streams shows no count.
            Matcher pages = Pattern.compile("/Type\\s*/Page\\b").matcher(
                    new String(Files.readAllBytes(Paths.get(uri.getPath())), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (pages.find()) {
                count++;
            }
            if (count > 0) {
                shown += "\n" + count + " pages";
            }
        } catch (IOException e) {
            shown += "\n" + e.getMessage();
        }
        text.setText(shown);
    }
}
