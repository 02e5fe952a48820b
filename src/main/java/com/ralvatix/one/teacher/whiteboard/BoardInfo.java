package com.ralvatix.one.teacher.whiteboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class BoardInfo {
    private String boardName;
    private String imagePath;
    private Bitmap mBitmap;

    public BoardInfo(Bitmap mBitmap, String boardName,String imagePath) {
        this.mBitmap = mBitmap;
        this.boardName = boardName;
        this.imagePath = imagePath;
    }

    public BoardInfo(String boardName,String imagePath){
        this.boardName = boardName;
        this.imagePath = imagePath;
        // The bitmap is built from imagePath only here and may be null. Later setImagePath calls
        // do not rebuild it.
        mBitmap = creatBitmap();
    }

    /**
     * Always yields a fixed 300x200 bitmap. If the file cannot be decoded, decodeFile gives null,
     * getWidth throws inside the try, and this returns null.
     */
    private Bitmap creatBitmap(){
        //Here we get the base bitmap from file
        Bitmap baseimage = BitmapFactory.decodeFile(imagePath);
        int bitmap_width = 300;int bitmap_height = 200;

        //create an empty bitmap and fill it with a white background
        Bitmap new_bitmap = Bitmap.createBitmap(bitmap_width , bitmap_height, Bitmap.Config.ARGB_8888);
        int black_background = Color.WHITE;
        Paint mp = new Paint();
        mp.setColor(black_background);
        Canvas now = new Canvas(new_bitmap);
        //Draws a RECT About our given values.
        now.drawRect(new Rect(0,0,bitmap_width,bitmap_height), mp);
        //now draw a new one over it.
        try {
            // The whole source is stretched to 300x200 without keeping its aspect ratio, so an
            // 800x800 image is squashed to 300x200.
            now.drawBitmap(
                    baseimage, // The actual bitmap we want to draw
                    new Rect(
                            0, 0,
                            baseimage.getWidth(),
                            baseimage.getHeight()
                    ), // a rect object that represents all dimensions and locations of previous bitmap
                    new Rect(0, 0,
                            bitmap_width,
                            bitmap_height
                    ), // new rect dimensions we want to draw
                    null // no paint is used for this drawing
            );
            return new_bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
