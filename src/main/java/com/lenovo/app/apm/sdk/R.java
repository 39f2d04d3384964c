package com.lenovo.app.apm.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int apm_color_line = 2131099698;
        public static final int apm_color_normal = 2131099699;
        public static final int apm_color_red = 2131099700;
        public static final int theme_color = 2131101323;

        private color() {
        }
    }

    public static final class drawable {
        public static final int apm_bg1 = 2131230841;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_method_exec_time = 2131296594;
        public static final int ed_empty = 2131297005;
        public static final int ed_method_exec_time = 2131297006;
        public static final int line3 = 2131298051;
        public static final int rv_list = 2131299096;
        public static final int sw_annotation = 2131299465;
        public static final int sw_kar_don = 2131299466;
        public static final int sw_mem = 2131299467;
        public static final int tv_annotation_switch_title = 2131299735;
        public static final int tv_boot_info = 2131299757;
        public static final int tv_boot_time = 2131299758;
        public static final int tv_code_end_content = 2131299820;
        public static final int tv_code_end_title0 = 2131299821;
        public static final int tv_code_start_content = 2131299823;
        public static final int tv_code_start_title0 = 2131299824;
        public static final int tv_crash_stack_content = 2131299892;
        public static final int tv_crash_stack_title = 2131299893;
        public static final int tv_custom_title0 = 2131299899;
        public static final int tv_custom_title1 = 2131299900;
        public static final int tv_id_info = 2131300119;
        public static final int tv_info_block = 2131300129;
        public static final int tv_ka_dun = 2131300161;
        public static final int tv_kar_don_switch_title = 2131300162;
        public static final int tv_leak_info = 2131300172;
        public static final int tv_leak_title = 2131300173;
        public static final int tv_mem_switch_title = 2131300249;
        public static final int tv_method = 2131300263;
        public static final int tv_method_content = 2131300264;
        public static final int tv_method_cost_config = 2131300265;
        public static final int tv_method_title = 2131300266;
        public static final int tv_page_crash_info = 2131300367;
        public static final int tv_page_custom_load = 2131300368;
        public static final int tv_page_load_time = 2131300369;
        public static final int tv_page_mem_leak = 2131300370;
        public static final int tv_page_web_load = 2131300372;
        public static final int tv_period_content = 2131300380;
        public static final int tv_period_title = 2131300382;
        public static final int tv_stack_content = 2131300604;
        public static final int tv_stack_title = 2131300605;
        public static final int tv_time_content = 2131300666;
        public static final int tv_time_period_content = 2131300669;
        public static final int tv_time_period_title0 = 2131300670;
        public static final int tv_time_title = 2131300673;
        public static final int tv_title = 2131300685;
        public static final int tv_type_content = 2131300712;
        public static final int tv_upload_data = 2131300715;
        public static final int v_line = 2131300809;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_apm_page_main = 2131492895;
        public static final int activity_kardon = 2131492918;
        public static final int item_boot_inf = 2131493411;
        public static final int item_crash_info = 2131493434;
        public static final int item_custom_node_inf = 2131493436;
        public static final int item_kar_dom = 2131493523;
        public static final int item_mem_inf = 2131493550;
        public static final int item_method_cost = 2131493563;

        private layout() {
        }
    }

    public static final class string {
        public static final int boot_info = 2131886319;
        public static final int method_info = 2131887628;

        private string() {
        }
    }
}
