package com.ad.analytiall_adapter;

/** @noinspection all*/
public final class R {
    public static final class string {
        public static final int app_name = 0x7f040001;
    }
}
