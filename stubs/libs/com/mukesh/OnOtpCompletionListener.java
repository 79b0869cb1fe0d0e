// Stand-in for the listener of the OtpView library (com.mukesh), which no registry here serves.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
