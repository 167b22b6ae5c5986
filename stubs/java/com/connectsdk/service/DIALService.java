/*
 * A bare class with just this static method, not a device service as in ConnectSDK.
 */
package com.connectsdk.service;

/**
 * Stands in for ConnectSDK's DIALService. This replacement finds TVs by SSDP and casts through
 * DLNAService only; it has no DIAL app launcher, so a registered app id is not looked up on TVs.
 */
public class DIALService {
    public static void registerApp(String appId) {
    }
}
