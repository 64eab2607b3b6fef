// Stand-in for zhpan viewpagerindicator's IndicatorView (com.github.zhpanvip:viewpagerindicator, not
// served): one slider per page of the ViewPager2 it is set up with, the current page's slider in the
// checked colour and width. Slides jump to the selected page; the slide modes are kept but not
// animated. Not the real library.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.enums.IndicatorStyle;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = Color.parseColor("#8C6C6D72");
    private int checkedColor = Color.parseColor("#8C18171C");
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderHeight;
    private float sliderGap;
    private int slideMode = IndicatorSlideMode.NORMAL;
    private int indicatorStyle = IndicatorStyle.CIRCLE;
    private int pageSize = 0;
    private int currentPosition = 0;
    private ViewPager2 viewPager;

    public IndicatorView(Context context) { this(context, null); }
    public IndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's own XML attributes for slider colours, sizes, style and slide mode are not
        // read from attrs, so these defaults and the colour defaults above change only through the
        // setters below.
        float dp8 = 8 * getResources().getDisplayMetrics().density;
        normalSliderWidth = dp8;
        checkedSliderWidth = dp8;
        sliderHeight = dp8 / 2;
        sliderGap = dp8;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public void setNormalSlideWidth(float normalSliderWidth) { this.normalSliderWidth = normalSliderWidth; }
    public void setCheckedSlideWidth(float checkedSliderWidth) { this.checkedSliderWidth = checkedSliderWidth; }
    public void setSliderHeight(float sliderHeight) { this.sliderHeight = sliderHeight; }
    public void setSliderGap(float sliderGap) { this.sliderGap = sliderGap; }
    public void setSlideMode(int slideMode) { this.slideMode = slideMode; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; }

    public void setupWithViewPager(ViewPager2 viewPager2) {
        viewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Only onPageSelected is handled, so the checked slider stays in place while a page is
            // being dragged, unlike the library, which also follows onPageScrolled.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        notifyDataChanged();
    }

    /** Re-reads the page count and current page from the ViewPager2. */
    public void notifyDataChanged() {
        if (viewPager != null) {
            pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
            currentPosition = viewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return indicatorStyle == IndicatorStyle.CIRCLE ? Math.max(normalSliderWidth, checkedSliderWidth) : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize == 0 ? 0 : (pageSize - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(itemHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        float midY = getPaddingTop() + itemHeight() / 2;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float w = checked ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (indicatorStyle == IndicatorStyle.CIRCLE) {
                canvas.drawCircle(x + w / 2, midY, w / 2, paint);
            } else {
                rect.set(x, midY - sliderHeight / 2, x + w, midY + sliderHeight / 2);
                float r = indicatorStyle == IndicatorStyle.ROUND_RECT ? sliderHeight / 2 : 0;
                canvas.drawRoundRect(rect, r, r, paint);
            }
            x += w + sliderGap;
        }
    }
}
