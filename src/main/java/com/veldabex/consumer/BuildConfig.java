package com.veldabex.consumer;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
