/*
 * Checks that the PPT reader activity shows each slide of a PowerPoint file. It writes a two-slide
 * file with Apache POI, where each slide holds one filled rectangle, and starts the activity with
 * the file's path. It then compares the centre pixel of the shown bitmap on the first and second
 * pages.
 */
package com.ralvatix.one.reader.teacher.ppt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ralvatix.one.master.teacher.AppTest;
import com.ralvatix.one.master.teacher.R;

import org.apache.poi.hslf.model.AutoShape;
import org.apache.poi.hslf.model.ShapeTypes;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;

public class PPTReaderTest extends AppTest {

    @Test
    public void showsTheSlidesOfAPpt() throws Exception {
        SlideShow ppt = new SlideShow();
        for (java.awt.Color colour : new java.awt.Color[]{java.awt.Color.RED, java.awt.Color.BLUE}) {
            AutoShape box = new AutoShape(ShapeTypes.Rectangle);
            // The rectangle starts at the origin and is large, so a slide's centre falls inside it
            // and shows its fill colour.
            box.setAnchor(new Rectangle(0, 0, 720, 540));
            box.setFillColor(colour);
            ppt.createSlide().addShape(box);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "12-Lesson.ppt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ppt.write(out);
        }

        // The path travels in the "file" extra, and setup runs the activity through to resumed.
        PPTReaderActivity reader = Robolectric.buildActivity(PPTReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PPTReaderActivity.class).putExtra("file", file.getPath())).setup().get();
        ViewPager pager = reader.findViewById(R.id.pager);
        // One pager page is expected per slide.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Color.RED, centre(reader.getCurrentImageView().mBitmapDisplayed.getBitmap()));
        pager.setCurrentItem(1);
        // Idling the main looper lets the page change and its bitmap load finish before the
        // current image is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, centre(reader.getCurrentImageView().mBitmapDisplayed.getBitmap()));
    }

    /**
     * Integer halves of the size: a 720 by 540 bitmap is sampled at (360, 270).
     */
    static int centre(Bitmap slide) {
        return slide.getPixel(slide.getWidth() / 2, slide.getHeight() / 2);
    }
}
