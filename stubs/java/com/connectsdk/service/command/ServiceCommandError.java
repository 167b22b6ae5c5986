package com.connectsdk.service.command;

/** Stands in for ConnectSDK's ServiceCommandError: why a discovery or a command sent to a TV failed. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
