// Stand-in for Google Play services (maps): a linear LatLng <-> screen point mapping around the camera target.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The camera target sits at the centre of a width x height viewport; one degree spans 256 * 2^zoom / 360 pixels
 * on both axes, with latitude growing upwards.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2.0, camera.zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree();
        int x = (int) Math.round(width / 2.0 + (location.longitude - camera.target.longitude) * scale);
        int y = (int) Math.round(height / 2.0 - (location.latitude - camera.target.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        double longitude = camera.target.longitude + (point.x - width / 2.0) / scale;
        double latitude = camera.target.latitude - (point.y - height / 2.0) / scale;
        return new LatLng(latitude, longitude);
    }
}
