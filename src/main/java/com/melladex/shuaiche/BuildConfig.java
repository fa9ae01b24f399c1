package com.melladex.shuaiche;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
