/*
 * Holds one public compile-time constant, a version number stored as a string, which referencing
 * classes inline when compiled.
 */
package com.seltemex.tag;

public class Overinstall {

    public static final String OverinstallVersion = "2";

}
