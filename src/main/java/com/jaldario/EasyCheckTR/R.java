package com.jaldario.easychecktr;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int fab_hide = 2130837507;
        public static final int fab_show = 2130837508;

        private animator() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
        public static final int service_type = 2130903044;
        public static final int tickey_type_sel = 2130903045;
        public static final int tickey_type_sel_2 = 2130903046;
        public static final int toolbar_auto_size_text_sizes_large = 2130903047;
        public static final int toolbar_auto_size_text_sizes_median = 2130903048;
        public static final int train_type = 2130903049;
        public static final int within_time = 2130903050;

        private array() {
        }
    }

    public static final class attr {
        public static final int bottomNavigationDrawerNavigationViewTheme = 2130968692;
        public static final int bottomNavigationDrawerStyle = 2130968693;
        public static final int colorPrimarySurfaceVariant = 2130968851;
        public static final int emphasisDisabledAlpha = 2130968984;
        public static final int emphasisHighAlpha = 2130968985;
        public static final int emphasisMediumAlpha = 2130968986;
        public static final int motionInterpolatorIncoming = 2130969374;
        public static final int motionInterpolatorOutgoing = 2130969375;
        public static final int motionInterpolatorPersistent = 2130969376;

        private attr() {
        }
    }

    public static final class color {
        public static final int AliceBlue = 2131099648;
        public static final int AntiqueWhite = 2131099649;
        public static final int Aqua = 2131099650;
        public static final int Aquamarine = 2131099651;
        public static final int Azure = 2131099652;
        public static final int Beige = 2131099653;
        public static final int Bisque = 2131099654;
        public static final int Black = 2131099655;
        public static final int BlanchedAlmond = 2131099656;
        public static final int Blue = 2131099657;
        public static final int BlueViolet = 2131099658;
        public static final int Brown = 2131099659;
        public static final int BurlyWood = 2131099660;
        public static final int CadetBlue = 2131099661;
        public static final int Chartreuse = 2131099662;
        public static final int Chocolate = 2131099663;
        public static final int Coral = 2131099664;
        public static final int CornflowerBlue = 2131099665;
        public static final int Cornsilk = 2131099666;
        public static final int Crimson = 2131099667;
        public static final int Cyan = 2131099668;
        public static final int DarkBlue = 2131099669;
        public static final int DarkCyan = 2131099670;
        public static final int DarkGoldenrod = 2131099671;
        public static final int DarkGray = 2131099672;
        public static final int DarkGreen = 2131099673;
        public static final int DarkKhaki = 2131099674;
        public static final int DarkMagenta = 2131099675;
        public static final int DarkOliveGreen = 2131099676;
        public static final int DarkOrange = 2131099677;
        public static final int DarkOrchid = 2131099678;
        public static final int DarkRed = 2131099679;
        public static final int DarkSalmon = 2131099680;
        public static final int DarkSeaGreen = 2131099681;
        public static final int DarkSlateBlue = 2131099682;
        public static final int DarkSlateGray = 2131099683;
        public static final int DarkTurquoise = 2131099684;
        public static final int DarkViolet = 2131099685;
        public static final int DeepPink = 2131099686;
        public static final int DeepSkyBlue = 2131099687;
        public static final int DimGray = 2131099688;
        public static final int DodgerBlue = 2131099689;
        public static final int FireBrick = 2131099690;
        public static final int FloralWhite = 2131099691;
        public static final int ForestGreen = 2131099692;
        public static final int Fuchsia = 2131099693;
        public static final int Gainsboro = 2131099694;
        public static final int GhostWhite = 2131099695;
        public static final int Gold = 2131099696;
        public static final int Goldenrod = 2131099697;
        public static final int Gray = 2131099698;
        public static final int Green = 2131099699;
        public static final int GreenYellow = 2131099700;
        public static final int Honeydew = 2131099701;
        public static final int HotPink = 2131099702;
        public static final int IndianRed = 2131099703;
        public static final int Indigo = 2131099704;
        public static final int Ivory = 2131099705;
        public static final int Khaki = 2131099706;
        public static final int Lavender = 2131099707;
        public static final int LavenderBlush = 2131099708;
        public static final int LawnGreen = 2131099709;
        public static final int LemonChiffon = 2131099710;
        public static final int LightBlue = 2131099711;
        public static final int LightCoral = 2131099712;
        public static final int LightCyan = 2131099713;
        public static final int LightGoldenrodYellow = 2131099714;
        public static final int LightGreen = 2131099715;
        public static final int LightGrey = 2131099716;
        public static final int LightPink = 2131099717;
        public static final int LightSalmon = 2131099718;
        public static final int LightSeaGreen = 2131099719;
        public static final int LightSkyBlue = 2131099720;
        public static final int LightSlateGray = 2131099721;
        public static final int LightSteelBlue = 2131099722;
        public static final int LightYellow = 2131099723;
        public static final int Lime = 2131099724;
        public static final int LimeGreen = 2131099725;
        public static final int Linen = 2131099726;
        public static final int Magenta = 2131099727;
        public static final int Maroon = 2131099728;
        public static final int MediumAquamarine = 2131099729;
        public static final int MediumBlue = 2131099730;
        public static final int MediumOrchid = 2131099731;
        public static final int MediumPurple = 2131099732;
        public static final int MediumSeaGreen = 2131099733;
        public static final int MediumSlateBlue = 2131099734;
        public static final int MediumSpringGreen = 2131099735;
        public static final int MediumTurquoise = 2131099736;
        public static final int MediumVioletRed = 2131099737;
        public static final int MidnightBlue = 2131099738;
        public static final int MintCream = 2131099739;
        public static final int MistyRose = 2131099740;
        public static final int Moccasin = 2131099741;
        public static final int NavajoWhite = 2131099742;
        public static final int Navy = 2131099743;
        public static final int OldLace = 2131099744;
        public static final int Olive = 2131099745;
        public static final int OliveDrab = 2131099746;
        public static final int Orange = 2131099747;
        public static final int OrangeRed = 2131099748;
        public static final int Orchid = 2131099749;
        public static final int PaleGoldenrod = 2131099750;
        public static final int PaleGreen = 2131099751;
        public static final int PaleTurquoise = 2131099752;
        public static final int PaleVioletRed = 2131099753;
        public static final int PapayaWhip = 2131099754;
        public static final int PeachPuff = 2131099755;
        public static final int Peru = 2131099756;
        public static final int Pink = 2131099757;
        public static final int Plum = 2131099758;
        public static final int PowderBlue = 2131099759;
        public static final int Purple = 2131099760;
        public static final int Red = 2131099761;
        public static final int RosyBrown = 2131099762;
        public static final int RoyalBlue = 2131099763;
        public static final int SaddleBrown = 2131099764;
        public static final int Salmon = 2131099765;
        public static final int SandyBrown = 2131099766;
        public static final int SeaGreen = 2131099767;
        public static final int Seashell = 2131099768;
        public static final int Sienna = 2131099769;
        public static final int Silver = 2131099770;
        public static final int SkyBlue = 2131099771;
        public static final int SlateBlue = 2131099772;
        public static final int SlateGray = 2131099773;
        public static final int Snow = 2131099774;
        public static final int SpringGreen = 2131099775;
        public static final int SteelBlue = 2131099776;
        public static final int Tan = 2131099777;
        public static final int Teal = 2131099778;
        public static final int Thistle = 2131099779;
        public static final int Tomato = 2131099780;
        public static final int Turquoise = 2131099781;
        public static final int Violet = 2131099782;
        public static final int Wheat = 2131099783;
        public static final int White = 2131099784;
        public static final int WhiteSmoke = 2131099785;
        public static final int Yellow = 2131099786;
        public static final int YellowGreen = 2131099787;
        public static final int colorAccent = 2131099838;
        public static final int colorPrimary = 2131099839;
        public static final int colorPrimaryDark = 2131099840;
        public static final int color_navigation_drawer_menu_item = 2131099841;
        public static final int color_on_primary_surface_divider = 2131099842;
        public static final int color_on_primary_surface_emphasis_disabled = 2131099843;
        public static final int color_on_primary_surface_emphasis_high = 2131099844;
        public static final int color_on_primary_surface_emphasis_medium = 2131099845;
        public static final int color_on_surface_divider = 2131099846;
        public static final int color_on_surface_emphasis_disabled = 2131099847;
        public static final int color_on_surface_emphasis_high = 2131099848;
        public static final int color_on_surface_emphasis_medium = 2131099849;
        public static final int ic_launcher_background = 2131099909;
        public static final int nav_bar = 2131100376;
        public static final int reply_black_800 = 2131100389;
        public static final int reply_black_900 = 2131100390;
        public static final int reply_black_900_alpha_020 = 2131100391;
        public static final int reply_black_900_alpha_060 = 2131100392;
        public static final int reply_black_900_alpha_087 = 2131100393;
        public static final int reply_blue_100 = 2131100394;
        public static final int reply_blue_200 = 2131100395;
        public static final int reply_blue_300 = 2131100396;
        public static final int reply_blue_50 = 2131100397;
        public static final int reply_blue_50_alpha_060 = 2131100398;
        public static final int reply_blue_600 = 2131100399;
        public static final int reply_blue_700 = 2131100400;
        public static final int reply_blue_800 = 2131100401;
        public static final int reply_orange_300 = 2131100402;
        public static final int reply_orange_400 = 2131100403;
        public static final int reply_orange_500 = 2131100404;
        public static final int reply_red_200 = 2131100405;
        public static final int reply_red_400 = 2131100406;
        public static final int reply_white_50 = 2131100407;
        public static final int reply_white_50_alpha_060 = 2131100408;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_app_bar_fab_cradle_corner_radius = 2131165267;
        public static final int bottom_app_bar_fab_cradle_margin = 2131165268;
        public static final int bottom_app_bar_height = 2131165269;
        public static final int bottom_app_bar_logo_size = 2131165270;
        public static final int chip_icon_diameter = 2131165276;
        public static final int context_text_large = 2131165285;
        public static final int context_text_median = 2131165286;
        public static final int context_text_small = 2131165287;
        public static final int context_text_xsmall = 2131165288;
        public static final int dp_100 = 2131165341;
        public static final int dp_300 = 2131165342;
        public static final int dp_8 = 2131165343;
        public static final int email_recipient_card_popup_elevation = 2131165344;
        public static final int email_recipient_card_popup_elevation_compat = 2131165345;
        public static final int grid_0_25 = 2131165349;
        public static final int grid_0_5 = 2131165350;
        public static final int grid_1 = 2131165351;
        public static final int grid_2 = 2131165352;
        public static final int grid_3 = 2131165353;
        public static final int grid_4 = 2131165354;
        public static final int min_icon_target_padding = 2131165558;
        public static final int min_touch_target_size = 2131165559;
        public static final int navigation_drawer_menu_item_height = 2131165755;
        public static final int navigation_drawer_profile_image_size = 2131165756;
        public static final int navigation_drawer_profile_image_size_padded = 2131165757;
        public static final int plane_00 = 2131165773;
        public static final int plane_01 = 2131165774;
        public static final int plane_02 = 2131165775;
        public static final int plane_06 = 2131165776;
        public static final int plane_08 = 2131165777;
        public static final int plane_16 = 2131165778;
        public static final int reply_large_component_corner_radius = 2131165786;
        public static final int reply_medium_component_corner_radius = 2131165787;
        public static final int reply_small_component_corner_radius = 2131165788;
        public static final int sp_16 = 2131165789;
        public static final int toolbar_text_large = 2131165803;
        public static final int toolbar_text_median = 2131165804;
        public static final int train_profile_image_size = 2131165813;
        public static final int train_profile_image_xsize = 2131165814;
        public static final int user_profile_image_msize = 2131165815;
        public static final int user_profile_image_xsize = 2131165816;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int all_30x30 = 2131230817;
        public static final int asl_edit_reply = 2131230820;
        public static final int avatar_none = 2131230821;
        public static final int avd_edit_to_reply = 2131230822;
        public static final int avd_reply_to_edit = 2131230824;
        public static final int baseline_access_alarm_24 = 2131230826;
        public static final int baseline_add_alarm_24 = 2131230827;
        public static final int baseline_arrow_forward_24 = 2131230828;
        public static final int baseline_auto_fix_high_24 = 2131230829;
        public static final int baseline_bubble_chart_24 = 2131230830;
        public static final int baseline_create_24 = 2131230831;
        public static final int baseline_date_range_24 = 2131230832;
        public static final int baseline_event_24 = 2131230833;
        public static final int baseline_family_restroom_24 = 2131230834;
        public static final int baseline_generating_tokens_24 = 2131230835;
        public static final int baseline_group_24 = 2131230836;
        public static final int baseline_ios_share_24 = 2131230837;
        public static final int baseline_playlist_add_check_24 = 2131230838;
        public static final int baseline_refresh_black_18dp = 2131230839;
        public static final int baseline_share_24 = 2131230840;
        public static final int baseline_sync_alt_24 = 2131230841;
        public static final int baseline_sync_alt_black_36 = 2131230842;
        public static final int baseline_terrain_24 = 2131230843;
        public static final int baseline_touch_app_24 = 2131230844;
        public static final int baseline_train_24 = 2131230845;
        public static final int bottom_app_bar_title_foreground = 2131230846;
        public static final int divider = 2131230879;
        public static final int ezc_tr_24x24 = 2131230880;
        public static final int ezc_tr_logo = 2131230881;
        public static final int ic_add_24 = 2131230884;
        public static final int ic_archive = 2131230885;
        public static final int ic_arrow_back = 2131230886;
        public static final int ic_arrow_down = 2131230887;
        public static final int ic_arrow_drop_up = 2131230889;
        public static final int ic_circle = 2131230890;
        public static final int ic_close = 2131230892;
        public static final int ic_close_small = 2131230893;
        public static final int ic_delete = 2131230894;
        public static final int ic_done = 2131230895;
        public static final int ic_edit = 2131230896;
        public static final int ic_forward = 2131230897;
        public static final int ic_home = 2131230898;
        public static final int ic_home_24 = 2131230899;
        public static final int ic_launcher_background = 2131230901;
        public static final int ic_launcher_foreground = 2131230902;
        public static final int ic_mic = 2131230906;
        public static final int ic_person_24 = 2131230911;
        public static final int ic_phone_24 = 2131230912;
        public static final int ic_reply = 2131230913;
        public static final int ic_reply_all = 2131230914;
        public static final int ic_reply_logo = 2131230915;
        public static final int ic_schedule = 2131230916;
        public static final int ic_search = 2131230917;
        public static final int ic_settings = 2131230918;
        public static final int ic_twotone_add_circle_outline = 2131230919;
        public static final int ic_twotone_delete = 2131230920;
        public static final int ic_twotone_drafts = 2131230921;
        public static final int ic_twotone_error = 2131230922;
        public static final int ic_twotone_folder = 2131230923;
        public static final int ic_twotone_forward = 2131230924;
        public static final int ic_twotone_inbox = 2131230925;
        public static final int ic_twotone_send = 2131230926;
        public static final int ic_twotone_star = 2131230927;
        public static final int ic_twotone_star_on_background = 2131230928;
        public static final int ic_twotone_stars = 2131230929;
        public static final int ic_update = 2131230930;
        public static final int kotlin = 2131230931;
        public static final int nav_divider_top = 2131230960;
        public static final int outline_villa_24 = 2131230974;
        public static final int scenic = 2131230976;
        public static final int serve_bicy = 2131230977;
        public static final int serve_crossday = 2131230978;
        public static final int serve_everyday = 2131230979;
        public static final int serve_nursingroom = 2131230980;
        public static final int serve_overtime = 2131230981;
        public static final int serve_table = 2131230982;
        public static final int serve_wheelchair = 2131230983;
        public static final int station_stop = 2131230984;
        public static final int station_stop_left = 2131230985;
        public static final int station_stop_right = 2131230986;
        public static final int swap = 2131230987;
        public static final int thsr_type_001 = 2131230990;
        public static final int thsr_type_001_30x30 = 2131230991;
        public static final int thsr_type_002 = 2131230992;
        public static final int thsr_type_002_30x30 = 2131230993;
        public static final int thsr_type_003 = 2131230994;
        public static final int thsr_type_003_30x30 = 2131230995;
        public static final int thsr_type_004 = 2131230996;
        public static final int thsr_type_004_30x30 = 2131230997;
        public static final int thsr_type_005 = 2131230998;
        public static final int thsr_type_005_30x30 = 2131230999;
        public static final int tra_to_thsr = 2131231002;
        public static final int tra_to_thsr_25x25 = 2131231003;
        public static final int train_type_001 = 2131231004;
        public static final int train_type_001_30x30 = 2131231005;
        public static final int train_type_002 = 2131231006;
        public static final int train_type_002_30x30 = 2131231007;
        public static final int train_type_003 = 2131231008;
        public static final int train_type_003_30x30 = 2131231009;
        public static final int train_type_004 = 2131231010;
        public static final int train_type_004_30x30 = 2131231011;
        public static final int train_type_005 = 2131231012;
        public static final int train_type_005_30x30 = 2131231013;
        public static final int train_type_006 = 2131231014;
        public static final int train_type_006_30x30 = 2131231015;
        public static final int twotone_call_24 = 2131231016;
        public static final int twotone_change_circle_24 = 2131231017;
        public static final int twotone_generating_tokens_24 = 2131231018;
        public static final int twotone_my_location_24 = 2131231019;
        public static final int twotone_navigation_24 = 2131231020;
        public static final int twotone_photo_library_24 = 2131231021;
        public static final int twotone_photo_library_black_24 = 2131231022;
        public static final int twotone_photo_library_black_48 = 2131231023;
        public static final int twotone_place_24 = 2131231024;
        public static final int twotone_place_black_48 = 2131231025;
        public static final int twotone_rtt_24 = 2131231026;
        public static final int twotone_star_24 = 2131231027;
        public static final int twotone_star_half_24 = 2131231028;
        public static final int twotone_swipe_24 = 2131231029;
        public static final int twotone_thumb_up_24 = 2131231030;
        public static final int user = 2131231031;

        private drawable() {
        }
    }

    public static final class font {
        public static final int work_sans = 2131296256;
        public static final int work_sans_bold = 2131296257;
        public static final int work_sans_extrabold = 2131296258;
        public static final int work_sans_medium = 2131296259;
        public static final int work_sans_semibold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static final int ScenicShareFragment = 2131361804;
        public static final int account_profile_image_view = 2131361841;
        public static final int account_recycler_view = 2131361842;
        public static final int action_1_textview = 2131361846;
        public static final int action_global_homeFragment = 2131361857;
        public static final int action_global_searchFragment = 2131361858;
        public static final int action_homeFragment_to_railTimeTableFragment = 2131361859;
        public static final int action_homeFragment_to_scenicFragment = 2131361860;
        public static final int action_homeFragment_to_ticketOrderFragment = 2131361861;
        public static final int action_scenicFragment_to_scenicDetailFragment = 2131361868;
        public static final int action_scenicFragment_to_scenicShareFragment = 2131361869;
        public static final int action_timeTableFragment_to_ticketOrderFragment = 2131361871;
        public static final int action_transfer_dialog_to_timeTableFragment = 2131361872;
        public static final int ad_view_container = 2131361875;
        public static final int add_location_bt = 2131361877;
        public static final int address_text_field = 2131361878;
        public static final int address_text_view = 2131361879;
        public static final int attachment_image_view = 2131361896;
        public static final int attachment_recycler_view = 2131361897;
        public static final int auth_bt = 2131361898;
        public static final int back_date_text_field = 2131361903;
        public static final int back_train_number_text_field = 2131361904;
        public static final int background_container = 2131361905;
        public static final int bottom_app_bar = 2131361913;
        public static final int bottom_app_bar_chevron = 2131361914;
        public static final int bottom_app_bar_content_container = 2131361915;
        public static final int bottom_app_bar_logo = 2131361916;
        public static final int bottom_app_bar_title = 2131361917;
        public static final int bottom_nav_drawer = 2131361918;
        public static final int browse_count_text_view = 2131361923;
        public static final int browse_text_view = 2131361924;
        public static final int btnDatePickerDialog = 2131361930;
        public static final int btnTimePickerDialog = 2131361931;
        public static final int cancel_button = 2131361935;
        public static final int card_view = 2131361936;
        public static final int check_period_textview = 2131361944;
        public static final int confirm_bt = 2131361961;
        public static final int coordinator_layout = 2131361970;
        public static final int delay_destination_text_view = 2131361984;
        public static final int delay_text_view = 2131361985;
        public static final int departure_time_text_view = 2131361987;
        public static final int description_text_view = 2131361989;
        public static final int detail_toolbar = 2131361995;
        public static final int dial_bt = 2131361996;
        public static final int dialog_recycler_view = 2131361998;
        public static final int distance_text_view = 2131362006;
        public static final int divider_subtitle = 2131362007;
        public static final int dsp_text_field = 2131362017;
        public static final int duration_text_view = 2131362018;
        public static final int edit = 2131362023;
        public static final int email_card_view = 2131362026;
        public static final int email_frame = 2131362027;
        public static final int end_station_name_text_view = 2131362030;
        public static final int end_station_text_view = 2131362031;
        public static final int end_station_textview = 2131362032;
        public static final int exe_button = 2131362035;
        public static final int fab = 2131362039;
        public static final int fare_text_view = 2131362041;
        public static final int filter_sp = 2131362046;
        public static final int food_textview = 2131362051;
        public static final int foreground_container = 2131362052;
        public static final int full_order_number_text_field = 2131362056;
        public static final int go_date_text_field = 2131362060;
        public static final int go_train_number_text_field = 2131362061;
        public static final int goodies_textview = 2131362063;
        public static final int homeFragment = 2131362074;
        public static final int hotel_textview = 2131362077;
        public static final int hotspot_name_text_view = 2131362078;
        public static final int imageView = 2131362088;
        public static final int image_view = 2131362089;
        public static final int like_bt = 2131362109;
        public static final int like_text_view = 2131362110;
        public static final int line_bt = 2131362113;
        public static final int loaderImage = 2131362117;
        public static final int mail_text_field = 2131362120;
        public static final int map = 2131362121;
        public static final int menu_archive = 2131362144;
        public static final int menu_battery_saver = 2131362145;
        public static final int menu_dark = 2131362146;
        public static final int menu_delete = 2131362147;
        public static final int menu_email_delete = 2131362148;
        public static final int menu_email_forward = 2131362149;
        public static final int menu_email_star = 2131362150;
        public static final int menu_forward = 2131362151;
        public static final int menu_item_constraint_layout = 2131362152;
        public static final int menu_light = 2131362153;
        public static final int menu_reply = 2131362154;
        public static final int menu_reply_all = 2131362155;
        public static final int menu_search = 2131362156;
        public static final int menu_settings = 2131362157;
        public static final int menu_system_default = 2131362158;
        public static final int my_location_bt = 2131362193;
        public static final int name_text_field = 2131362194;
        public static final int name_text_view = 2131362195;
        public static final int nav_host_fragment = 2131362197;
        public static final int nav_item_title = 2131362199;
        public static final int nav_recycler_view = 2131362200;
        public static final int navigation_bt = 2131362207;
        public static final int navigation_graph = 2131362208;
        public static final int navigation_view = 2131362210;
        public static final int nested_scroll_view = 2131362211;
        public static final int nick_name_edit_text = 2131362215;
        public static final int note_text_view = 2131362221;
        public static final int order_bt = 2131362230;
        public static final int phone_number_edit_text = 2131362245;
        public static final int phone_number_text_view = 2131362246;
        public static final int phone_text_field = 2131362247;
        public static final int pic0_image_view = 2131362248;
        public static final int pic1_image_view = 2131362249;
        public static final int pic2_image_view = 2131362250;
        public static final int pic_layout = 2131362251;
        public static final int pid_text_field = 2131362252;
        public static final int post_text_view = 2131362256;
        public static final int profile_image_view = 2131362260;
        public static final int progressBar = 2131362261;
        public static final int rail_profile_image_view = 2131362265;
        public static final int recycler_view = 2131362268;
        public static final int regenerate_valid_code_bt = 2131362269;
        public static final int reply = 2131362270;
        public static final int sapcer_v1 = 2131362279;
        public static final int scenicDetailFragment = 2131362285;
        public static final int scenicFragment = 2131362286;
        public static final int scenic_linear_layout = 2131362287;
        public static final int scenic_share_bt = 2131362288;
        public static final int scenic_share_title_text_view = 2131362289;
        public static final int scenic_share_toolbar = 2131362290;
        public static final int scenic_textview = 2131362291;
        public static final int scenic_toolbar = 2131362292;
        public static final int scrim_view = 2131362294;
        public static final int searchFragment = 2131362300;
        public static final int search_city_end = 2131362304;
        public static final int search_city_start = 2131362305;
        public static final int search_date_textview = 2131362307;
        public static final int search_mail_IB = 2131362311;
        public static final int search_station = 2131362314;
        public static final int search_station_end = 2131362315;
        public static final int search_station_start = 2131362316;
        public static final int search_suggestion_container = 2131362317;
        public static final int search_suggestion_container2 = 2131362318;
        public static final int search_suggestion_icon = 2131362319;
        public static final int search_suggestion_subtitle = 2131362320;
        public static final int search_suggestion_title = 2131362321;
        public static final int search_toolbar = 2131362322;
        public static final int select_pic_bt = 2131362327;
        public static final int set_alarm_bt = 2131362330;
        public static final int sever_bike_image_view = 2131362331;
        public static final int sever_nursingroom_image_view = 2131362332;
        public static final int sever_overtime_image_view = 2131362333;
        public static final int sever_table_image_view = 2131362334;
        public static final int sever_wheelchair_image_view = 2131362335;
        public static final int share_bt = 2131362336;
        public static final int show_alarm = 2131362343;
        public static final int spacer_h = 2131362354;
        public static final int spacer_v1 = 2131362355;
        public static final int spacer_v2 = 2131362356;
        public static final int spinner_title_item_layout = 2131362359;
        public static final int star1_image_view = 2131362370;
        public static final int star2_image_view = 2131362371;
        public static final int star3_image_view = 2131362372;
        public static final int star4_image_view = 2131362373;
        public static final int star5_image_view = 2131362374;
        public static final int start_station_name_text_view = 2131362379;
        public static final int start_station_text_view = 2131362380;
        public static final int start_station_textview = 2131362381;
        public static final int swap_image_button = 2131362389;
        public static final int switch_bt = 2131362391;
        public static final int tag_system_window_inset_top = 2131362402;
        public static final int tag_view_top_snapshot = 2131362406;
        public static final int tel_text_view = 2131362408;
        public static final int ticketOrderFragment = 2131362431;
        public static final int timeTableFragment = 2131362433;
        public static final int title_text_view = 2131362437;
        public static final int title_text_view_toolbar = 2131362438;
        public static final int to_image_view = 2131362439;
        public static final int to_save_pid = 2131362440;
        public static final int tra_to_thsr_button = 2131362445;
        public static final int tra_to_thsr_button0 = 2131362446;
        public static final int tra_to_thsr_button2 = 2131362447;
        public static final int tra_to_thsr_button4 = 2131362448;
        public static final int train_id_text_view = 2131362449;
        public static final int train_type = 2131362450;
        public static final int train_type_business = 2131362451;
        public static final int train_type_standard = 2131362452;
        public static final int train_type_text_view = 2131362453;
        public static final int transfer_info_bt = 2131362454;
        public static final int transfer_info_text_view = 2131362455;
        public static final int trip_line_name_text_view = 2131362464;
        public static final int type_id_text_view = 2131362465;
        public static final int type_name_text_view = 2131362466;
        public static final int upload_bt = 2131362471;
        public static final int user_phone_bt = 2131362473;
        public static final int user_profile_image_view = 2131362474;
        public static final int validate_code = 2131362475;
        public static final int visitor_cum_textview = 2131362484;
        public static final int visitor_daily_textview = 2131362485;
        public static final int webView = 2131362486;
        public static final int within_time = 2131362493;

        private id() {
        }
    }

    public static final class integer {
        public static final int reply_motion_duration_large = 2131427376;
        public static final int reply_motion_duration_medium = 2131427377;
        public static final int reply_motion_duration_small = 2131427378;

        private integer() {
        }
    }

    public static final class layout {
        public static final int account_item_layout = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_phone_number = 2131558430;
        public static final int email_attachment_grid_item_layout = 2131558452;
        public static final int fragment_auth = 2131558454;
        public static final int fragment_bottom_nav_drawer = 2131558455;
        public static final int fragment_home = 2131558456;
        public static final int fragment_scenic = 2131558457;
        public static final int fragment_scenic_detail = 2131558458;
        public static final int fragment_scenic_share = 2131558459;
        public static final int fragment_search = 2131558460;
        public static final int fragment_ticket_order = 2131558461;
        public static final int fragment_time_table = 2131558462;
        public static final int menu_bottom_sheet_dialog_layout = 2131558481;
        public static final int nav_divider_item_layout = 2131558511;
        public static final int nav_menu_item_layout = 2131558512;
        public static final int nav_time_table_folder_item_layout = 2131558513;
        public static final int order_details_custom_dialog = 2131558520;
        public static final int scenic_hotspot_attachment_grid_item_layout = 2131558537;
        public static final int scenic_hotspot_attachment_preview_item_layout = 2131558538;
        public static final int scenic_hotspot_item_layout = 2131558539;
        public static final int search_record_item = 2131558540;
        public static final int search_record_title = 2131558541;
        public static final int spinner_item_layout = 2131558545;
        public static final int station_selection_dialog = 2131558546;
        public static final int time_table_attachment_grid_item_layout = 2131558563;
        public static final int time_table_attachment_preview_item_layout = 2131558564;
        public static final int time_table_item_layout = 2131558565;
        public static final int transfer_dialog = 2131558566;
        public static final int transfer_dialog_item = 2131558567;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_app_bar_email_menu = 2131623936;
        public static final int bottom_app_bar_home_menu = 2131623937;
        public static final int bottom_app_bar_settings_menu = 2131623938;
        public static final int dark_theme_bottom_sheet_menu = 2131623939;
        public static final int email_bottom_sheet_menu = 2131623940;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int navigation_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int alarm_cancel_msg = 2131886107;
        public static final int alarm_remind_msg = 2131886108;
        public static final int app_name = 2131886110;
        public static final int app_update_msg = 2131886111;
        public static final int bottom_app_bar_chevron_content_desc = 2131886113;
        public static final int bottom_app_bar_logo_content_desc = 2131886114;
        public static final int bottom_nav_drawer_profile_image_content_desc = 2131886115;
        public static final int business = 2131886118;
        public static final int cancel = 2131886119;
        public static final int cancel_order = 2131886120;
        public static final int close = 2131886126;
        public static final int compose_add_recipient_icon_content_desc = 2131886145;
        public static final int compose_body_hint = 2131886146;
        public static final int compose_close_content_desc = 2131886147;
        public static final int compose_recipient_group_content_desc = 2131886148;
        public static final int compose_send_content_desc = 2131886149;
        public static final int compose_subject_hint = 2131886150;
        public static final int confirm_order = 2131886151;
        public static final int confirm_pid = 2131886152;
        public static final int daily_drive = 2131886155;
        public static final int default_web_client_id = 2131886156;
        public static final int delay = 2131886157;
        public static final int driving_time = 2131886158;
        public static final int email_card_detail_transition_name = 2131886159;
        public static final int email_card_transition_name = 2131886160;
        public static final int email_recipient_to = 2131886161;
        public static final int email_sender_profile_content_desc = 2131886162;
        public static final int enter_back_date = 2131886163;
        public static final int enter_back_train_id = 2131886164;
        public static final int enter_cell_phone_number = 2131886165;
        public static final int enter_email = 2131886166;
        public static final int enter_full_order_number = 2131886167;
        public static final int enter_go_date = 2131886168;
        public static final int enter_go_train_id = 2131886169;
        public static final int enter_half_order_number = 2131886170;
        public static final int enter_pid = 2131886171;
        public static final int enter_valid_code = 2131886172;
        public static final int fab_compose_email_content_description = 2131886176;
        public static final int fab_reply_email_content_description = 2131886177;
        public static final int firebase_database_url = 2131886183;
        public static final int fragment_time_table_note = 2131886184;
        public static final int fragment_time_table_toolbar_title = 2131886185;
        public static final int full_ticket = 2131886186;
        public static final int gcm_defaultSenderId = 2131886187;
        public static final int google_api_key = 2131886188;
        public static final int google_app_id = 2131886189;
        public static final int google_crash_reporting_api_key = 2131886190;
        public static final int google_storage_bucket = 2131886191;
        public static final int half_ticket = 2131886192;
        public static final int hour = 2131886194;
        public static final int inquire = 2131886196;
        public static final int line_share_msg_1 = 2131886198;
        public static final int line_share_msg_2 = 2131886199;
        public static final int line_share_msg_3 = 2131886200;
        public static final int line_share_msg_4 = 2131886201;
        public static final int line_share_msg_5 = 2131886202;
        public static final int menu_dark_theme_battery_saver = 2131886248;
        public static final int menu_dark_theme_dark = 2131886249;
        public static final int menu_dark_theme_light = 2131886250;
        public static final int menu_dark_theme_system_default = 2131886251;
        public static final int menu_item_archive = 2131886252;
        public static final int menu_item_delete = 2131886253;
        public static final int menu_item_forward = 2131886254;
        public static final int menu_item_reply = 2131886255;
        public static final int menu_item_reply_all = 2131886256;
        public static final int menu_item_search = 2131886257;
        public static final int menu_item_settings = 2131886258;
        public static final int menu_item_star = 2131886259;
        public static final int min = 2131886260;
        public static final int navigate_back_icon_content_desc = 2131886299;
        public static final int navigation_drafts = 2131886300;
        public static final int navigation_drafts_thsr = 2131886301;
        public static final int navigation_inbox = 2131886302;
        public static final int navigation_sent = 2131886303;
        public static final int navigation_sent_thsr = 2131886304;
        public static final int navigation_spam = 2131886305;
        public static final int navigation_spam_thsr = 2131886306;
        public static final int navigation_starred = 2131886307;
        public static final int navigation_starred_thsr = 2131886308;
        public static final int navigation_trash = 2131886309;
        public static final int navigation_trash_thsr = 2131886310;
        public static final int ok = 2131886319;
        public static final int on_time = 2131886320;
        public static final int order_tickey = 2131886321;
        public static final int pid_has_problem = 2131886327;
        public static final int project_id = 2131886329;
        public static final int refresh = 2131886330;
        public static final int regenerate_valid_code = 2131886331;
        public static final int reminder = 2131886332;
        public static final int search = 2131886340;
        public static final int search_fragment_toolbar_title = 2131886341;
        public static final int search_suggestion_end = 2131886343;
        public static final int search_suggestion_hint = 2131886344;
        public static final int search_suggestion_start = 2131886345;
        public static final int search_suggestion_title_recent_search = 2131886346;
        public static final int search_suggestion_title_stop_info = 2131886347;
        public static final int search_suggestion_title_this_week = 2131886348;
        public static final int search_suggestion_title_yesterday = 2131886349;
        public static final int sel_back_date = 2131886350;
        public static final int sel_back_date_2 = 2131886351;
        public static final int sel_go_date = 2131886352;
        public static final int sel_go_date_2 = 2131886353;
        public static final int sel_tickey_type = 2131886354;
        public static final int share_msg = 2131886355;
        public static final int standart = 2131886356;
        public static final int start_order = 2131886357;
        public static final int station_selection_dialog_message = 2131886358;
        public static final int station_selection_dialog_spinner_end_station = 2131886359;
        public static final int station_selection_dialog_spinner_start_station = 2131886360;
        public static final int station_selection_dialog_title = 2131886361;
        public static final int terminate_alarm__msg_1 = 2131886364;
        public static final int terminate_alarm__msg_2 = 2131886365;
        public static final int thsr_timetable = 2131886366;
        public static final int to_save_pid = 2131886367;
        public static final int tr_timetable = 2131886368;
        public static final int transfer_dialog_title = 2131886369;
        public static final int warning_network_not_stable = 2131886372;
        public static final int warning_nothing_found = 2131886373;
        public static final int warning_time_table_update = 2131886374;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialog = 2131951616;
        public static final int DialogTitle = 2131951894;
        public static final int ShapeAppearance_Reply_LargeComponent = 2131951988;
        public static final int ShapeAppearance_Reply_MediumComponent = 2131951989;
        public static final int ShapeAppearance_Reply_SmallComponent = 2131951990;
        public static final int TextAppearance_Reply_Body1 = 2131952122;
        public static final int TextAppearance_Reply_Body2 = 2131952123;
        public static final int TextAppearance_Reply_Button = 2131952124;
        public static final int TextAppearance_Reply_Caption = 2131952125;
        public static final int TextAppearance_Reply_Headline2 = 2131952126;
        public static final int TextAppearance_Reply_Headline3 = 2131952127;
        public static final int TextAppearance_Reply_Headline4 = 2131952128;
        public static final int TextAppearance_Reply_Headline5 = 2131952129;
        public static final int TextAppearance_Reply_Headline6 = 2131952130;
        public static final int TextAppearance_Reply_Overline = 2131952131;
        public static final int TextAppearance_Reply_Subtitle1 = 2131952132;
        public static final int TextAppearance_Reply_Subtitle2 = 2131952133;
        public static final int Theme_Reply = 2131952240;
        public static final int Theme_Reply_Dark = 2131952241;
        public static final int Theme_Reply_DayNight = 2131952242;
        public static final int Widget_Reply_Chip_Entry = 2131952687;
        public static final int Widget_Reply_NavigationView = 2131952688;
        public static final int spinner_style = 2131952693;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_config = 2132082689;
        public static final int remote_config_defaults = 2132082690;

        private xml() {
        }
    }
}
