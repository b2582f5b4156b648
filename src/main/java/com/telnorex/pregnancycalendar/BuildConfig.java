package com.telnorex.pregnancycalendar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
