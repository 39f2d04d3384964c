package play.club.clubtag;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int image_tag_menus = 2130903063;
    }

    public static final class attr {
        private attr() {
        }

        public static final int baseStyle = 2130968682;
        public static final int ci_gravity = 2130968817;
        public static final int ci_height = 2130968818;
        public static final int ci_margin = 2130968819;
        public static final int ci_orientation = 2130968820;
        public static final int ci_width = 2130968821;
        public static final int leftBtnIcon = 2130969433;
        public static final int leftBtnTxt = 2130969434;
        public static final int pstsDividerColor = 2130969734;
        public static final int pstsDividerPadding = 2130969735;
        public static final int pstsIndicatorColor = 2130969736;
        public static final int pstsIndicatorHeight = 2130969737;
        public static final int pstsScrollOffset = 2130969738;
        public static final int pstsShouldExpand = 2130969739;
        public static final int pstsTabBackground = 2130969740;
        public static final int pstsTabPaddingLeftRight = 2130969741;
        public static final int pstsTextAllCaps = 2130969742;
        public static final int pstsUnderlineColor = 2130969744;
        public static final int pstsUnderlineHeight = 2130969745;
        public static final int rightBtnIcon = 2130969781;
        public static final int rightBtnTxt = 2130969782;
        public static final int titleTxt = 2130970142;
        public static final int colorPrimary = 0x7f040625;
    }

    public static final class color {
        private color() {
        }

        public static final int accent_blue = 2131099675;
        public static final int accent_red = 2131099678;
        public static final int background_tab_pressed = 2131099710;
        public static final int bg_red_e2 = 2131099743;
        public static final int bga_pp_image_dealt2 = 2131099757;
        public static final int black = 2131099768;
        public static final int blue = 2131099783;
        public static final int brown = 2131099799;
        public static final int common_background = 2131100064;
        public static final int crop__button_bar = 2131100093;
        public static final int crop__button_text = 2131100094;
        public static final int crop__selector_focused = 2131100095;
        public static final int crop__selector_pressed = 2131100096;
        public static final int crop_bg = 2131100097;
        public static final int dark_blue = 2131100102;
        public static final int dark_red = 2131100103;
        public static final int dialog_title = 2131100186;
        public static final int divider = 2131100193;
        public static final int gray = 2131100270;
        public static final int light_grey = 2131100417;
        public static final int pale_pink = 2131101029;
        public static final int pink = 2131101079;
        public static final int red = 2131101122;
        public static final int tabcolor = 2131101278;
        public static final int text_color_4a = 2131101285;
        public static final int text_color_black_3b = 2131101287;
        public static final int text_color_black_40 = 2131101288;
        public static final int text_color_black_5b = 2131101289;
        public static final int text_color_black_95 = 2131101290;
        public static final int text_color_blue_3e = 2131101296;
        public static final int text_color_gray_e7 = 2131101301;
        public static final int text_color_orange_f6 = 2131101304;
        public static final int transparent = 2131101339;
        public static final int txt_color_gray_3 = 2131101365;
        public static final int white = 2131101440;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int crop__bar_height = 2131165379;
        public static final int dis_0 = 2131165435;
        public static final int dis_1 = 2131165436;
        public static final int fab_margin = 2131165447;
        public static final int header_footer_left_right_padding = 2131165466;
        public static final int header_footer_top_bottom_padding = 2131165467;
        public static final int height_100px = 2131165468;
        public static final int height_110px = 2131165469;
        public static final int height_115px = 2131165470;
        public static final int height_120px = 2131165471;
        public static final int height_12px = 2131165472;
        public static final int height_130px = 2131165473;
        public static final int height_140px = 2131165474;
        public static final int height_150px = 2131165475;
        public static final int height_154px = 2131165476;
        public static final int height_160px = 2131165477;
        public static final int height_16px = 2131165478;
        public static final int height_180px = 2131165479;
        public static final int height_200px = 2131165480;
        public static final int height_20px = 2131165481;
        public static final int height_220px = 2131165482;
        public static final int height_244px = 2131165483;
        public static final int height_24px = 2131165484;
        public static final int height_26px = 2131165485;
        public static final int height_280px = 2131165486;
        public static final int height_28px = 2131165487;
        public static final int height_300px = 2131165488;
        public static final int height_32px = 2131165489;
        public static final int height_350px = 2131165490;
        public static final int height_40px = 2131165491;
        public static final int height_414px = 2131165492;
        public static final int height_42px = 2131165493;
        public static final int height_50px = 2131165494;
        public static final int height_52px = 2131165495;
        public static final int height_60px = 2131165496;
        public static final int height_625px = 2131165497;
        public static final int height_68px = 2131165498;
        public static final int height_70px = 2131165499;
        public static final int height_75px = 2131165500;
        public static final int height_80px = 2131165501;
        public static final int height_8px = 2131165502;
        public static final int height_90px = 2131165503;
        public static final int img_single_size = 2131165520;
        public static final int img_tri_small_size = 2131165521;
        public static final int indicator_corner_radius = 2131165522;
        public static final int indicator_internal_padding = 2131165523;
        public static final int indicator_right_padding = 2131165524;
        public static final int margin_10px = 2131165783;
        public static final int margin_12px = 2131165784;
        public static final int margin_14px = 2131165785;
        public static final int margin_15px = 2131165786;
        public static final int margin_16px = 2131165787;
        public static final int margin_18px = 2131165788;
        public static final int margin_20px = 2131165789;
        public static final int margin_25px = 2131165790;
        public static final int margin_26px = 2131165791;
        public static final int margin_30px = 2131165792;
        public static final int margin_32px = 2131165793;
        public static final int margin_36px = 2131165794;
        public static final int margin_40px = 2131165795;
        public static final int margin_46px = 2131165796;
        public static final int margin_4px = 2131165797;
        public static final int margin_50px = 2131165798;
        public static final int margin_6px = 2131165799;
        public static final int margin_80px = 2131165800;
        public static final int margin_88px = 2131165801;
        public static final int margin_94px = 2131165802;
        public static final int margin_minus_6px = 2131165810;
        public static final int tag_header_height = 2131166456;
        public static final int txt_size_130px = 2131166512;
        public static final int txt_size_16px = 2131166513;
        public static final int txt_size_18px = 2131166514;
        public static final int txt_size_19px = 2131166515;
        public static final int txt_size_20px = 2131166516;
        public static final int txt_size_21px = 2131166517;
        public static final int txt_size_22px = 2131166518;
        public static final int txt_size_24px = 2131166519;
        public static final int txt_size_26px = 2131166520;
        public static final int txt_size_28px = 2131166521;
        public static final int txt_size_30px = 2131166522;
        public static final int txt_size_32px = 2131166523;
        public static final int txt_size_34px = 2131166524;
        public static final int txt_size_36px = 2131166525;
        public static final int txt_size_40px = 2131166526;
        public static final int txt_size_60px = 2131166527;
        public static final int txt_size_70px = 2131166528;
        public static final int txt_size_80px = 2131166529;
        public static final int wp_sample_corner = 2131166557;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int aviary_delete_knob = 2131230849;
        public static final int aviary_resize_knob = 2131230850;
        public static final int back = 2131230851;
        public static final int background_tab = 2131230852;
        public static final int bg_add_photo = 2131230877;
        public static final int bg_add_photo_pressed = 2131230878;
        public static final int bg_count = 2131231174;
        public static final int bg_image_count = 2131231245;
        public static final int bg_main = 2131231259;
        public static final int bg_reply_count = 2131231295;
        public static final int bg_zan_count = 2131231359;
        public static final int black_white_selector = 2131231366;
        public static final int bottom_tool = 2131231368;
        public static final int btn_crop_selector = 2131231402;
        public static final int btn_publish_selector = 2131231411;
        public static final int btn_take_photo = 2131231419;
        public static final int cam_focus = 2131231430;
        public static final int camera_back = 2131231431;
        public static final int camera_flash_auto = 2131231432;
        public static final int camera_flash_off = 2131231433;
        public static final int camera_flash_on = 2131231434;
        public static final int camera_flip = 2131231435;
        public static final int camera_library = 2131231436;
        public static final int corners_bg_white_2r_borderd = 2131231622;
        public static final int default_img = 2131231629;
        public static final int dot = 2131231667;
        public static final int friend_selector = 2131231922;
        public static final int ic_add_pic = 2131231956;
        public static final int ic_camera_white = 2131231972;
        public static final int ic_cancle = 2131231973;
        public static final int ic_club_comment = 2131231992;
        public static final int ic_club_zan = 2131232027;
        public static final int ic_frend_black = 2131232078;
        public static final int ic_friend_selected = 2131232079;
        public static final int ic_gallery_default = 2131232080;
        public static final int ic_gallery_defdault_1 = 2131232081;
        public static final int ic_like_mid_size = 2131232120;
        public static final int ic_qq_black = 2131232170;
        public static final int ic_qq_slected = 2131232171;
        public static final int ic_user_header = 2131232197;
        public static final int ic_wechat_selected = 2131232205;
        public static final int ic_weibo_black = 2131232206;
        public static final int ic_weibo_selected = 2131232207;
        public static final int ic_weichat_black = 2131232208;
        public static final int icon_biaoqian = 2131232221;
        public static final int icon_biaoqian_i = 2131232222;
        public static final int lookup_amatorka = 2131232755;
        public static final int next = 2131232857;
        public static final int point_poi = 2131232997;
        public static final int position = 2131233000;
        public static final int qq_selector = 2131233021;
        public static final int red_white_selector = 2131233033;
        public static final int select_icon = 2131233042;
        public static final int simple_toast_bg = 2131233208;
        public static final int sticker1 = 2131233223;
        public static final int sticker2 = 2131233224;
        public static final int sticker3 = 2131233225;
        public static final int sticker4 = 2131233226;
        public static final int sticker5 = 2131233227;
        public static final int sticker6 = 2131233228;
        public static final int sticker7 = 2131233229;
        public static final int sticker8 = 2131233230;
        public static final int tip = 2131233255;
        public static final int toolbar_shadow = 2131233257;
        public static final int vertical_shaped_button = 2131233290;
        public static final int vertical_shaped_button_click = 2131233291;
        public static final int wechat_selector = 2131233319;
        public static final int weibo_selector = 2131233320;
    }

    public static final class id {
        private id() {
        }

        public static final int back = 2131296468;
        public static final int blur_container = 2131296566;
        public static final int body = 2131296567;
        public static final int btn_add_tag = 2131296608;
        public static final int btn_area = 2131296611;
        public static final int btn_back = 2131296612;
        public static final int btn_crop_type = 2131296624;
        public static final int buttonLayout = 2131296659;
        public static final int camera_top = 2131296700;
        public static final int cancel = 2131296701;
        public static final int change = 2131296762;
        public static final int clubPhoto = 2131296821;
        public static final int crop_image = 2131296861;
        public static final int draw_area = 2131296995;
        public static final int drawable_overlay = 2131296996;
        public static final int drawing_view_container = 2131296998;
        public static final int effect_area = 2131297035;
        public static final int effect_background = 2131297036;
        public static final int effect_image = 2131297037;
        public static final int fab = 2131297159;
        public static final int filter_btn = 2131297171;
        public static final int filter_name = 2131297173;
        public static final int fl_menuContoner = 2131297203;
        public static final int fl_parentMenu = 2131297208;
        public static final int flashBtn = 2131297224;
        public static final int focus_index = 2131297227;
        public static final int gallery_sample_image = 2131297245;
        public static final int gpu_image = 2131297261;
        public static final int gpuimage = 2131297262;
        public static final int gridView = 2131297265;
        public static final int hlv_pics = 2131297330;
        public static final int horizontal = 2131297365;
        public static final int image_center = 2131297412;
        public static final int ivHeaderpic = 2131297584;
        public static final int ivImage = 2131297586;
        public static final int ivPic = 2131297593;
        public static final int iv_add = 2131297602;
        public static final int iv_bg_bottom = 2131297625;
        public static final int iv_cancle = 2131297641;
        public static final int iv_frend = 2131297697;
        public static final int iv_overlay = 2131297805;
        public static final int iv_qq = 2131297833;
        public static final int iv_tag_address = 2131297890;
        public static final int iv_tag_tip = 2131297892;
        public static final int iv_wechat = 2131297918;
        public static final int iv_weibo = 2131297919;
        public static final int label_icon = 2131297957;
        public static final int label_selector = 2131297958;
        public static final int label_text_left = 2131297959;
        public static final int label_text_right = 2131297960;
        public static final int list_tools = 2131298062;
        public static final int llMenu = 2131298072;
        public static final int ll_header = 2131298152;
        public static final int lvPics = 2131298295;
        public static final int lv_tagsMenu = 2131298300;
        public static final int main_area = 2131298318;
        public static final int masking = 2131298325;
        public static final int message = 2131298353;
        public static final int next = 2131298477;
        public static final int normal = 2131298491;
        public static final int panel_take_photo = 2131298608;
        public static final int photo_area = 2131298682;
        public static final int picked = 2131298683;
        public static final int pictrueLayout = 2131298684;
        public static final int rl_tags = 2131299037;
        public static final int small_filter = 2131299402;
        public static final int small_filter_container = 2131299403;
        public static final int split_line = 2131299416;
        public static final int sticker_btn = 2131299447;
        public static final int surfaceView = 2131299457;
        public static final int tag_input_tips = 2131299495;
        public static final int takepicture = 2131299507;
        public static final int text_btn = 2131299530;
        public static final int text_input = 2131299532;
        public static final int title_layout = 2131299569;
        public static final int title_left = 2131299570;
        public static final int title_left_area = 2131299571;
        public static final int title_left_btn = 2131299572;
        public static final int title_middle = 2131299573;
        public static final int title_out_frame = 2131299574;
        public static final int title_right = 2131299575;
        public static final int title_right_area = 2131299576;
        public static final int title_right_btn = 2131299577;
        public static final int toolbar = 2131299584;
        public static final int toolbar_area = 2131299585;
        public static final int tvCount = 2131299624;
        public static final int tvReplyCount = 2131299665;
        public static final int tvTimeline = 2131299676;
        public static final int tvUserName = 2131299682;
        public static final int tvZanCount = 2131299686;
        public static final int tv_Next = 2131299691;
        public static final int tv_continu = 2131299861;
        public static final int tv_text = 2131300652;
        public static final int vertical = 2131300822;
        public static final int white = 2131300965;
        public static final int wrap_image = 2131300973;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_camera = 2131492900;
        public static final int activity_clubtag = 2131492901;
        public static final int activity_edit_text = 2131492907;
        public static final int activity_image_preview = 2131492915;
        public static final int activity_image_process = 2131492916;
        public static final int activity_new_crop = 2131492926;
        public static final int activity_photo_home = 2131492928;
        public static final int activity_tag_image = 2131492938;
        public static final int activty_add_image = 2131492944;
        public static final int adapter_home_pics = 2131492946;
        public static final int content_photo_home = 2131493014;
        public static final int item_bottom_filter = 2131493412;
        public static final int item_bottom_tool = 2131493413;
        public static final int item_gallery = 2131493454;
        public static final int item_gridview = 2131493484;
        public static final int item_tag_photo_preview = 2131493646;
        public static final int list_item_tag_menuitem = 2131493813;
        public static final int view_drawable_overlay = 2131494104;
        public static final int view_label = 2131494111;
        public static final int view_label_bottom = 2131494112;
        public static final int view_label_layout = 2131494113;
        public static final int view_progress_dialog = 2131494126;
        public static final int view_tags_menu = 2131494141;
        public static final int view_title_bar = 2131494142;
        public static final int view_transient_notification = 2131494144;
    }

    public static final class raw {
        private raw() {
        }

        public static final int aimei = 2131820544;
        public static final int danhuang = 2131820545;
        public static final int danlan = 2131820546;
        public static final int fugu = 2131820547;
        public static final int gaoleng = 2131820548;
        public static final int huaijiu = 2131820549;
        public static final int jiaopian = 2131820550;
        public static final int keai = 2131820551;
        public static final int lomo = 2131820553;
        public static final int morenjiaqiang = 2131820554;
        public static final int nuanxin = 2131820555;
        public static final int qingxin = 2131820556;
        public static final int rixi = 2131820557;
        public static final int tone_cuver_sample = 2131820561;
        public static final int wennuan = 2131820562;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886291;
        public static final int str_confirm = 2131888881;
        public static final int str_continu = 2131888882;
        public static final int str_load_wait_moment = 2131888883;
        public static final int str_only_allow_five_tags = 2131888884;
        public static final int str_tips_heart = 2131888892;
        public static final int title_activity_photo_home = 2131888979;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131951631;
        public static final int AppTheme_AppBarOverlay = 2131951632;
        public static final int AppTheme_PopupOverlay = 2131951633;
        public static final int BlueTheme = 2131951902;
        public static final int ProcessAwakenDialog = 2131951972;
        public static final int RedTheme = 2131951973;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952186;
        public static final int Transparent = 2131952377;
        public static final int head_default = 2131952810;
        public static final int message_divider = 2131952820;
        public static final int text_default = 2131952838;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CircleIndicator = {2130968817, 2130968818, 2130968819, 2130968820, 2130968821};
        public static final int CircleIndicator_ci_gravity = 0;
        public static final int CircleIndicator_ci_height = 1;
        public static final int CircleIndicator_ci_margin = 2;
        public static final int CircleIndicator_ci_orientation = 3;
        public static final int CircleIndicator_ci_width = 4;
        public static final int[] CommonTitleBar = {2130968682, 2130969433, 2130969434, 2130969781, 2130969782, 2130970142};
        public static final int CommonTitleBar_baseStyle = 0;
        public static final int CommonTitleBar_leftBtnIcon = 1;
        public static final int CommonTitleBar_leftBtnTxt = 2;
        public static final int CommonTitleBar_rightBtnIcon = 3;
        public static final int CommonTitleBar_rightBtnTxt = 4;
        public static final int CommonTitleBar_titleTxt = 5;
        public static final int[] FlowLayout = {16842927, 2130969318, 2130969442};
        public static final int[] FlowLayout_Layout = {16842931};
        public static final int FlowLayout_Layout_android_layout_gravity = 0;
        public static final int FlowLayout_android_gravity = 0;
        public static final int FlowLayout_itemSpacing = 1;
        public static final int FlowLayout_lineSpacing = 2;
        public static final int[] PagerSlidingTabStrip = {2130968623, 2130968985, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969852, 2130970303, 2130970304};
        public static final int PagerSlidingTabStrip_allowWidthFull = 0;
        public static final int PagerSlidingTabStrip_disableViewPager = 1;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 4;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsTextBgColor = 11;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 12;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 13;
        public static final int PagerSlidingTabStrip_slidingBlock = 14;
        public static final int PagerSlidingTabStrip_zmsSelectedTabTextBgColor = 15;
        public static final int PagerSlidingTabStrip_zmsSelectedTabTextColor = 16;
    }
}
