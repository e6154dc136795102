package com.selleria.ratutor;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int fade_in = 2130771999;
        public static final int fade_out = 2130772001;
    }
    public static final class color {
        private color() {}

        public static final int back_line = 2131034141;
        public static final int bg_color = 2131034146;
        public static final int black = 2131034147;
        public static final int black_transparent = 2131034148;
        public static final int bue = 2131034155;
        public static final int dark_bg_color = 2131034162;
        public static final int dialog_color = 2131034201;
        public static final int dimmed_overlay = 2131034206;
        public static final int disable_color = 2131034207;
        public static final int enable_color = 2131034208;
        public static final int gray = 2131034213;
        public static final int light_overlay = 2131034218;
        public static final int purple_200 = 2131034853;
        public static final int purple_500 = 2131034854;
        public static final int purple_700 = 2131034855;
        public static final int red = 2131034856;
        public static final int seek_bar_background = 2131034863;
        public static final int seek_bar_progress = 2131034864;
        public static final int seek_bar_secondary_progress = 2131034865;
        public static final int serie_bg_color = 2131034866;
        public static final int teal_200 = 2131034873;
        public static final int teal_700 = 2131034874;
        public static final int white = 2131034877;
        public static final int workshop_thumbnail_bg = 2131034878;
        public static final int yellow = 2131034879;
    }
    public static final class dimen {
        private dimen() {}

        public static final int answer_box = 2131100489;
        public static final int card_corner_radius = 2131100491;
        public static final int card_elevation = 2131100492;
        public static final int question_btn_text = 2131101200;
        public static final int question_content_size = 2131101201;
        public static final int question_title_size = 2131101202;
        public static final int seek_bar_thickness = 2131101203;
        public static final int title_size = 2131101205;
    }
    public static final class drawable {
        private drawable() {}

        public static final int black_circle = 2131165307;
        public static final int black_rectangle = 2131165308;
        public static final int book_icon_two = 2131165309;
        public static final int btn_potrait_splitview = 2131165314;
        public static final int btn_tools = 2131165319;
        public static final int bullet = 2131165320;
        public static final int clinical_examination_imageset = 2131165321;
        public static final int close = 2131165322;
        public static final int custom_thumb = 2131165323;
        public static final int diagram_imageset = 2131165329;
        public static final int fb_icon = 2131165330;
        public static final int female = 2131165331;
        public static final int half_upper_rectangle = 2131165332;
        public static final int horizontal_split_off = 2131165333;
        public static final int ic_baseline_keyboard_arrow_left_24 = 2131165335;
        public static final int ic_baseline_navigation = 2131165336;
        public static final int ic_beta = 2131165337;
        public static final int ic_bookmark = 2131165338;
        public static final int ic_chapter = 2131165339;
        public static final int ic_done = 2131165342;
        public static final int ic_download = 2131165343;
        public static final int ic_information = 2131165344;
        public static final int ic_launcher_background = 2131165346;
        public static final int ic_launcher_foreground = 2131165347;
        public static final int insta_icon = 2131165356;
        public static final int key_points_imageset = 2131165357;
        public static final int labfindings_imageset = 2131165359;
        public static final int linkedin_icon = 2131165360;
        public static final int logo = 2131165361;
        public static final int male = 2131165374;
        public static final int medical_history_imageset = 2131165385;
        public static final int no_image = 2131165424;
        public static final int offsetbackward_timegap = 2131165437;
        public static final int offsetdelimeter_timegap = 2131165438;
        public static final int offsetforward_timegap = 2131165439;
        public static final int overlay_activate = 2131165440;
        public static final int overlay_activated = 2131165441;
        public static final int overlays = 2131165442;
        public static final int question_answer_wrong_imageset = 2131165443;
        public static final int question_answered_imageset = 2131165444;
        public static final int question_answered_right_imageset = 2131165445;
        public static final int question_hidden_series = 2131165446;
        public static final int question_new_imageset = 2131165447;
        public static final int seek_bar = 2131165448;
        public static final int split_on = 2131165449;
        public static final int summary_imageset = 2131165450;
        public static final int textsymbol_timegap = 2131165452;
        public static final int tiktok_icon = 2131165453;
        public static final int twitter_icon = 2131165456;
        public static final int vertical_split_off = 2131165457;
        public static final int white_black_rectangle = 2131165458;
        public static final int white_rectangle = 2131165459;
        public static final int youtube_icon = 2131165460;
        public static final int zip_file_missing = 2131165461;
    }
    public static final class font {
        private font() {}

        public static final int font_bold = 2131230720;
        public static final int font_regular = 2131230721;
        public static final int texgyrehorse = 2131230722;
    }
    public static final class id {
        private id() {}

        public static final int a_tv_1 = 2131296270;
        public static final int a_tv_11 = 2131296271;
        public static final int add_text_edittext = 2131296329;
        public static final int age_simple_tv = 2131296330;
        public static final int age_tv = 2131296331;
        public static final int answer_layout = 2131296340;
        public static final int answer_no_tv = 2131296341;
        public static final int answer_recyclerview = 2131296342;
        public static final int answer_tv = 2131296343;
        public static final int answer_type_tv = 2131296344;
        public static final int answer_yes_tv = 2131296345;
        public static final int back_layout = 2131296355;
        public static final int back_title_tv = 2131296356;
        public static final int back_tv = 2131296357;
        public static final int beta_menu = 2131296371;
        public static final int beta_recyclerview = 2131296372;
        public static final int bookmark_menu = 2131296374;
        public static final int bottomNavigationView = 2131296376;
        public static final int bottom_intro_description_without_intro_webview = 2131296377;
        public static final int bottom_intro_progress_bar = 2131296378;
        public static final int bottom_intro_seekbar = 2131296379;
        public static final int bottom_intro_serie_des_tv = 2131296380;
        public static final int bottom_intro_serie_image_view = 2131296381;
        public static final int bottom_intro_showDetailsWebViewLayout = 2131296382;
        public static final int bottom_intro_showImagesLayout = 2131296383;
        public static final int bottom_intro_title_without_intro_tv = 2131296384;
        public static final int bottom_without_intro = 2131296386;
        public static final int btn_layout = 2131296391;
        public static final int cancel_tv = 2131296396;
        public static final int caseWithoutIntroductionSerie = 2131296398;
        public static final int case_name_tv = 2131296399;
        public static final int cases_recyclerview = 2131296400;
        public static final int chapter_menu = 2131296409;
        public static final int check_imageview = 2131296410;
        public static final int circularProgressBar = 2131296415;
        public static final int clickConstraint = 2131296417;
        public static final int clinical_findings_simple_tv = 2131296418;
        public static final int clinincal_finding_webview = 2131296419;
        public static final int constraintLayout = 2131296428;
        public static final int container = 2131296429;
        public static final int contrast_seekbar = 2131296434;
        public static final int correct_answered_listview = 2131296436;
        public static final int countries_recyclerview = 2131296439;
        public static final int details_Tv = 2131296458;
        public static final int dim_view = 2131296461;
        public static final int drawer_layout = 2131296477;
        public static final int dummyview = 2131296479;
        public static final int dummyviewbottom = 2131296480;
        public static final int dummyviewupper = 2131296481;
        public static final int faceboook_btn = 2131296497;
        public static final int feedback_layout = 2131296499;
        public static final int feedback_webview = 2131296500;
        public static final int gamma_seekbar = 2131296517;
        public static final int gender_simple_tv = 2131296518;
        public static final int gender_tv = 2131296519;
        public static final int history_simple_tv = 2131296535;
        public static final int history_webview = 2131296536;
        public static final int image1 = 2131296547;
        public static final int imageview = 2131296548;
        public static final int includ_layout = 2131296550;
        public static final int info_imageview = 2131296554;
        public static final int info_menu = 2131296555;
        public static final int info_recyclerview = 2131296556;
        public static final int insta_btn = 2131296557;
        public static final int later_tv = 2131296566;
        public static final int layout = 2131296567;
        public static final int layout1 = 2131296568;
        public static final int layout2 = 2131296569;
        public static final int linear_knee = 2131296577;
        public static final int linkden_btn = 2131296578;
        public static final int logo_imageview = 2131296582;
        public static final int lower_view = 2131296583;
        public static final int main_layout = 2131296586;
        public static final int nav_image = 2131296648;
        public static final int nav_rate_this_app = 2131296649;
        public static final int nav_recomment_app = 2131296650;
        public static final int nav_send_feedback = 2131296651;
        public static final int navigation = 2131296652;
        public static final int no_check_imageview = 2131296665;
        public static final int now_tv = 2131296672;
        public static final int ok_btn = 2131296674;
        public static final int ok_tv = 2131296675;
        public static final int overlay_font_size_seekbar = 2131296696;
        public static final int pervious_answered_tv = 2131296709;
        public static final int products_recyclerview = 2131296714;
        public static final int progress_layout = 2131296717;
        public static final int q_tv_1 = 2131296718;
        public static final int question_nmbr_tv = 2131296719;
        public static final int question_title_tv = 2131296720;
        public static final int recycler_layout = 2131296724;
        public static final int reset_btn = 2131296726;
        public static final int reset_tv = 2131296727;
        public static final int restore_progress_bar = 2131296728;
        public static final int root_layout = 2131296735;
        public static final int root_view = 2131296736;
        public static final int rootlayout = 2131296737;
        public static final int scrollview = 2131296751;
        public static final int select_serie_tv = 2131296763;
        public static final int serie_item_layout = 2131296766;
        public static final int serie_thumb_image = 2131296767;
        public static final int serie_thumbnail_imageview = 2131296768;
        public static final int serie_without_intro_recyclerview = 2131296769;
        public static final int setting_imageview = 2131296770;
        public static final int show_answer_layout = 2131296777;
        public static final int show_overlay_imageview = 2131296778;
        public static final int show_overlay_layout = 2131296779;
        public static final int split_imageview = 2131296795;
        public static final int text_symbol_imageview = 2131296840;
        public static final int tiktok_btn = 2131296847;
        public static final int timegap_tv = 2131296849;
        public static final int title_Tv = 2131296852;
        public static final int title_tv = 2131296854;
        public static final int toolbar_layout = 2131296858;
        public static final int tv = 2131296871;
        public static final int tv1 = 2131296872;
        public static final int tvProgress = 2131296873;
        public static final int tv_correct_Serie = 2131296874;
        public static final int twitter_btn = 2131296875;
        public static final int update_imageview = 2131296880;
        public static final int upper_intro_description_without_intro_webview = 2131296881;
        public static final int upper_intro_progress_bar = 2131296882;
        public static final int upper_intro_seekbar = 2131296883;
        public static final int upper_intro_serie_des_tv = 2131296884;
        public static final int upper_intro_serie_image_view = 2131296885;
        public static final int upper_intro_showDetailsWebViewLayout = 2131296886;
        public static final int upper_intro_showImagesLayout = 2131296887;
        public static final int upper_intro_title_without_intro_tv = 2131296888;
        public static final int upper_view = 2131296889;
        public static final int upper_without_intro = 2131296890;
        public static final int view1 = 2131296893;
        public static final int without_intro_root_layout = 2131296906;
        public static final int workshop_name_tv = 2131296907;
        public static final int workshop_thumbnail_imageview = 2131296908;
        public static final int workshop_title_tv = 2131296909;
        public static final int write_answer_layout = 2131296913;
        public static final int yes_check_imageview = 2131296916;
        public static final int youtube_btn = 2131296917;
        public static final int zim_missing_imageview = 2131296918;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_case_view = 2131492892;
        public static final int activity_cases = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int answer_single_item = 2131492895;
        public static final int case_info_layout = 2131492896;
        public static final int case_setting_layout = 2131492897;
        public static final int case_single_item = 2131492898;
        public static final int county_layout_single_item = 2131492899;
        public static final int delete_success_dialog = 2131492901;
        public static final int fragment_beta = 2131492918;
        public static final int fragment_bookmark = 2131492919;
        public static final int fragment_chapter = 2131492920;
        public static final int fragment_info = 2131492921;
        public static final int items_item_view = 2131492922;
        public static final int new_countries_layout = 2131492977;
        public static final int question_layout_four = 2131492984;
        public static final int question_layout_one_and_two = 2131492985;
        public static final int question_layout_three = 2131492986;
        public static final int question_layout_zero = 2131492987;
        public static final int question_three_answer_layout = 2131492988;
        public static final int reset_dialog = 2131492989;
        public static final int seek_bar_thumb = 2131492991;
        public static final int serie_intro_single_item = 2131492995;
        public static final int serie_timegap_layout = 2131492996;
        public static final int serie_without_intro_multilayout = 2131492997;
        public static final int serie_without_intro_singlelayout = 2131492998;
        public static final int timegap_info_layout = 2131493002;
        public static final int update_available_dialog = 2131493003;
        public static final int upper_lower_layout = 2131493004;
    }
    public static final class menu {
        private menu() {}

        public static final int bottom_nav_menu = 2131623936;
        public static final int main_navigation = 2131623937;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }
    public static final class plurals {
        private plurals() {}

        public static final int Day = 2131755008;
        public static final int Hour = 2131755009;
        public static final int Month = 2131755010;
        public static final int Week = 2131755011;
    }
    public static final class string {
        private string() {}

        public static final int Age = 2131820544;
        public static final int Chienese = 2131820545;
        public static final int Clinical_Findings = 2131820546;
        public static final int Gender = 2131820547;
        public static final int History = 2131820548;
        public static final int all_given_answers_are_deleted = 2131820576;
        public static final int answer = 2131820578;
        public static final int app_name = 2131820579;
        public static final int back = 2131820581;
        public static final int beta = 2131820582;
        public static final int bookmark = 2131820583;
        public static final int cancel = 2131820590;
        public static final int cannot_download_empty_files = 2131820591;
        public static final int cases = 2131820592;
        public static final int chapter = 2131820593;
        public static final int chapter_update_available = 2131820594;
        public static final int chienese = 2131820598;
        public static final int choose_an_email = 2131820599;
        public static final int completed = 2131820601;
        public static final int contrast = 2131820602;
        public static final int correct_answers = 2131820603;
        public static final int correct_series = 2131820604;
        public static final int day = 2131820605;
        public static final int delimeter = 2131820606;
        public static final int deutsch = 2131820608;
        public static final int did_you_like_this_chapter = 2131820609;
        public static final int do_you_want_to_download_it_text = 2131820610;
        public static final int downloading = 2131820611;
        public static final int downloading_Start = 2131820612;
        public static final int earlier = 2131820613;
        public static final int english = 2131820614;
        public static final int enter_the_answer = 2131820615;
        public static final int error = 2131820616;
        public static final int feedback = 2131820622;
        public static final int forward = 2131820623;
        public static final int free_text = 2131820624;
        public static final int french = 2131820625;
        public static final int gamma = 2131820626;
        public static final int german = 2131820627;
        public static final int give_feedback = 2131820628;
        public static final int greek = 2131820629;
        public static final int hour = 2131820631;
        public static final int info = 2131820633;
        public static final int introduction = 2131820634;
        public static final int italian = 2131820635;
        public static final int later = 2131820637;
        public static final int laterr = 2131820638;
        public static final int load_successfully = 2131820639;
        public static final int mb = 2131820678;
        public static final int month = 2131820679;
        public static final int more = 2131820680;
        public static final int no = 2131820745;
        public static final int not_successfully = 2131820746;
        public static final int now = 2131820747;
        public static final int now_download = 2131820748;
        public static final int ok = 2131820749;
        public static final int overlay_font_size = 2131820750;
        public static final int pending = 2131820756;
        public static final int please_enter_answer = 2131820757;
        public static final int please_select_answer_first = 2131820758;
        public static final int please_select_multiple_answer = 2131820759;
        public static final int please_wait = 2131820760;
        public static final int portuguese = 2131820761;
        public static final int progress = 2131820762;
        public static final int question = 2131820763;
        public static final int questions = 2131820764;
        public static final int rate_this_app = 2131820765;
        public static final int recommend_app = 2131820766;
        public static final int reset = 2131820767;
        public static final int reset_to_default = 2131820768;
        public static final int reverse = 2131820769;
        public static final int romanian = 2131820770;
        public static final int russian = 2131820771;
        public static final int select_all_options_that_apply = 2131820776;
        public static final int select_one_option = 2131820777;
        public static final int select_one_series_in_the_thumbnail_bar = 2131820778;
        public static final int select_perspective_serie_first = 2131820779;
        public static final int select_the_nrespective_series = 2131820780;
        public static final int share_app_text = 2131820781;
        public static final int something_went_wrong = 2131820784;
        public static final int spanish = 2131820785;
        public static final int start = 2131820786;
        public static final int stay_in_contact = 2131820788;
        public static final int tap_this_button = 2131820789;
        public static final int there_is_an_updated_version_text = 2131820790;
        public static final int time_out = 2131820791;
        public static final int unzip = 2131820792;
        public static final int update_available = 2131820793;
        public static final int updates_are_available = 2131820794;
        public static final int warning = 2131820795;
        public static final int week = 2131820796;
        public static final int which_of_the_following_findings_can_be_seen_in_the_hands = 2131820797;
        public static final int will_be_reset_are_you_sure = 2131820798;
        public static final int workshop = 2131820799;
        public static final int yes = 2131820800;
        public static final int your_answers_for = 2131820801;
    }
    public static final class style {
        private style() {}

        public static final int MyWidget_MaterialComponents_BottomNavigationView = 2131886392;
        public static final int ThemeOverlay_BottomNavView = 2131886721;
        public static final int Theme_RATutor = 2131886711;
        public static final int text_active = 2131887203;
        public static final int text_inactive = 2131887204;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}
