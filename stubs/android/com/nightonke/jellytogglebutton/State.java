// Stand-in for JellyToggleButton's State (com.nightonke:jellytogglebutton, not served). Not the
// real library.
package com.nightonke.jellytogglebutton;

public enum State {
    LEFT, LEFT_TO_RIGHT, RIGHT, RIGHT_TO_LEFT
}
