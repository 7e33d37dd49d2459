package com.rentavik.mylibrary;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }
        public static final int view_loading = 0x7f030000;
    }

    public static final class string {

        private string() {

        }

        public static final int jezik =          0x7f050002;
        public static final int please_wait_title = 0x7f050003;
    }
}
