/*
 * Stand-in for Google Maps (play-services-maps), which needs Google Play services to draw or call
 * back. This map draws nothing: it keeps the markers and camera it is given and shows them as text.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                draw();
            }
        });
        markers.add(marker);
        draw();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        draw();
    }

    /**
     * Replaces the TextView's whole text with every marker and then the camera instead of drawing.
     * For example: "Marker at 61.2165,-149.8765 ..." followed by "Camera ... zoom 12.0".
     */
    private void draw() {
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append(marker).append('\n');
        }
        if (camera != null) {
            text.append("Camera ").append(camera.target).append(" zoom ").append(camera.zoom);
        }
        view.setText(text);
    }
}
