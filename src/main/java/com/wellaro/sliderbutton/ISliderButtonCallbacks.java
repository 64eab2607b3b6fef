package com.wellaro.sliderbutton;

/**
 * Callback contract for the slider button: onSlideComplete runs when the thumb is slid to the end.
 */
public interface ISliderButtonCallbacks {

    void onSlideComplete();
}
