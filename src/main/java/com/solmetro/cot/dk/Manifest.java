/*
 * Exposes the app's custom push permission name as a compile-time constant.
 */
package com.solmetro.cot.dk;

public final class Manifest
{
    public static final class permission
    {

        public static final String JPUSH_MESSAGE = "com.solmetro.cot.dk.permission.JPUSH_MESSAGE";
    }
}
