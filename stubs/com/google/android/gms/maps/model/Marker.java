/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services to draw or call
 * back. This map draws nothing: it keeps the markers and camera it is given and shows them as text.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    @Override
    public String toString() {
        // The real Marker has no such text. Here the snippet appears only after showInfoWindow.
        return "Marker at " + options.position + " hue " + options.icon.hue + ": " + options.title
                + (infoWindowShown ? " [" + options.snippet + "]" : "");
    }
}
