/*
 * Shared constant values for the library: separators for joining IDs and paths, error message
 * strings and codes, default tuning numbers and a fixed GPS string. Interface fields are
 * implicitly public static final, so other classes import them statically, as LenzEngine does with
 * EMPTY_STRING and LENZ_SEPARATOR.
 */
package com.lansatec.lenzenginelibrary.constants;

/**
 * common constants
 */

public interface CommonConstants {

    int DEFAULT_THIRTY = 30;

    int ZERO_Y = 0;
    int ZERO_Z = 0;

    String EMPTY_STRING = "";

    String ONE_STRING = "1";

    /**
     * LenzEngine joins the caller's ID list with this to form one business data ID.
     */
    String LENZ_SEPARATOR = "_lenz_";

    String PATH_SEPARATOR = "/";

    int ERROR_CODE = -7;

    String CAMERA_ERROR_PREFIX = "CameraError:";

    String ERR_UPLOAD_MSG_MISSING = "upload msg missing";
    String ERR_UPLOAD_IMGS_EMPTY = "upload imgs empty";
    String ERR_UPLOAD_TASK_INFO_EMPTY = "upload task info empty";
    String ERR_UPLOAD_PATH_EMPTY = "upload path empty";

    String CLOUD_CLIENT_ERROR = "cloudClientError";
    String CLOUD_SERVICE_ERROR = "cloudServiceError";
    String UNDERSCORE = "_";
    String AMPERSAND = "&";

    String ERR_CLOUD_MSG_EMPTY = "cloud exception msg is empty";

    boolean FLAG_O = false;

    double SCALE_FACTOR = 4.0;
    boolean FLAG_Q = false;

    double DEFAULT_RATIO = 0.45;
    int DEFAULT_COMPRESS_LEVEL = 2;
    boolean FLAG_T = false;
    boolean FLAG_U = false;
    boolean FLAG_V = false;


    /**
     * TaskAnswerBuilder writes this fixed two-number string as the GPS of every answer detail.
     */
    String DEFAULT_GPS_LOCATION = "39.92935 116.47057";

    int TIMEOUT_MS = 10000;

}
