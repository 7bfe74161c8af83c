// Stand-in for the ad service's request (the real service can't be had here); see README.
package com.google.android.gms.ads;

/** A request to an ad stand-in; it carries nothing that the stand-ins read. */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
