/*
 * Supplies the pages of a ViewPager; each page is a single ImageView from custom_layout showing
 * one drawable. The images table has six rows of nine drawables: the constructor fixes which row
 * is shown, and the page position picks the column. Rows 0 to 2 and rows 3 to 5 repeat the same
 * images for each language suffix and differ only in the sixth entry, an _m or _w variant. Pages
 * are created on demand, and the inflated view itself is the key object the pager tracks.
 */
package com.elvemex.wongtaisin2014;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Every row has nine entries, so any valid row index gives pages 0 to 8. For example, row 4 at
     * position 5 resolves to bg_score_board_05a_1_w.
     */
    private Integer[][] images = {
            { R.drawable.bg_score_board_02b_0,
                    R.drawable.bg_score_board_02a_0,
                    R.drawable.bg_score_board_03a_0,
                    R.drawable.bg_score_board_04a_0,
                    R.drawable.bg_score_board_05a_0,
                    R.drawable.bg_score_board_05a_0_m,
                    R.drawable.bg_score_board_06a_0,
                    R.drawable.bg_score_board_07a_0,
                    R.drawable.bg_score_board_08a_0
            },

            { R.drawable.bg_score_board_02b_1,
                    R.drawable.bg_score_board_02a_1,
                    R.drawable.bg_score_board_03a_1,
                    R.drawable.bg_score_board_04a_1,
                    R.drawable.bg_score_board_05a_1,
                    R.drawable.bg_score_board_05a_1_m,
                    R.drawable.bg_score_board_06a_1,
                    R.drawable.bg_score_board_07a_1,
                    R.drawable.bg_score_board_08a_1
            },

            { R.drawable.bg_score_board_02b_2,
                    R.drawable.bg_score_board_02a_2,
                    R.drawable.bg_score_board_03a_2,
                    R.drawable.bg_score_board_04a_2,
                    R.drawable.bg_score_board_05a_2,
                    R.drawable.bg_score_board_05a_2_m,
                    R.drawable.bg_score_board_06a_2,
                    R.drawable.bg_score_board_07a_2,
                    R.drawable.bg_score_board_08a_2
            },

            { R.drawable.bg_score_board_02b_0,
                    R.drawable.bg_score_board_02a_0,
                    R.drawable.bg_score_board_03a_0,
                    R.drawable.bg_score_board_04a_0,
                    R.drawable.bg_score_board_05a_0,
                    R.drawable.bg_score_board_05a_0_w,
                    R.drawable.bg_score_board_06a_0,
                    R.drawable.bg_score_board_07a_0,
                    R.drawable.bg_score_board_08a_0
            },

            { R.drawable.bg_score_board_02b_1,
                    R.drawable.bg_score_board_02a_1,
                    R.drawable.bg_score_board_03a_1,
                    R.drawable.bg_score_board_04a_1,
                    R.drawable.bg_score_board_05a_1,
                    R.drawable.bg_score_board_05a_1_w,
                    R.drawable.bg_score_board_06a_1,
                    R.drawable.bg_score_board_07a_1,
                    R.drawable.bg_score_board_08a_1
            },

            { R.drawable.bg_score_board_02b_2,
                    R.drawable.bg_score_board_02a_2,
                    R.drawable.bg_score_board_03a_2,
                    R.drawable.bg_score_board_04a_2,
                    R.drawable.bg_score_board_05a_2,
                    R.drawable.bg_score_board_05a_2_w,
                    R.drawable.bg_score_board_06a_2,
                    R.drawable.bg_score_board_07a_2,
                    R.drawable.bg_score_board_08a_2
            },

    };

    /**
     * Row of images to show, valid from 0 to 5; set once in the constructor.
     */
    private int which_image;
    private Context context;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context, int which_image) {
        this.which_image = which_image;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts the row at detected_lang rather than which_image. Because every row holds nine
        // entries, the pager always has nine pages, provided detected_lang is 0 to 2.
        return images[AllConstants.detected_lang].length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is attached only by the addView below.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(images[which_image][position]);

        // The cast requires the adapter to be used by a ViewPager; any other container throws
        // ClassCastException.
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        // Returning the view makes it the key object, which isViewFromObject matches by identity
        // and destroyItem later removes.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }

}
