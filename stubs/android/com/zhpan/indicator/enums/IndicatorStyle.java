// Stand-in for zhpan viewpagerindicator's IndicatorStyle constants. Not the real library.
package com.zhpan.indicator.enums;

public final class IndicatorStyle {
    public static final int CIRCLE = 0;
    public static final int DASH = 1 << 1;
    public static final int ROUND_RECT = 1 << 2;

    private IndicatorStyle() {
    }
}
