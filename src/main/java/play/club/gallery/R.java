package play.club.gallery;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int listview_down = 2130772032;
        public static final int listview_fade_in = 2130772033;
        public static final int listview_fade_out = 2130772034;
        public static final int listview_up = 2130772035;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bga_iv_borderColor = 2130968701;
        public static final int bga_iv_borderWidth = 2130968702;
        public static final int bga_iv_cornerRadius = 2130968703;
        public static final int bga_iv_isCircle = 2130968704;
        public static final int bga_iv_isSquare = 2130968705;
        public static final int bga_snpl_isPlusSwitchOpened = 2130968706;
        public static final int bga_snpl_isSortable = 2130968707;

        private attr() {
        }
    }

    public static final class bool {
        public static final int isGalleryTablet = 2131034115;

        private bool() {
        }
    }

    public static final class color {
        public static final int bg_red_e2 = 2131099743;
        public static final int bga_pp_activity_bg = 2131099750;
        public static final int bga_pp_btn_confirm_disabled = 2131099751;
        public static final int bga_pp_btn_confirm_enabled = 2131099752;
        public static final int bga_pp_btn_confirm_pressed = 2131099753;
        public static final int bga_pp_colorPrimary = 2131099754;
        public static final int bga_pp_colorPrimaryDark = 2131099755;
        public static final int bga_pp_image_dealt = 2131099756;
        public static final int bga_pp_loading_progress_centerColor = 2131099758;
        public static final int bga_pp_loading_progress_endColor = 2131099759;
        public static final int bga_pp_loading_progress_startColor = 2131099760;
        public static final int bga_pp_navigationBarColor = 2131099761;
        public static final int bga_pp_photo_selected_mask = 2131099762;
        public static final int top_bg = 2131101334;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int bga_pp_size_delete_padding = 2131165280;
        public static final int bga_pp_size_level1 = 2131165281;
        public static final int bga_pp_size_level2 = 2131165282;
        public static final int bga_pp_size_level3 = 2131165283;
        public static final int bga_pp_size_photo_divider = 2131165284;
        public static final int bga_pp_textSize_level1 = 2131165285;
        public static final int bga_pp_textSize_level2 = 2131165286;
        public static final int l_gridItemImageHeight = 2131165557;
        public static final int l_gridItemImageWidth = 2131165558;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_blur_previre = 2131230892;
        public static final int bg_club_tag_pic = 2131230995;
        public static final int bg_piker_count = 2131231277;
        public static final int bga_pp_ic_download = 2131231360;
        public static final int bga_pp_ic_holder_dark = 2131231361;
        public static final int btn_share = 2131231418;
        public static final int btn_zan = 2131231424;
        public static final int club_ic_back = 2131231474;
        public static final int gallery_back = 2131231923;
        public static final int gallery_down = 2131231924;
        public static final int gallery_up = 2131231925;
        public static final int ic_camera = 2131231971;
        public static final int ic_club_photo_like_default = 2131232004;
        public static final int ic_club_photo_like_selected = 2131232005;
        public static final int ic_like_biger_normal = 2131232117;
        public static final int ic_like_biger_press = 2131232118;
        public static final int ic_like_biger_selected = 2131232119;
        public static final int image_not_exist = 2131232332;
        public static final int photo_like_btn = 2131232981;
        public static final int photo_like_btn_biger = 2131232982;
        public static final int pick_photo_checkbox = 2131232992;
        public static final int pick_photo_checkbox_check = 2131232993;
        public static final int pick_photo_checkbox_normal = 2131232994;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_back = 2131296612;
        public static final int btn_cancle = 2131296618;
        public static final int btn_confirm_cancle = 2131296622;
        public static final int btn_confirm_ok = 2131296623;
        public static final int btn_downLoad = 2131296627;
        public static final int btn_share = 2131296652;
        public static final int btn_zan = 2131296657;
        public static final int check = 2131296778;
        public static final int commit = 2131296830;
        public static final int commitCount = 2131296831;
        public static final int foldName = 2131297228;
        public static final int gallery_tip = 2131297246;
        public static final int gridView = 2131297265;
        public static final int hvp_photo_preview_content = 2131297384;
        public static final int ivLeftBtn = 2131297589;
        public static final int iv_bg_bottom = 2131297625;
        public static final int iv_pic = 2131297810;
        public static final int listView = 2131298058;
        public static final int listViewParent = 2131298059;
        public static final int photoCount = 2131298681;
        public static final int rlTitle = 2131298874;
        public static final int rl_top = 2131299050;
        public static final int selectFold = 2131299174;
        public static final int thumbnail = 2131299554;
        public static final int top_layout = 2131299598;
        public static final int tvLeftTitle = 2131299647;
        public static final int flBlurBg = 2131297188;
        public static final int flZan = 2131297191;
        public static final int rl = 2131298868;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_image_select = 2131492917;
        public static final int activity_localphoto_preview = 2131492921;
        public static final int activity_main = 2131492922;
        public static final int activity_photo_preview = 2131492929;
        public static final int include_select_image_top = 2131493393;
        public static final int photopick_gridlist_item = 2131493956;
        public static final int photopick_list_item = 2131493957;
        public static final int popu_drafts_tips = 2131493967;

        private layout() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886116;
        public static final int app_name = 2131886291;
        public static final int bga_pp_all_image = 2131886300;
        public static final int bga_pp_choose = 2131886301;
        public static final int bga_pp_confirm = 2131886302;
        public static final int bga_pp_download_img_failure = 2131886303;
        public static final int bga_pp_photo_not_support = 2131886304;
        public static final int bga_pp_save_img_failure = 2131886305;
        public static final int bga_pp_save_img_loading = 2131886306;
        public static final int bga_pp_save_img_success_folder = 2131886307;
        public static final int bga_pp_take_picture = 2131886308;
        public static final int bga_pp_toast_photo_picker_max = 2131886309;
        public static final int bga_pp_view_photo = 2131886310;
        public static final int hello_world = 2131887315;
        public static final int l_album_name_all = 2131887388;
        public static final int l_album_name_camera = 2131887389;
        public static final int l_album_name_download = 2131887390;
        public static final int l_album_name_screen_shot = 2131887391;
        public static final int l_album_name_selected = 2131887392;
        public static final int l_confirm_dialog_message = 2131887393;
        public static final int l_confirm_dialog_title = 2131887394;

        private string() {
        }
    }

    public static final class style {
        public static final int BGADialog = 2131951636;
        public static final int BGAPPTheme = 2131951637;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BGASortableNinePhotoLayout_bga_snpl_isPlusSwitchOpened = 0;
        public static final int BGASortableNinePhotoLayout_bga_snpl_isSortable = 1;
        public static final int ClubImageView_android_src = 0;
        public static final int ClubImageView_bga_iv_borderColor = 1;
        public static final int ClubImageView_bga_iv_borderWidth = 2;
        public static final int ClubImageView_bga_iv_cornerRadius = 3;
        public static final int ClubImageView_bga_iv_isCircle = 4;
        public static final int ClubImageView_bga_iv_isSquare = 5;
        public static final int[] BGASortableNinePhotoLayout = new int[]{R.attr.bga_snpl_isPlusSwitchOpened, R.attr.bga_snpl_isSortable};
        public static final int[] ClubImageView = new int[]{android.R.attr.src, R.attr.bga_iv_borderColor, R.attr.bga_iv_borderWidth, R.attr.bga_iv_cornerRadius, R.attr.bga_iv_isCircle, R.attr.bga_iv_isSquare};

        private styleable() {
        }
    }

}
