package com.zenbebex.bestislamquiz;

public final class R {

    private R() {
    }

    public static final class navigation {
        public static final int nav_graph = 2131820544;

        private navigation() {
        }
    }


    public static final class raw {
        public static final int btn_press = 2131951619;
        public static final int lose_sound = 2131951621;
        public static final int sound_click = 2131951623;
        public static final int sound_lose = 2131951624;
        public static final int sound_win = 2131951625;
        public static final int sound_win_prize = 2131951626;

        private raw() {
        }
    }


    public static final class style {
        public static final int Theme_IslamQuiz = 2132083240;

        private style() {
        }
    }


    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int security_config = 2132213762;

        private xml() {
        }
    }

    public static final class color {
        public static final int answer_text = 2131099685;
        public static final int background = 2131099710;
        public static final int black = 2131099715;
        public static final int btn_bg = 2131099722;
        public static final int btn_inactive = 2131099723;
        public static final int green = 2131099787;
        public static final int green_alpha = 2131099788;
        public static final int ic_launcher_new_background = 2131099791;
        public static final int orange = 2131100280;
        public static final int purple_200 = 2131100289;
        public static final int purple_500 = 2131100290;
        public static final int purple_700 = 2131100291;
        public static final int question_container = 2131100292;
        public static final int question_text = 2131100293;
        public static final int red = 2131100294;
        public static final int surface_day = 2131100301;
        public static final int surface_night = 2131100302;
        public static final int teal_200 = 2131100309;
        public static final int teal_700 = 2131100310;
        public static final int white = 2131100367;
        public static final int yellow = 2131100368;

        private color() {
        }
    }


    public static final class drawable {
        public static final int ads_image = 2131230844;
        public static final int angle_circle_right_ic = 2131230889;
        public static final int blitz_privileges_dialog_background = 2131230980;
        public static final int bottom_buttons_background = 2131230981;
        public static final int circle_bg = 2131230990;
        public static final int clock_ic = 2131230991;
        public static final int close_ic = 2131230992;
        public static final int coin = 2131230993;
        public static final int coins_ic = 2131230994;
        public static final int exit_ic = 2131231019;
        public static final int facebook = 2131231020;
        public static final int heart_ic = 2131231023;
        public static final int ic_chart = 2131231024;
        public static final int ic_close = 2131231026;
        public static final int ic_eye = 2131231027;
        public static final int ic_heart = 2131231028;
        public static final int ic_info = 2131231029;
        public static final int ic_lamp = 2131231031;
        public static final int ic_launcher_background = 2131231033;
        public static final int ic_launcher_foreground = 2131231034;
        public static final int ic_log_out = 2131231035;
        public static final int ic_pause = 2131231044;
        public static final int ic_play = 2131231045;
        public static final int ic_share = 2131231046;
        public static final int ic_star = 2131231047;
        public static final int ic_star_half = 2131231048;
        public static final int info_ic = 2131231049;
        public static final int instagram = 2131231050;
        public static final int logo = 2131231051;
        public static final int play_ic = 2131231120;
        public static final int privileges_coin_background = 2131231121;
        public static final int privileges_container_background = 2131231122;
        public static final int privileges_container_red_background = 2131231123;
        public static final int privileges_free_try_background = 2131231124;
        public static final int question_layouts_background = 2131231125;
        public static final int speaker_disabled_icon = 2131231126;
        public static final int speaker_icon = 2131231127;
        public static final int telegram = 2131231128;
        public static final int vk = 2131231318;
        public static final int volume_ic = 2131231319;
        public static final int youtube = 2131231320;

        private drawable() {
        }
    }


    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int dialog_fragment_blitz_game_over = 2131558463;
        public static final int dialog_fragment_blitz_info = 2131558464;
        public static final int dialog_fragment_blitz_privileges = 2131558465;
        public static final int fragment_blitz = 2131558466;
        public static final int fragment_menu = 2131558467;
        public static final int fragment_quiz = 2131558468;
        public static final int fragment_score = 2131558469;
        public static final int hints_layout = 2131558470;
        public static final int layout_social = 2131558471;

        private layout() {
        }
    }


    public static final class id {
        public static final int app_name = 2131361924;
        public static final int app_name2 = 2131361925;
        public static final int back_btn = 2131361953;
        public static final int banner_container = 2131361956;
        public static final int banner_layout = 2131361960;
        public static final int blitzFragment = 2131361966;
        public static final int btn_close = 2131361973;
        public static final int btn_exit = 2131361974;
        public static final int btn_info = 2131361975;
        public static final int btn_new_game = 2131361976;
        public static final int btn_no = 2131361977;
        public static final int btn_second_chance = 2131361978;
        public static final int btn_volume = 2131361979;
        public static final int btn_yes = 2131361980;
        public static final int button_1 = 2131361982;
        public static final int button_2 = 2131361983;
        public static final int button_3 = 2131361984;
        public static final int button_4 = 2131361985;
        public static final int close_btn = 2131362006;
        public static final int close_game_layout = 2131362007;
        public static final int close_help_alert_btn = 2131362008;
        public static final int close_second_chance_alert_btn = 2131362009;
        public static final int close_title = 2131362010;
        public static final int coin_image = 2131362012;
        public static final int coin_text = 2131362013;
        public static final int continue_btn = 2131362022;
        public static final int continue_image = 2131362024;
        public static final int current_score_text = 2131362033;
        public static final int description = 2131362045;
        public static final int earned_amount_text = 2131362070;
        public static final int earned_amount_title = 2131362071;
        public static final int earned_text = 2131362072;
        public static final int earned_title = 2131362073;
        public static final int end_banner_layout = 2131362084;
        public static final int facebook_layout = 2131362097;
        public static final int first_hint_text = 2131362103;
        public static final int first_life = 2131362104;
        public static final int game_over_text = 2131362120;
        public static final int give_btn = 2131362123;
        public static final int help_alert_box = 2131362133;
        public static final int help_alert_layout = 2131362134;
        public static final int help_alert_title = 2131362135;
        public static final int help_info_btn = 2131362136;
        public static final int help_layout = 2131362137;
        public static final int hints_text = 2131362139;
        public static final int ic_chart = 2131362144;
        public static final int ic_close = 2131362145;
        public static final int ic_eye = 2131362146;
        public static final int ic_eye_ad_text = 2131362147;
        public static final int ic_half = 2131362148;
        public static final int ic_half_ad_text = 2131362149;
        public static final int ic_lamp = 2131362150;
        public static final int ic_lamp_ad_text = 2131362151;
        public static final int ic_pause = 2131362152;
        public static final int ic_pause_ad_text = 2131362153;
        public static final int ic_sc_ad_text = 2131362154;
        public static final int ic_second_chance = 2131362155;
        public static final int ic_share = 2131362156;
        public static final int ic_sound = 2131362157;
        public static final int instagram_layout = 2131362171;
        public static final int leave_banner_layout = 2131362183;
        public static final int leave_btn = 2131362184;
        public static final int leave_game_btn = 2131362185;
        public static final int leave_game_image = 2131362186;
        public static final int leave_image = 2131362187;
        public static final int leave_text = 2131362188;
        public static final int leave_title = 2131362189;
        public static final int life_and_money_container = 2131362193;
        public static final int logo = 2131362202;
        public static final int logo2 = 2131362203;
        public static final int lose_game_layout = 2131362204;
        public static final int lose_title = 2131362205;
        public static final int menu_fragment = 2131362231;
        public static final int nav_graph = 2131362274;
        public static final int nav_host_fragment = 2131362275;
        public static final int new_game_btn = 2131362287;
        public static final int new_game_image = 2131362288;
        public static final int next_question_container = 2131362289;
        public static final int next_question_free_try_text = 2131362290;
        public static final int next_question_guide_line = 2131362291;
        public static final int play_blitz_btn = 2131362323;
        public static final int play_btn = 2131362324;
        public static final int plus_five_second_container = 2131362325;
        public static final int plus_five_second_free_try_text = 2131362326;
        public static final int plus_five_second_guide_line = 2131362327;
        public static final int points_image = 2131362328;
        public static final int question_container = 2131362336;
        public static final int question_counter = 2131362337;
        public static final int question_end = 2131362338;
        public static final int question_text = 2131362339;
        public static final int question_time = 2131362340;
        public static final int quiz_fragment = 2131362341;
        public static final int sc_image = 2131362361;
        public static final int score_10_btn = 2131362363;
        public static final int score_11_btn = 2131362364;
        public static final int score_12_btn = 2131362365;
        public static final int score_13_btn = 2131362366;
        public static final int score_14_btn = 2131362367;
        public static final int score_15_btn = 2131362368;
        public static final int score_1_btn = 2131362369;
        public static final int score_2_btn = 2131362370;
        public static final int score_3_btn = 2131362371;
        public static final int score_4_btn = 2131362372;
        public static final int score_5_btn = 2131362373;
        public static final int score_6_btn = 2131362374;
        public static final int score_7_btn = 2131362375;
        public static final int score_8_btn = 2131362376;
        public static final int score_9_btn = 2131362377;
        public static final int score_fragment = 2131362378;
        public static final int second_chance_alert_box = 2131362396;
        public static final int second_chance_alert_layout = 2131362397;
        public static final int second_chance_alert_title = 2131362398;
        public static final int second_change_btn = 2131362399;
        public static final int second_hint_text = 2131362400;
        public static final int second_life = 2131362401;
        public static final int share_btn = 2131362405;
        public static final int show_help_btn = 2131362412;
        public static final int show_second_chance_btn = 2131362415;
        public static final int sound_btn = 2131362426;
        public static final int splash = 2131362431;
        public static final int star_btn = 2131362442;
        public static final int start_menu_fragment_clear = 2131362447;
        public static final int subtitle = 2131362455;
        public static final int telegram_layout = 2131362473;
        public static final int third_life = 2131362491;
        public static final int time_container = 2131362493;
        public static final int timer_indicator = 2131362494;
        public static final int timer_text = 2131362495;
        public static final int title = 2131362496;
        public static final int vk_layout = 2131362821;
        public static final int win_layout = 2131362825;
        public static final int youtube_layout = 2131362834;

        private id() {
        }
    }


    public static final class string {
        public static final int app_link = 2132017234;
        public static final int app_name = 2132017235;
        public static final int blitz = 2132017270;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017282;
        public static final int default_web_client_id = 2132017303;
        public static final int five = 2132017314;
        public static final int game_over = 2132017317;
        public static final int gcm_defaultSenderId = 2132017318;
        public static final int google_api_key = 2132017320;
        public static final int google_app_id = 2132017321;
        public static final int google_crash_reporting_api_key = 2132017322;
        public static final int google_storage_bucket = 2132017323;
        public static final int hello_blank_fragment = 2132017324;
        public static final int hints = 2132017326;
        public static final int main = 2132017342;
        public static final int menu_description = 2132017363;
        public static final int new_game = 2132017422;
        public static final int next_quest = 2132017423;
        public static final int next_question = 2132017424;
        public static final int no = 2132017425;
        public static final int play = 2132017432;
        public static final int plus_five_second = 2132017434;
        public static final int plus_five_seconds_for_timer = 2132017435;
        public static final int project_id = 2132017436;
        public static final int second_chance = 2132017446;
        public static final int show_ads_for_use_privileges = 2132017448;
        public static final int twenty = 2132017603;
        public static final int yes = 2132017605;

        private string() {
        }
    }


    public static final class mipmap {
        public static final int ic_launcher_new = 2131755008;
        public static final int ic_launcher_new_foreground = 2131755009;
        public static final int ic_launcher_new_round = 2131755010;

        private mipmap() {
        }
    }
}
