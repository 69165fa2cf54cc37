package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the auto image slider library's SliderView, which no package registry here serves.
 * It shows one page of its adapter at a time and, while auto-cycling, moves on to the next page
 * every scroll time, back to the first after the last. No indicator or page animation is drawn.
 */
public class SliderView extends FrameLayout {

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private int position;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            showPage(position + 1);
            postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<? extends SliderViewAdapter.ViewHolder> adapter) {
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        showPage(0);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    /**
     * Pages wrap round either way here.
     */
    public void setInfiniteAdapterEnabled(boolean enabled) {
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        removeCallbacks(nextPage);
        if (autoCycle) {
            postDelayed(nextPage, scrollTimeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void showPage(int page) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = page % adapter.getCount();
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
