/*
 * Supplies ViewPager pages from two parallel string arrays: getCount is the heading count,
 * instantiateItem inflates one slide straight into the pager container and returns its root as the
 * page key, and destroyItem removes that same view.
 */
package com.ralvatix.one.master.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvatix.one.master.teacher.databinding.SlideLayoutBinding;

/**
 * The two onboarding slides, each a slide_layout with a heading and a description.
 */
public class SliderAdapter extends PagerAdapter {

    /**
     * HEADINGS and DESCRIPTIONS are read with the same index, so they must keep equal length; only
     * HEADINGS sets the page count.
     */
    private static final String[] HEADINGS = {"Start your class", "Teach with every tool"};
    private static final String[] DESCRIPTIONS = {
            "Create a session, invite your students with its session code and start it when the class begins.",
            "Share books and files, draw on the whiteboard, run polls, quizzes and exams, and see your students' answers at once."};

    private final Context context;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return HEADINGS.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the slide's root view itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Attaching to the container here is what PagerAdapter expects of instantiateItem; the
        // returned root is both the page and its key.
        SlideLayoutBinding slide = SlideLayoutBinding.inflate(LayoutInflater.from(context), container, true);
        slide.slideHeading.setText(HEADINGS[position]);
        slide.slideDesc.setText(DESCRIPTIONS[position]);
        return slide.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is cast back to the View that instantiateItem added.
        container.removeView((View) object);
    }
}
