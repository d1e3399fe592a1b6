/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services to draw or call
 * back. This map draws nothing: it keeps the markers and camera it is given and shows them as text.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;

    private BitmapDescriptorFactory() {
    }

    /**
     * Works without Maps initialization, unlike the real factory.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
