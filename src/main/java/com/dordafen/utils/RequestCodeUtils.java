/*
 * Distinct request codes passed when starting activities for a result, so the result handler can
 * tell which request came back.
 */
package com.dordafen.utils;

public class RequestCodeUtils {
    public final static int SELECT_PHOTO = 1;
    public final static int CAPTURE_IMAGE = 2;
    public final static int CROP_IMAGE = 3;
    public final static int SELECT_CONTACT = 4;
    public final static int SELECT_LOCATION = 5;
    public final static int SELECT_VIDEO = 6;
}
