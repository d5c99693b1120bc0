/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of radius 6371 km.
 */
package com.garretro.doctor.utils;

/**
 * 经纬度工具
 */
public class LocationUtils {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private LocationUtils() {
    }

    /**
     * 两点间的球面距离（公里）
     */
    public static double getDistance(Double lat1, Double lng1, Double lat2, Double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double deltaLat = radLat1 - radLat2;
        double deltaLng = Math.toRadians(lng1) - Math.toRadians(lng2);
        // a lies in [0, 1]. Points one degree of latitude apart give 2·6371·asin(sin 0.5°) ≈ 111.2
        // km.
        double a = Math.pow(Math.sin(deltaLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(deltaLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
