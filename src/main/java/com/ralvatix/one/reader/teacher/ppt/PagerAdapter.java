package com.ralvatix.one.reader.teacher.ppt;

/**
 * Adapter type of the slide reader's ViewPager: one ImageViewTouch per slide.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
