package com.lenovo.club.app.service;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int lenovo_model_setting = 0x7f110008;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f1200d3;
    }
}
