package com.lenovo.club.app.core;

public final class R {

    private R(){}

    public final static class string {

        public static final int app_name = 2131886291;

        public static final int address_empty = 2131886234;

        public static final int address_alea_empty = 2131886232;

        public static final int detail_address_empty = 2131887115;

        public static final int phone_number_error = 2131887953;

        public static final int user_name_empty = 2131889513;

        public static final int save_addr_success = 2131888361;

        public static final int param_error = 2131887855;

        public static final int phone_regx_error = 2131887954;

        private string() {
        }
        public static final int data_error = 0x7f121112;
        public static final int phone_number_tip = 0x7f121113;
        public static final int phone_please_input = 0x7f120f1e;
    }

}
