/*
 * Shows onboarding slides from SliderAdapter in a ViewPager with Next and Back buttons. The page
 * listener stores the selected index in mCurrentPage and relabels the buttons. Both click handlers
 * move one page from that stored index, and Next closes the activity once the pager's child count
 * equals the current position plus one.
 */
package com.ralvatix.one.master.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralvatix.one.master.teacher.R;

public class OnBoardingActivity extends AppCompatActivity {

    private ViewPager mSlideViewPager;
    private LinearLayout mDotLayout;

    private SliderAdapter sliderAdapter;

    private Button mNextbtn;
    private Button mBackBtn;

    /**
     * Index of the selected page; only onPageSelected writes it, and it starts at 0, the first
     * slide.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_new);

        mSlideViewPager = (ViewPager) findViewById(R.id.slideViewPager);

        mNextbtn= (Button) findViewById(R.id.btn_next);
        mBackBtn =(Button) findViewById(R.id.btn_skp);

        sliderAdapter=new SliderAdapter(this);
        mSlideViewPager.setAdapter(sliderAdapter);

        mSlideViewPager.setOnPageChangeListener(viewListener);

        mNextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares the pager's child view count with the 1-based position; e.g. at item 1
                // with two children, 2 == 1 + 1, so Next finishes instead of paging.
                if (mSlideViewPager.getChildCount() == mSlideViewPager.getCurrentItem() + 1){
                    finish();
                }
                else{
                    mSlideViewPager.setCurrentItem(mCurrentPage+1);
                }
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Steps back one page from the stored index; on page 0 this button is hidden and
                // disabled.
                mSlideViewPager.setCurrentItem(mCurrentPage-1);
            }
        });

    }

    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {


            mCurrentPage = i;


                // Page 0 hides and disables Back, page 1 labels Next as "Finish", and every later
                // page shows "Next" with Back visible.
                if (i == 0) {
                    mNextbtn.setEnabled(true);
                    mBackBtn.setEnabled(false);
                    mBackBtn.setVisibility(View.INVISIBLE);

                    mNextbtn.setText("Next");
                    mBackBtn.setText("");
                } else if (i == 1) {
                    mNextbtn.setEnabled(true);
                    mBackBtn.setEnabled(true);
                    mBackBtn.setVisibility(View.VISIBLE);
                    mNextbtn.setText("Finish");
                    mBackBtn.setText("Back");

                } else {
                    mNextbtn.setEnabled(true);
                    mBackBtn.setEnabled(true);
                    mBackBtn.setVisibility(View.VISIBLE);
                    mNextbtn.setText("Next");
                    mBackBtn.setText("Back");

                }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
