package com.ad.gdpr;

/** @noinspection all*/
public final class R {
    public static final class string {
        public static final int agree_policy_button = 0x7f040000;
        public static final int back_policy_button = 0x7f040002;
        public static final int cancel_policy_button = 0x7f040003;
        public static final int gdpr_activity_text = 0x7f040005;
        public static final int ok_policy_button = 0x7f040006;
    }

    public static final class layout {
        public static final int activity_gdpr = 0x7f030000;
        public static final int activity_gdpr_full = 0x7f030001;
    }

    public static final class id {
        public static final int SCROLLER_ID = 0x7f020000;
        public static final int accept_policy_button = 0x7f020001;
        public static final int activity_start = 0x7f020002;
        public static final int back_policy_button = 0x7f020003;
        public static final int cancel_policy_button = 0x7f020004;
        public static final int gdpr_activity_text = 0x7f020005;
        public static final int gdpr_webview = 0x7f020006;
    }
}
