package com.androidnetworking.common;

/**
 * Stand-in for the Android Networking library's request priority; requests here all run at once.
 */
public enum Priority {
    LOW
}
