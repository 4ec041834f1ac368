/*
 * A FrameLayout wrapping a ViewPager. Each change of count or listener builds a new adapter, which
 * asks the listener to fill and handle each page. onResume posts run(), which moves the pager to
 * the next page (wrapping to 0) and reposts itself every 3000 ms until onPause or detach removes
 * it.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the app's banner carousel: a ViewPager with one page per banner, each page an
 * image the listener fills and whose tap it gets; while resumed it turns a page every 3 seconds.
 */
public class CarouselFigureView extends FrameLayout implements Runnable {

    public interface CarouseFigureImageAdapterListener {
        void onDisplayImage(ImageView imageView, int position);

        void onClicked(int position);
    }

    private final ViewPager pager;
    private CarouseFigureImageAdapterListener listener;
    private int itemCount;

    public CarouselFigureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the carousel's height; the other settings (auto play, loop, margin) are not kept. */
    public void init(Context context, ViewGroup parent, int height, boolean autoPlay, boolean loop, int margin) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public void setItemCount(int count) {
        itemCount = count;
        update();
    }

    public void setCarouseFigureImageAdapterListener(CarouseFigureImageAdapterListener listener) {
        this.listener = listener;
        update();
    }

    private void update() {
        pager.setAdapter(listener == null ? null : new PagerAdapter() {
            @Override
            public int getCount() {
                return itemCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFF2D7B6);
                listener.onDisplayImage(image, position);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClicked(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void onResume() {
        removeCallbacks(this);
        postDelayed(this, 3000);
    }

    public void onPause() {
        removeCallbacks(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (itemCount > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % itemCount);
        }
        postDelayed(this, 3000);
    }
}
