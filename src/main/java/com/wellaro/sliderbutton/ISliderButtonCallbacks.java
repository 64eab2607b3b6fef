package com.wellaro.sliderbutton;

/**
 * Callback contract for the slider button. Implementers supply the single method below.
 */
public interface ISliderButtonCallbacks {

    void m();
}
