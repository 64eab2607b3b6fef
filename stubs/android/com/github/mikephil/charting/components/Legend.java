// Stand-in for MPAndroidChart's chart Legend. Not the real library.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
