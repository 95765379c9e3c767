package dz.sebrou.soft_guide.app;

/** Application resources */
public final class R {
    private R() {
    }

    /** Color resources */
    public static final class color {
        private color() {
        }

        public static int background = 2131034141;
        public static int black = 2131034146;
        public static int blue = 2131034147;
        public static int green = 2131034207;

        public static int md__defaultBackground = 2131034244;
        public static int md__transparent = 2131034245;

        public static int winBackground = 2131034325;
    }

    /** Dimension resources */
    public static final class dimen {
        private dimen() {
        }

        public static int actionbar_menu = 2131099730;
        public static int activity_horizontal_margin = 2131099731;
        public static int activity_vertical_margin = 2131099732;
        public static int img_menu = 2131099805;
        public static int img_siz = 2131099806;

        public static int mdMenuSize = 2131099845;

        public static int tit_descript_prog_size = 2131100072;
        public static int tit_name_prog_size = 2131100073;
        public static int view_descript_prog_size = 2131100082;
        public static int view_name_prog_size = 2131100083;
    }

    /** Drawable resources */
    public static final class drawable {
        private drawable() {
        }

        public static int abc_ic_ab_back_mtrl_am_alpha = 2131165212;
        public static int arduinoads = 2131165270;
        public static int banner = 2131165273;
        public static int button_text = 2131165282;
        public static int dialogtitle = 2131165288;
        public static int exe = 2131165289;
        public static int framquestion = 2131165290;
        public static int ic_account_circle_green_500_24dp = 2131165291;
        public static int ic_action_refresh_dark = 2131165292;
        public static int ic_action_select_all_dark = 2131165293;
        public static int ic_assignment_returned_indigo_a700_48dp = 2131165294;
        public static int ic_autorenew2_indigo_a700_48dp = 2131165295;
        public static int ic_autorenew_indigo_a700_48dp = 2131165296;
        public static int ic_build_white_48dp = 2131165297;
        public static int ic_chrome_reader_mode_indigo_a700_48dp = 2131165298;
        public static int ic_content_copy_white_48dp = 2131165300;
        public static int ic_copyright_indigo_a700_48dp = 2131165301;
        public static int ic_drawer = 2131165302;
        public static int ic_email_indigo_a700_48dp = 2131165303;
        public static int ic_folder_special_indigo_a700_48dp = 2131165304;
        public static int ic_g_translate_indigo_a700_48dp = 2131165305;
        public static int ic_get_app_indigo_a700_48dp = 2131165306;
        public static int ic_hd_indigo_a700_48dp = 2131165307;
        public static int ic_https_indigo_a700_48dp = 2131165308;
        public static int ic_info_indigo_a700_48dp = 2131165309;
        public static int ic_insert_drive_file_white_48dp = 2131165310;
        public static int ic_language_indigo_a700_48dp = 2131165312;
        public static int ic_launcher = 2131165313;
        public static int ic_layers_indigo_a700_48dp = 2131165314;
        public static int ic_menu_moreoverflow_normal_holo_light = 2131165315;
        public static int ic_menu_white_24dp = 2131165316;
        public static int ic_more_vert_white_24dp = 2131165317;
        public static int ic_move_to_inbox_indigo_a700_48dp = 2131165318;
        public static int ic_picture_as_pdf_indigo_a700_48dp = 2131165323;
        public static int ic_picture_as_pdf_white_48dp = 2131165324;
        public static int ic_queue_music_indigo_a700_48dp = 2131165325;
        public static int ic_school_indigo_a700_48dp = 2131165326;
        public static int ic_school_white_48dp = 2131165327;
        public static int ic_search = 2131165328;
        public static int ic_search_inverse = 2131165329;
        public static int ic_security_indigo_a700_48dp = 2131165330;
        public static int ic_security_white_48dp = 2131165331;
        public static int ic_share_indigo_a700_48dp = 2131165332;
        public static int ic_share_white_48dp = 2131165333;
        public static int ic_slow_motion_video_indigo_a700_48dp = 2131165334;
        public static int ic_slow_motion_video_white_48dp = 2131165335;
        public static int ic_star_border_white_48dp = 2131165336;
        public static int ic_star_half_indigo_a700_48dp = 2131165337;
        public static int ic_star_indigo_a700_48dp = 2131165338;
        public static int ic_star_white_48dp = 2131165339;
        public static int ic_storage_white_48dp = 2131165340;
        public static int ic_subscriptions_indigo_a700_48dp = 2131165341;
        public static int ic_theaters_indigo_a700_48dp = 2131165342;
        public static int ic_visibility_white_48dp = 2131165343;
        public static int ic_volume_up_indigo_a700_48dp = 2131165344;
        public static int ic_vpn_key_white_48dp = 2131165345;
        public static int ic_wallpaper_white_48dp = 2131165346;
        public static int kahrabaads = 2131165347;
        public static int laterdialog = 2131165348;
        public static int laterrectactive = 2131165349;
        public static int laterrectpressed = 2131165350;
        public static int likedialog = 2131165351;
        public static int likerectactive = 2131165352;
        public static int likerectpressed = 2131165353;
        public static int listview_style = 2131165354;

        public static int md__category_background = 2131165365;
        public static int md__list_focused_holo = 2131165366;
        public static int md__list_longpressed_holo = 2131165367;
        public static int md__list_pressed_holo_dark = 2131165368;
        public static int md__list_selector_background_transition_holo_dark = 2131165369;
        public static int md__list_selector_disabled_holo_dark = 2131165370;
        public static int md__list_selector_holo_dark = 2131165371;
        public static int menu_arrow_bottom = 2131165372;
        public static int menu_arrow_end = 2131165373;
        public static int menu_arrow_start = 2131165374;
        public static int menu_arrow_top = 2131165375;

        public static int nobdads = 2131165387;

        public static int speaksevenlang = 2131165400;
    }

    /** ID resources */
    public static final class id {
        private id() {
        }

        public static int LinearLayout1 = 2131230725;

        public static int about_img_item = 2131230735;

        public static int action_about = 2131230771;

        public static int action_more = 2131230788;
        public static int action_search = 2131230789;
        public static int action_search2 = 2131230790;
        public static int action_settings = 2131230791;
        public static int action_settings2 = 2131230792;
        public static int action_settings3 = 2131230793;
        public static int action_settings4 = 2131230794;

        public static int bg = 2131230816;
        public static int bodytext = 2131230818;
        public static int btnads = 2131230821;

        public static int contentSample = 2131230848;
        public static int contentText = 2131230849;

        public static int drawer = 2131230881;

        public static int fav = 2131230897;
        public static int fav2 = 2131230898;
        public static int favo = 2131230899;
        public static int frambg = 2131230910;

        public static int header2 = 2131230919;
        public static int header3 = 2131230920;
        public static int header4 = 2131230921;
        public static int headerimg = 2131230923;
        public static int heroImageView = 2131230924;
        public static int item = 2131230939;
        public static int item1 = 2131230940;
        public static int item2 = 2131230941;
        public static int item3 = 2131230942;
        public static int item4 = 2131230943;
        public static int item5 = 2131230944;
        public static int item6 = 2131230945;

        public static int listActivitySample = 2131230956;
        public static int listView_about = 2131230958;
        public static int listView_frag = 2131230959;

        public static int menu_item_search = 2131230990;
        public static int menu_search = 2131230991;

        public static int myLayout = 2131231026;

        public static int nobtn = 2131231034;
        public static int notextbtm = 2131231037;

        public static int overlayWindowSample = 2131231045;
        public static int pager = 2131231047;
        public static int pager_title_strip = 2131231048;
        public static int prog_img = 2131231062;
        public static int prog_img_item = 2131231063;
        public static int scrollView = 2131231084;
        public static int scrollView2 = 2131231085;
        public static int search_hint = 2131231093;
        public static int section_label = 2131231098;
        public static int seekBar = 2131231099;
        public static int share = 2131231103;
        public static int share2 = 2131231104;
        public static int summary = 2131231138;

        public static int text = 2131231157;
        public static int textForList = 2131231160;
        public static int textView = 2131231165;
        public static int textView_about = 2131231166;
        public static int textView_about_sub = 2131231167;
        public static int textView_ar = 2131231168;
        public static int textView_en = 2131231169;
        public static int texttop = 2131231179;

        public static int tit_descript_prog = 2131231181;
        public static int tit_license = 2131231182;
        public static int tit_name_prog = 2131231183;
        public static int tit_os_prog = 2131231184;
        public static int tit_website = 2131231185;
        public static int title = 2131231186;

        public static int view_descript_prog = 2131231206;
        public static int view_license = 2131231207;
        public static int view_name_prog = 2131231208;
        public static int view_name_prog_en = 2131231209;
        public static int view_os_prog = 2131231211;
        public static int view_pager = 2131231212;
        public static int view_website = 2131231216;
        public static int webView = 2131231219;
        public static int windowSample = 2131231220;
        public static int yesbtn = 2131231225;
        public static int yestextbtm = 2131231226;
    }

    /** Integer resources */
    public static final class integer {
        private integer() {
        }

        public static int name_menu = 2131296282;
    }

    /** Layout resources */
    public static final class layout {
        private layout() {
        }

        public static int activity_about_app = 2131427356;
        public static int activity_bottommenu = 2131427357;
        public static int activity_collection_demo = 2131427358;
        public static int activity_contentsample = 2131427359;

        public static int activity_detail_prog_tab = 2131427360;
        public static int activity_details_prog = 2131427361;
        public static int activity_layoutsample = 2131427362;
        public static int activity_main = 2131427363;
        public static int activity_main2 = 2131427364;
        public static int activity_main22_activity_sample = 2131427365;
        public static int activity_main3 = 2131427366;
        public static int activity_main4_activity_db = 2131427367;
        public static int activity_main_db = 2131427368;
        public static int activity_main_frag = 2131427369;
        public static int activity_main_searchview = 2131427370;
        public static int activity_main_tab = 2131427371;
        public static int activity_result_searchview = 2131427372;
        public static int activity_rightmenu = 2131427373;
        public static int activity_sample = 2131427374;

        public static int activity_staticsample = 2131427375;

        public static int activity_topmenu = 2131427376;
        public static int activity_viewpagersample = 2131427377;
        public static int activity_windowsample = 2131427378;
        public static int collapsible_edittext = 2131427379;

        public static int custom_list = 2131427381;
        public static int custom_list_about = 2131427382;
        public static int custom_list_parent = 2131427383;

        public static int dialoglikelater = 2131427399;
        public static int fragment_collection_object = 2131427400;
        public static int fragment_detail_prog_tab = 2131427401;
        public static int fragment_main_frag = 2131427402;
        public static int fragment_main_frag2 = 2131427403;
        public static int fragment_sample = 2131427404;
        public static int item_sear = 2131427405;

        public static int layout_about = 2131427406;
        public static int layout_about_menu = 2131427407;
        public static int list_header = 2131427408;
        public static int list_row = 2131427409;
        public static int list_row_sample = 2131427410;
        public static int list_row_sample_header = 2131427411;
        public static int listview_fragment = 2131427412;
        public static int main = 2131427413;

        public static int menu_bottom = 2131427428;
        public static int menu_row_category = 2131427429;
        public static int menu_row_item = 2131427430;
        public static int menu_sample = 2131427431;
        public static int menu_scrollview = 2131427432;
        public static int menu_top = 2131427433;
        public static int simple_list_item_my = 2131427481;
    }

    /** Menu resources */
    public static final class menu {
        private menu() {
        }

        public static int example_sear = 2131492864;

        public static int main = 2131492865;
        public static int main_activity_actions = 2131492866;
        public static int menu_about_app = 2131492867;
        public static int menu_detail_prog = 2131492868;
        public static int menu_detail_prog_tab = 2131492869;
        public static int menu_detail_tab = 2131492870;
        public static int menu_details_prog = 2131492871;
        public static int menu_main = 2131492872;
        public static int menu_main2 = 2131492873;
        public static int menu_main22_activity_sample = 2131492874;
        public static int menu_main3 = 2131492875;
        public static int menu_main4_activity_db = 2131492876;
        public static int menu_main_searchview = 2131492877;
        public static int share_action_provider = 2131492878;
        public static int share_action_provider2 = 2131492879;
    }

    /** String resources */
    public static final class string {
        private string() {
        }

        public static int about = 2131623963;

        public static int action_search = 2131623964;
        public static int action_settings = 2131623965;
        public static int app_name = 2131623966;
        public static int dialog_action_dismiss = 2131623975;

        public static int hello_world = 2131623980;

        public static int sample_bottommenu = 2131624046;
        public static int sample_content = 2131624047;
        public static int sample_layout = 2131624048;
        public static int sample_listactivity = 2131624049;
        public static int sample_rightmenu = 2131624050;
        public static int sample_static = 2131624051;
        public static int sample_topmenu = 2131624052;
        public static int sample_window = 2131624053;
        public static int search_hint = 2131624054;

        public static int title_activity_about_app = 2131624057;
        public static int title_activity_detail_prog = 2131624058;
        public static int title_activity_detail_prog_tab = 2131624059;
        public static int title_activity_detail_tab = 2131624060;
        public static int title_activity_details_prog = 2131624061;
        public static int title_activity_main = 2131624062;
        public static int title_activity_main2 = 2131624063;
        public static int title_activity_main22_activity_sample = 2131624064;
        public static int title_activity_main3 = 2131624065;
        public static int title_activity_main4_activity_db = 2131624066;
        public static int title_section1 = 2131624067;
        public static int title_section2 = 2131624068;
        public static int title_section3 = 2131624069;
    }

    /** Style resources */
    public static final class style {
        private style() {
        }

        public static int ActionBar = 2131689472;
        public static int ActionBar2 = 2131689473;

        public static int AppTheme = 2131689482;
        public static int AppTheme_ActionBar_TitleTextStyle = 2131689483;

        public static int CustomActionBarTheme = 2131689707;

        public static int MenuDrawer = 2131689719;
        public static int MenuDrawerStyle = 2131689723;
        public static int MenuDrawerStyle_Bottom = 2131689724;
        public static int MenuDrawerStyle_Right = 2131689725;
        public static int MenuDrawerStyle_Top = 2131689726;
        public static int MenuDrawer_Widget = 2131689720;
        public static int MenuDrawer_Widget_Category = 2131689721;
        public static int MenuDrawer_Widget_Title = 2131689722;
        public static int MyActionBar = 2131689727;

        public static int OverflowMenu = 2131689728;
        public static int SampleBase = 2131689760;
        public static int SampleTheme = 2131689761;
        public static int SampleTheme_BottomDrawer = 2131689762;
        public static int SampleTheme_RightDrawer = 2131689763;
        public static int SampleTheme_Sherlock = 2131689764;
        public static int SampleTheme_TopDrawer = 2131689765;
        public static int Samples = 2131689766;
        public static int Samples_Category = 2131689767;

        public static int Theme_MyCompatTheme = 2131689966;
        public static int Theme_MyCompatTheme2 = 2131689967;
        public static int Theme_MyCompatTheme_2 = 2131689968;
        public static int Theme_MyCompatThemea = 2131689969;
    }

    /** XML resources */
    public static final class xml {
        private xml() {
        }

        public static int searchable = 2131820544;
    }
}
