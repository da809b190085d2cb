package com.welmedor.attitudestatus2020;

public final class BuildConfig {
}
