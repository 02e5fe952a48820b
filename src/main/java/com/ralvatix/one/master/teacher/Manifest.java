/*
 * Holds this package's C2D_MESSAGE permission name as a public string constant.
 */
package com.ralvatix.one.master.teacher;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.ralvatix.one.master.teacher.permission.C2D_MESSAGE";
    }
}
