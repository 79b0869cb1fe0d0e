// Stand-in for the listener of the AGIKSwipeButton library (com.agik.AGIKSwipeButton), which no
// registry here serves: only the two calls the app receives.
package com.agik.AGIKSwipeButton.Controller;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;

public interface OnSwipeCompleteListener {
    void onSwipe_Forward(Swipe_Button_View swipe_button_view);

    void onSwipe_Reverse(Swipe_Button_View swipe_button_view);
}
