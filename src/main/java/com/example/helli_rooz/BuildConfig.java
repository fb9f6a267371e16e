package com.example.helli_rooz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
