// Stand-in for the ad service's listener (the real service can't be had here); see README.
package com.google.android.gms.ads;

/** Hears what an ad stand-in does; each callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
