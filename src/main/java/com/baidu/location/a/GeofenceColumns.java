/*
 * Holds the table name and column names of a geofence store as string constants, so code that
 * reads and writes its rows shares one spelling of each.
 */
package com.baidu.location.a;

public class GeofenceColumns {
	 /**
	  * GEOFENCE is the table name and the rest are its columns; GEOFENCE_ID has the same string as
	  * in GeofenceDetailColumns.
	  */
	 public static final String GEOFENCE = "geofence";
	    public static final String ID = "_id";
	    public static final String GEOFENCE_ID = "geofence_id";
	    public static final String LONGITUDE = "longitude";
	    public static final String LATITUDE = "latitude";
	    public static final String COORD_TYPE = "coord_type";
	    public static final String RADIUS = "radius";
	    public static final String RADIUS_TYPE = "radius_type";
	    public static final String DURATION_MILLIS = "duration_millis";
	    public static final String NEXT_ACTIVE_TIME = "next_active_time";
	    public static final String NEXT_EXIT_ACTIVE_TIME = "next_exit_active_time";
	    public static final String IS_LAC = "is_lac";
	    public static final String IS_WIFI = "is_wifi";
	    public static final String IS_CELL = "is_cell";
	    public static final String VALID_DATE = "valid_date";
}
