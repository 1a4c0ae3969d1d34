package com.seltemex.tag;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    
    /**
     * The Class string.
     */
    public static final class string {
        
        /** The app name. */
        public static final int app_name=0x7f070000;
    }
}
