package com.lenovo.club.app;

/**
 * Every member is a static final int initialised with a literal, so each one is a compile-time
 * constant. Java copies such values into any class that reads them, so after a value changes here,
 * every class that uses it must be recompiled or it keeps the old number. Being constants also
 * lets them appear as switch case labels and annotation element values, which an ordinary field
 * could not.
 */
public final class R2 {
    /**
     * Code refers to these entries as R2.color.<name>. Renaming this nested class or any member
     * breaks every such reference at compile time. Changing only a number breaks nothing at
     * compile time but changes which entry the name stands for.
     */
    public static final class color {
        /**
         * The color values run without a gap from 1898 here to 2376 at the end of this class, one
         * number per name in the order listed. Inserting a name in the middle and renumbering
         * shifts every value after it by one.
         */
        public static final int ababab = 1898;
        public static final int abc_background_cache_hint_selector_material_dark = 1899;
        public static final int abc_background_cache_hint_selector_material_light = 1900;
        public static final int abc_btn_colored_borderless_text_material = 1901;
        public static final int abc_btn_colored_text_material = 1902;
        public static final int abc_color_highlight_material = 1903;
        public static final int abc_decor_view_status_guard = 1904;
        public static final int abc_decor_view_status_guard_light = 1905;
        public static final int abc_hint_foreground_material_dark = 1906;
        public static final int abc_hint_foreground_material_light = 1907;
        public static final int abc_primary_text_disable_only_material_dark = 1908;
        public static final int abc_primary_text_disable_only_material_light = 1909;
        public static final int abc_primary_text_material_dark = 1910;
        public static final int abc_primary_text_material_light = 1911;
        public static final int abc_search_url_text = 1912;
        public static final int abc_search_url_text_normal = 1913;
        public static final int abc_search_url_text_pressed = 1914;
        public static final int abc_search_url_text_selected = 1915;
        public static final int abc_secondary_text_material_dark = 1916;
        public static final int abc_secondary_text_material_light = 1917;
        public static final int abc_tint_btn_checkable = 1918;
        public static final int abc_tint_default = 1919;
        public static final int abc_tint_edittext = 1920;
        public static final int abc_tint_seek_thumb = 1921;
        public static final int abc_tint_spinner = 1922;
        public static final int abc_tint_switch_track = 1923;
        public static final int accent = 1924;
        public static final int accent_blue = 1925;
        public static final int accent_material_dark = 1926;
        public static final int accent_material_light = 1927;
        public static final int accent_red = 1928;
        public static final int actionbar_background = 1929;
        public static final int actionbar_item_background_normal = 1930;
        public static final int actionbar_item_background_pressed = 1931;
        public static final int activity_bg_light_red = 1932;
        public static final int activity_bg_red_start = 1933;
        public static final int activity_bg_yellow_end = 1934;
        public static final int activity_bg_yellow_start = 1935;
        public static final int activity_bord_red = 1936;
        public static final int activity_goods_black = 1937;
        public static final int activity_txt_red = 1938;
        public static final int adadad = 1939;
        public static final int advert_page_bg = 1940;
        public static final int advert_page_text = 1941;
        public static final int albumback = 1942;
        public static final int aliceblue = 1943;
        public static final int alpha_black_10 = 1944;
        public static final int androidx_core_ripple_material_light = 1945;
        public static final int androidx_core_secondary_text_default_material_light = 1946;
        public static final int antiquewhite = 1947;
        public static final int apm_color_line = 1948;
        public static final int apm_color_normal = 1949;
        public static final int apm_color_red = 1950;
        public static final int aqua = 1951;
        public static final int aquamarine = 1952;
        public static final int ash_color = 1953;
        public static final int azure = 1954;
        /**
         * Names made of hex-like digits are plain identifiers, as here. The number assigned has no
         * arithmetic link to the characters in the name: this entry is 1955.
         */
        public static final int b3e2da50 = 1955;
        public static final int background_floating_material_dark = 1956;
        public static final int background_floating_material_light = 1957;
        public static final int background_material_dark = 1958;
        public static final int background_material_light = 1959;
        public static final int background_tab_pressed = 1960;
        public static final int background_window = 1961;
        public static final int base_end_color_default = 1962;
        public static final int base_end_color_pressed = 1963;
        public static final int base_start_color_default = 1964;
        public static final int base_start_color_pressed = 1965;
        public static final int bdbdbd = 1966;
        public static final int beige = 1967;
        public static final int bgColor_overlay = 1968;
        public static final int bg_btn_bind_color = 1969;
        public static final int bg_btn_default_color = 1970;
        public static final int bg_dark_red_e2 = 1971;
        public static final int bg_deep = 1972;
        public static final int bg_froum = 1973;
        public static final int bg_gray = 1974;
        public static final int bg_gray_dfd9d9 = 1975;
        public static final int bg_gray_ee = 1976;
        public static final int bg_gray_ef = 1977;
        public static final int bg_gray_white = 1978;
        public static final int bg_guide = 1979;
        public static final int bg_header_device = 1980;
        public static final int bg_light_red_10 = 1981;
        public static final int bg_main = 1982;
        public static final int bg_mall_filter_color = 1983;
        public static final int bg_me_header = 1984;
        public static final int bg_me_sign_color = 1985;
        public static final int bg_me_txt_color = 1986;
        public static final int bg_me_txt_color10 = 1987;
        public static final int bg_menu = 1988;
        public static final int bg_praise_default = 1989;
        public static final int bg_praise_press = 1990;
        public static final int bg_pressed = 1991;
        public static final int bg_red = 1992;
        public static final int bg_red_e2 = 1993;
        public static final int bg_reward_chart = 1994;
        public static final int bg_rv_color = 1995;
        public static final int bg_tag_group = 1996;
        public static final int bg_tag_group_2 = 1997;
        public static final int bg_touch = 1998;
        public static final int bg_white = 1999;
        public static final int bga_pp_activity_bg = 2000;
        public static final int bga_pp_btn_confirm_disabled = 2001;
        public static final int bga_pp_btn_confirm_enabled = 2002;
        public static final int bga_pp_btn_confirm_pressed = 2003;
        public static final int bga_pp_colorPrimary = 2004;
        public static final int bga_pp_colorPrimaryDark = 2005;
        public static final int bga_pp_image_dealt = 2006;
        public static final int bga_pp_image_dealt2 = 2007;
        public static final int bga_pp_loading_progress_centerColor = 2008;
        public static final int bga_pp_loading_progress_endColor = 2009;
        public static final int bga_pp_loading_progress_startColor = 2010;
        public static final int bga_pp_navigationBarColor = 2011;
        public static final int bga_pp_photo_selected_mask = 2012;
        public static final int bill_tableview_text_color = 2013;
        public static final int bind_ext_txt = 2014;
        public static final int bind_ext_txt_chage = 2015;
        public static final int bind_tab_line = 2016;
        public static final int bisque = 2017;
        public static final int black = 2018;
        /**
         * Names that differ only in separators or digit grouping are distinct constants. black10
         * is 2019 and black_10 is 2021, so swapping one for the other selects a different entry.
         */
        public static final int black10 = 2019;
        public static final int black25 = 2020;
        public static final int black_10 = 2021;
        public static final int black_12 = 2022;
        public static final int black_20 = 2023;
        public static final int black_282626 = 2024;
        public static final int black_30 = 2025;
        public static final int black_333333 = 2026;
        public static final int black_40 = 2027;
        public static final int black_50 = 2028;
        public static final int black_60 = 2029;
        public static final int black_70 = 2030;
        public static final int black_80 = 2031;
        public static final int blanchedalmond = 2032;
        public static final int blue = 2033;
        public static final int blue_press = 2034;
        public static final int blue_release = 2035;
        public static final int blueviolet = 2036;
        public static final int bord_line_b2 = 2037;
        public static final int bord_line_cc = 2038;
        public static final int border_btn_default_color = 2039;
        public static final int bottom_tab_selected_default_color = 2040;
        public static final int bottom_tab_unselected_default_color = 2041;
        public static final int brand_background = 2042;
        public static final int bright_foreground_disabled_material_dark = 2043;
        public static final int bright_foreground_disabled_material_light = 2044;
        public static final int bright_foreground_inverse_material_dark = 2045;
        public static final int bright_foreground_inverse_material_light = 2046;
        public static final int bright_foreground_material_dark = 2047;
        public static final int bright_foreground_material_light = 2048;
        public static final int brown = 2049;
        public static final int browser_actions_bg_grey = 2050;
        public static final int browser_actions_divider_color = 2051;
        public static final int browser_actions_text_color = 2052;
        public static final int browser_actions_title_color = 2053;
        public static final int btn_default_grey_pressed = 2054;
        public static final int btn_red_default = 2055;
        public static final int btn_red_press = 2056;
        public static final int btn_text_red = 2057;
        public static final int burlywood = 2058;
        public static final int button_background_color_selector = 2059;
        public static final int button_material_dark = 2060;
        public static final int button_material_light = 2061;
        /**
         * Names are sorted by character code, not case-insensitively. Digits sort before uppercase
         * letters, uppercase sorts before lowercase, and '_' sorts between them. That is why
         * cB3d8d8d8 through cFFE8E8 come before ca7a7a7 and cadetblue. Keep that order when adding
         * a name, since the numbers follow the listing order.
         */
        public static final int c0000ff80 = 2062;
        public static final int c008a1c = 2063;
        public static final int c040406 = 2064;
        public static final int c070707 = 2065;
        public static final int c11ffee = 2066;
        public static final int c13282A = 2067;
        public static final int c2077ff = 2068;
        public static final int c212121 = 2069;
        public static final int c252525 = 2070;
        public static final int c292929 = 2071;
        public static final int c2c_activitiy_using_color = 2072;
        public static final int c2c_product_price_color = 2073;
        public static final int c2c_recommend_color = 2074;
        public static final int c2c_recommend_color_20 = 2075;
        public static final int c32b5ff = 2076;
        /**
         * A mixed-case name such as c3362D3 keeps its exact spelling; Java identifiers are
         * case-sensitive, so c3362d3 would be a different, undeclared name.
         */
        public static final int c3362D3 = 2077;
        public static final int c344a83 = 2078;
        public static final int c37c22 = 2079;
        public static final int c3bd8ff = 2080;
        public static final int c3d3d3d = 2081;
        public static final int c454545 = 2082;
        public static final int c47557d = 2083;
        public static final int c47D29C = 2084;
        public static final int c4a4a4a = 2085;
        public static final int c4c4c4 = 2086;
        public static final int c505050 = 2087;
        /**
         * c53c1cf (2088) and color_53C1CF (2191) share the same digits but are separate constants
         * with separate values. Treat them as unrelated when matching or replacing references.
         */
        public static final int c53c1cf = 2088;
        public static final int c55585b = 2089;
        public static final int c5878C8 = 2090;
        public static final int c5afff3 = 2091;
        public static final int c5dedff = 2092;
        public static final int c5e5e5e = 2093;
        public static final int c606060 = 2094;
        public static final int c6392ad = 2095;
        public static final int c6a6a6a = 2096;
        public static final int c6d5531 = 2097;
        public static final int c6e584b = 2098;
        public static final int c757575 = 2099;
        public static final int c767676 = 2100;
        public static final int c767676_50 = 2101;
        public static final int c7a9bee = 2102;
        public static final int c7e7e7e = 2103;
        public static final int c808080 = 2104;
        public static final int c82d4a0 = 2105;
        public static final int c834949 = 2106;
        public static final int c838383 = 2107;
        public static final int c869799 = 2108;
        public static final int c88ffb4 = 2109;
        public static final int c8a8a8a = 2110;
        public static final int c8d4242 = 2111;
        public static final int c947261 = 2112;
        public static final int c979797 = 2113;
        public static final int c995330 = 2114;
        public static final int c999999 = 2115;
        public static final int c9a4c00 = 2116;
        /**
         * This is where the sort switches from digits to uppercase letters after the 'c' prefix.
         * cB3d8d8d8 precedes cC1C1C1, which precedes ca7a7a7 further down.
         */
        public static final int cB3d8d8d8 = 2117;
        public static final int cC1C1C1 = 2118;
        public static final int cEB4929_50 = 2119;
        public static final int cFF4F4F = 2120;
        public static final int cFF5B5B = 2121;
        public static final int cFF7D6B = 2122;
        public static final int cFFA84F = 2123;
        public static final int cFFE8E8 = 2124;
        public static final int ca7a7a7 = 2125;
        public static final int cadetblue = 2126;
        public static final int call_notification_answer_color = 2127;
        public static final int call_notification_decline_color = 2128;
        public static final int cardview_dark_background = 2129;
        public static final int cardview_light_background = 2130;
        public static final int cardview_shadow_end_color = 2131;
        public static final int cardview_shadow_start_color = 2132;
        public static final int cashier_installment_tips = 2133;
        public static final int category_subscribe_text = 2134;
        public static final int cb2b2b2 = 2135;
        public static final int cbdbdbd = 2136;
        public static final int cc6c6c6 = 2137;
        public static final int cd7d7d7 = 2138;
        public static final int cd8d8d8 = 2139;
        public static final int cdfdfdf = 2140;
        public static final int ce6e6e6 = 2141;
        public static final int ce7e7e7 = 2142;
        public static final int cee3100 = 2143;
        public static final int ceeeeee = 2144;
        public static final int cef1e0b = 2145;
        public static final int cf2f7f9 = 2146;
        public static final int cf3f5ff = 2147;
        public static final int cf4364c = 2148;
        public static final int cf4faff = 2149;
        public static final int cf7f7f7 = 2150;
        public static final int cf8f8f8 = 2151;
        public static final int cf9f9f9 = 2152;
        public static final int cfdeaed = 2153;
        public static final int cff2f2f = 2154;
        public static final int cff2f2f_80 = 2155;
        public static final int cff8200 = 2156;
        public static final int cff9f9f = 2157;
        public static final int cffada0 = 2158;
        public static final int cffb6b6 = 2159;
        public static final int cffd6d6 = 2160;
        public static final int cffefd6 = 2161;
        public static final int cfff4f2 = 2162;
        public static final int cfff7f7 = 2163;
        public static final int cfff8f8 = 2164;
        public static final int chartreuse = 2165;
        public static final int chinaums_gray_line = 2166;
        public static final int chocolate = 2167;
        public static final int classify_menu_tag_color = 2168;
        public static final int club_background = 2169;
        public static final int club_history_time = 2170;
        public static final int colorAccent = 2171;
        public static final int colorPrimary = 2172;
        public static final int colorPrimaryDark = 2173;
        /**
         * The color_ prefix group repeats the same rule: upper-case suffixes from color_12A8FF
         * through color_FFFEE5 come first, then lower-case ones from color_a1a1a1 on.
         */
        public static final int color_12A8FF = 2174;
        public static final int color_1A32B7FF = 2175;
        public static final int color_1AFF5F5F = 2176;
        public static final int color_28B0FD = 2177;
        public static final int color_2a2927 = 2178;
        public static final int color_2f2f2f = 2179;
        public static final int color_32F9FF = 2180;
        public static final int color_343434 = 2181;
        public static final int color_373737 = 2182;
        public static final int color_3A99E9 = 2183;
        /**
         * color_3C4463 (2184) and color_3c4463 (2186) differ only in letter case. They are two
         * constants with two different values, so a case-changing search-and-replace would
         * silently retarget references.
         */
        public static final int color_3C4463 = 2184;
        public static final int color_3D3E3E = 2185;
        public static final int color_3c4463 = 2186;
        public static final int color_434343 = 2187;
        public static final int color_454545 = 2188;
        public static final int color_4b4f5a = 2189;
        public static final int color_5280F6 = 2190;
        public static final int color_53C1CF = 2191;
        public static final int color_5F667E = 2192;
        public static final int color_606060 = 2193;
        public static final int color_62B1FF = 2194;
        public static final int color_63686c = 2195;
        public static final int color_666666 = 2196;
        public static final int color_6C3933 = 2197;
        public static final int color_6C5757 = 2198;
        public static final int color_6e6e6e = 2199;
        public static final int color_727A8E = 2200;
        public static final int color_757984 = 2201;
        public static final int color_7CC17C = 2202;
        public static final int color_7ec99e = 2203;
        public static final int color_82D4A0 = 2204;
        public static final int color_848484 = 2205;
        public static final int color_86615C = 2206;
        public static final int color_8C7272 = 2207;
        public static final int color_8CFF32 = 2208;
        public static final int color_979797 = 2209;
        /**
         * An eight-character suffix like this one is still just part of the name. Its value is
         * 2210, the next number in sequence, like every other entry.
         */
        public static final int color_B3FF1806 = 2210;
        public static final int color_B99BFF = 2211;
        public static final int color_C7D6FA = 2212;
        public static final int color_D7D4CF = 2213;
        public static final int color_D7FFF1 = 2214;
        public static final int color_DB3B3B = 2215;
        public static final int color_DCF941 = 2216;
        public static final int color_E0C2C2 = 2217;
        public static final int color_E2E2E2 = 2218;
        public static final int color_E75454 = 2219;
        public static final int color_E8E8E8 = 2220;
        public static final int color_EAF0FF = 2221;
        public static final int color_EDE8F1 = 2222;
        public static final int color_EDEDED = 2223;
        public static final int color_EDFAF4 = 2224;
        public static final int color_F1F1F1 = 2225;
        public static final int color_F1F5FF = 2226;
        public static final int color_F3F3F3 = 2227;
        public static final int color_F4F4F4 = 2228;
        public static final int color_F4F7FD = 2229;
        public static final int color_F56946 = 2230;
        public static final int color_F7F7F7 = 2231;
        public static final int color_FC4C6E = 2232;
        public static final int color_FDE5CA = 2233;
        /**
         * As with the other hex-like names, the value 2234 is positional, not derived from the
         * suffix.
         */
        public static final int color_FF1806 = 2234;
        public static final int color_FF3330 = 2235;
        public static final int color_FF4A60A5 = 2236;
        public static final int color_FF5B2B = 2237;
        public static final int color_FF5F5F = 2238;
        public static final int color_FF7474 = 2239;
        public static final int color_FF7827 = 2240;
        public static final int color_FFB1B1 = 2241;
        public static final int color_FFE7E4 = 2242;
        public static final int color_FFE9EE = 2243;
        public static final int color_FFF4F4 = 2244;
        public static final int color_FFFCF8 = 2245;
        public static final int color_FFFEE5 = 2246;
        /**
         * The first lower-case color_ suffix. It sorts after every upper-case one, so color_a1a1a1
         * (2247) has a higher number than color_FFFEE5 (2246).
         */
        public static final int color_a1a1a1 = 2247;
        public static final int color_b5b5b5 = 2248;
        public static final int color_bdbdbd = 2249;
        public static final int color_blue_light_3295E8 = 2250;
        public static final int color_bottom_line = 2251;
        public static final int color_bottom_load = 2252;
        public static final int color_d15964 = 2253;
        public static final int color_e47f4d = 2254;
        public static final int color_ef1e0b = 2255;
        public static final int color_error = 2256;
        public static final int color_f4f6f7 = 2257;
        public static final int color_ff2f2f = 2258;
        public static final int color_ff4311 = 2259;
        public static final int color_home_module_sub_title = 2260;
        public static final int color_home_top_nav_slide_default = 2261;
        public static final int color_hotsell_item_subtitle = 2262;
        public static final int color_hotsell_item_title = 2263;
        public static final int color_hotsell_product_title_tv = 2264;
        public static final int color_hotsell_tag_tv = 2265;
        public static final int color_img_default = 2266;
        public static final int color_line = 2267;
        public static final int color_line_80 = 2268;
        public static final int color_login = 2269;
        public static final int color_reward_second_chart = 2270;
        public static final int color_right = 2271;
        public static final int color_safeagreement_agree = 2272;
        public static final int color_safeagreement_cancel = 2273;
        public static final int color_safeagreement_line = 2274;
        public static final int color_tip = 2275;
        public static final int color_title_bg = 2276;
        public static final int color_txt_tip = 2277;
        /**
         * This run shares one long prefix, and each name still gets its own consecutive value,
         * 2278 through 2311. Length makes no difference to the numbering.
         */
        public static final int com_lenovo_lsf_account_setting_item_function_description_font_color = 2278;
        public static final int com_lenovo_lsf_account_setting_subtitle_font_color = 2279;
        public static final int com_lenovo_lsf_appcolor = 2280;
        public static final int com_lenovo_lsf_change_account_function_description_font_color = 2281;
        public static final int com_lenovo_lsf_classical_blue = 2282;
        public static final int com_lenovo_lsf_color_text_gray = 2283;
        public static final int com_lenovo_lsf_content_text_color = 2284;
        public static final int com_lenovo_lsf_content_text_font_color = 2285;
        public static final int com_lenovo_lsf_default_listview_item_pressed_color = 2286;
        public static final int com_lenovo_lsf_devider_between_title_and_content = 2287;
        public static final int com_lenovo_lsf_divider_color = 2288;
        public static final int com_lenovo_lsf_edittext_font_color = 2289;
        public static final int com_lenovo_lsf_edittext_hint_font_color = 2290;
        public static final int com_lenovo_lsf_error_tip_font_color = 2291;
        public static final int com_lenovo_lsf_find_pwd_captcha_font_color = 2292;
        public static final int com_lenovo_lsf_item = 2293;
        public static final int com_lenovo_lsf_list_item_gray = 2294;
        public static final int com_lenovo_lsf_list_item_white = 2295;
        public static final int com_lenovo_lsf_my_account_content_account_description_font_color = 2296;
        public static final int com_lenovo_lsf_my_account_set_item_tip_font_color = 2297;
        public static final int com_lenovo_lsf_next_button = 2298;
        public static final int com_lenovo_lsf_rank_listview_divider_color = 2299;
        public static final int com_lenovo_lsf_registed_email = 2300;
        public static final int com_lenovo_lsf_result_view = 2301;
        public static final int com_lenovo_lsf_set_safemail_confirm_email_account_font_color = 2302;
        public static final int com_lenovo_lsf_setup_wizard_btn_color = 2303;
        public static final int com_lenovo_lsf_text_ripple_musk = 2304;
        public static final int com_lenovo_lsf_title_bg = 2305;
        public static final int com_lenovo_lsf_title_color = 2306;
        public static final int com_lenovo_lsf_transparent = 2307;
        public static final int com_lenovo_lsf_transparent_color = 2308;
        public static final int com_lenovo_lsf_viewfinder_frame = 2309;
        public static final int com_lenovo_lsf_viewfinder_mask = 2310;
        public static final int com_lenovo_lsf_white = 2311;
        public static final int come_from_device_clickable = 2312;
        public static final int comment_yellow = 2313;
        public static final int common_background = 2314;
        public static final int common_bg = 2315;
        public static final int common_bg_bright = 2316;
        public static final int common_bg_line = 2317;
        public static final int common_bg_transparent = 2318;
        public static final int common_divider_line = 2319;
        public static final int common_enable_gray = 2320;
        public static final int common_list_header_bg = 2321;
        public static final int common_main_black = 2322;
        public static final int common_main_color = 2323;
        public static final int common_main_color_blue = 2324;
        public static final int common_main_color_red = 2325;
        public static final int common_main_dark_color = 2326;
        public static final int common_main_dark_color_blue = 2327;
        public static final int common_main_dark_color_red = 2328;
        public static final int common_main_gray = 2329;
        public static final int common_main_gray_1 = 2330;
        public static final int common_main_gray_2 = 2331;
        public static final int common_main_white = 2332;
        public static final int common_title_bg = 2333;
        public static final int common_title_txt = 2334;
        public static final int coral = 2335;
        public static final int corner_color = 2336;
        public static final int cornflowerblue = 2337;
        public static final int cornsilk = 2338;
        public static final int counter_grid_bg = 2339;
        public static final int counter_item_text_disable = 2340;
        public static final int counter_item_text_normal = 2341;
        public static final int crimson = 2342;
        public static final int crop__button_bar = 2343;
        public static final int crop__button_text = 2344;
        public static final int crop__selector_focused = 2345;
        public static final int crop__selector_pressed = 2346;
        public static final int crop_bg = 2347;
        public static final int cyan = 2348;
        public static final int d18985 = 2349;
        public static final int d1ff00 = 2350;
        public static final int d6d6d6 = 2351;
        public static final int dark_blue = 2352;
        public static final int dark_red = 2353;
        public static final int dark_selector_drawable = 2354;
        public static final int dark_toolbar = 2355;
        public static final int darkblue = 2356;
        public static final int darkcyan = 2357;
        public static final int darkgoldenrod = 2358;
        /**
         * darkgray (2359) and darkgrey (2361) are distinct constants, as are darkslategray and
         * darkslategrey further down. Code that uses one spelling does not reach the other's
         * value.
         */
        public static final int darkgray = 2359;
        public static final int darkgreen = 2360;
        public static final int darkgrey = 2361;
        public static final int darkkhaki = 2362;
        public static final int darkmagenta = 2363;
        public static final int darkolivegreen = 2364;
        public static final int darkorange = 2365;
        public static final int darkorchid = 2366;
        public static final int darkred = 2367;
        public static final int darksalmon = 2368;
        public static final int darkseagreen = 2369;
        public static final int darkslateblue = 2370;
        public static final int darkslategray = 2371;
        public static final int darkslategrey = 2372;
        public static final int darkturquoise = 2373;
        public static final int darkviolet = 2374;
        public static final int day_colorPrimary = 2375;
        /**
         * This is the highest color value, 2376. In every case shown, all values are distinct. A
         * switch over these names needs that, because two case labels with equal constant values
         * will not compile.
         */
        public static final int day_colorPrimaryDark = 2376;
    }

    /**
     * The dimen values start at 5071, well clear of the color range 1898–2376, so a number
     * identifies one entry across both classes. They follow the same sorted, consecutive scheme
     * from 5071 through 5081.
     */
    public static final class dimen {
        /**
         * The first dimen entry, 5071. The names here are also sorted by character code, and each
         * is one more than the one before.
         */
        public static final int ui_10_dip = 5071;
        public static final int upsdk_margin_l = 5072;
        public static final int upsdk_margin_m = 5073;
        public static final int upsdk_margin_xs = 5074;
        public static final int upsdk_master_body_2 = 5075;
        public static final int upsdk_master_subtitle = 5076;
        public static final int viewpager_header_height = 5077;
        public static final int wallet_content_height = 5078;
        public static final int wallet_header_size = 5079;
        public static final int wp_sample_corner = 5080;
        /**
         * The last dimen value, 5081. Adding a name that sorts after this one continues the
         * sequence without shifting any existing value.
         */
        public static final int xlarge_text_size = 5081;
    }
}
