/*
 * Stand-in for the ad SDKs' start-up state: the ad networks can't be had here, so no SDK ever becomes ready
 * and the start-up ad waits its full time, then goes on with "no ad".
 */
package com.tormetra.publiccode.util;

public class SdkInitializer {
    /** Whether the ad SDK finished its initialisation. */
    public static boolean initialized = false;
}
