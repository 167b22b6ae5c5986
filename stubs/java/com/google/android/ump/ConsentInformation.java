// Stand-in for the User Messaging Platform's ConsentInformation: no consent form is required here
// and ads may be requested, so an update always succeeds.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        /**
         * Gets a String here; the UMP SDK passes a FormError.
         */
        void onConsentInfoUpdateFailure(String error);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);
}
