/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services to draw or call
 * back. This map draws nothing: it keeps the markers and camera it is given and shows them as text.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
