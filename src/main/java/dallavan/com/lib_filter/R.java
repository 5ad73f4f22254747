package dallavan.com.lib_filter;

/**
 * This library's resource IDs.
 */
public final class R {
    /**
     * Each constant is an Android resource ID for a drawable. The top byte 0x7f marks an app package
     * resource, the next byte 0x07 is the type shared by every entry here, and the low 16 bits are the
     * entry index. For example, 0x7f070006 is type 0x07, entry 0x0006. The Android build assigns these
     * values, so hand edits do not change which drawable a resource lookup returns.
     */
    public static final class drawable {
        /**
         * Values rise with the names in order, but the sequence has gaps, such as 0x7f070058 jumping
         * to 0x7f070062. Code must not compute one ID from another by adding offsets.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        public static final int abc_action_bar_item_background_material = 0x7f070007;
        public static final int abc_btn_borderless_material = 0x7f070008;
        public static final int abc_btn_check_material = 0x7f070009;
        /**
         * The _000 and _015 variants sit on adjacent IDs only because of how they are ordered. Refer
         * to each one by its own name rather than by the first ID plus a step.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
        public static final int abc_btn_colored_material = 0x7f07000c;
        public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
        public static final int abc_btn_radio_material = 0x7f07000e;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
        public static final int abc_cab_background_internal_bg = 0x7f070013;
        public static final int abc_cab_background_top_material = 0x7f070014;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
        public static final int abc_control_background_material = 0x7f070016;
        public static final int abc_dialog_material_background = 0x7f070017;
        public static final int abc_edit_text_material = 0x7f070018;
        public static final int abc_ic_ab_back_material = 0x7f070019;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
        public static final int abc_ic_clear_material = 0x7f07001b;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
        public static final int abc_ic_go_search_api_material = 0x7f07001d;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
        public static final int abc_ic_menu_overflow_material = 0x7f070020;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
        public static final int abc_ic_search_api_material = 0x7f070024;
        public static final int abc_ic_star_black_16dp = 0x7f070025;
        public static final int abc_ic_star_black_36dp = 0x7f070026;
        public static final int abc_ic_star_black_48dp = 0x7f070027;
        public static final int abc_ic_star_half_black_16dp = 0x7f070028;
        public static final int abc_ic_star_half_black_36dp = 0x7f070029;
        public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
        public static final int abc_ic_voice_search_api_material = 0x7f07002b;
        public static final int abc_item_background_holo_dark = 0x7f07002c;
        public static final int abc_item_background_holo_light = 0x7f07002d;
        public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
        public static final int abc_list_focused_holo = 0x7f07002f;
        public static final int abc_list_longpressed_holo = 0x7f070030;
        public static final int abc_list_pressed_holo_dark = 0x7f070031;
        public static final int abc_list_pressed_holo_light = 0x7f070032;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
        public static final int abc_list_selector_holo_dark = 0x7f070037;
        public static final int abc_list_selector_holo_light = 0x7f070038;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
        public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
        public static final int abc_ratingbar_indicator_material = 0x7f07003b;
        public static final int abc_ratingbar_material = 0x7f07003c;
        public static final int abc_ratingbar_small_material = 0x7f07003d;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
        public static final int abc_seekbar_thumb_material = 0x7f070043;
        public static final int abc_seekbar_tick_mark_material = 0x7f070044;
        public static final int abc_seekbar_track_material = 0x7f070045;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
        public static final int abc_spinner_textfield_background_material = 0x7f070047;
        public static final int abc_switch_thumb_material = 0x7f070048;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
        public static final int abc_tab_indicator_material = 0x7f07004a;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
        public static final int abc_text_cursor_material = 0x7f07004c;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004d;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004e;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004f;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070050;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070051;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f070052;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f070053;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070054;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070055;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070056;
        public static final int abc_textfield_search_material = 0x7f070057;
        public static final int abc_vector_test = 0x7f070058;
        /**
         * The ID jumps here from entry 0x0058 to 0x0062. Entries between them belong to the same type
         * but are not exposed through this class.
         */
        public static final int back = 0x7f070062;
        public static final int cast_ic_notification_0 = 0x7f070083;
        public static final int cast_ic_notification_1 = 0x7f070084;
        public static final int cast_ic_notification_2 = 0x7f070085;
        public static final int cast_ic_notification_connecting = 0x7f070086;
        public static final int cast_ic_notification_on = 0x7f070087;
        public static final int common_full_open_on_phone = 0x7f0700a4;
        public static final int common_google_signin_btn_icon_dark = 0x7f0700a5;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700a6;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700a7;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a8;
        public static final int common_google_signin_btn_icon_disabled = 0x7f0700a9;
        public static final int common_google_signin_btn_icon_light = 0x7f0700aa;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0700ab;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0700ac;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700ad;
        public static final int common_google_signin_btn_text_dark = 0x7f0700ae;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0700af;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0700b0;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700b1;
        public static final int common_google_signin_btn_text_disabled = 0x7f0700b2;
        public static final int common_google_signin_btn_text_light = 0x7f0700b3;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0700b4;
        public static final int common_google_signin_btn_text_light_normal = 0x7f0700b5;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700b6;
        public static final int googleg_disabled_color_18 = 0x7f070100;
        public static final int googleg_standard_color_18 = 0x7f070101;
        public static final int ic_audiotrack_dark = 0x7f070110;
        public static final int ic_audiotrack_light = 0x7f070111;
        public static final int ic_background_f = 0x7f070115;
        public static final int ic_background_frag = 0x7f070116;
        /**
         * Unlike every other field, this one is a blank final set in the static block. It is therefore
         * not a compile-time constant: other classes read it at run time instead of inlining the
         * value. It cannot be used as a case label in a switch statement, where the other fields can.
         */
        public static final int ic_border_layout;
        public static final int ic_dialog_close_dark = 0x7f070120;
        public static final int ic_dialog_close_light = 0x7f070121;
        public static final int ic_exit = 0x7f070136;
        /**
         * The sixteen collapse frames, 00 to 15, take consecutive IDs from 0x7f070144 to 0x7f070153.
         * The expand frames follow straight after, from 0x7f070154. Adding or removing a frame shifts
         * every later ID.
         */
        public static final int ic_group_collapse_00 = 0x7f070144;
        public static final int ic_group_collapse_01 = 0x7f070145;
        public static final int ic_group_collapse_02 = 0x7f070146;
        public static final int ic_group_collapse_03 = 0x7f070147;
        public static final int ic_group_collapse_04 = 0x7f070148;
        public static final int ic_group_collapse_05 = 0x7f070149;
        public static final int ic_group_collapse_06 = 0x7f07014a;
        public static final int ic_group_collapse_07 = 0x7f07014b;
        public static final int ic_group_collapse_08 = 0x7f07014c;
        public static final int ic_group_collapse_09 = 0x7f07014d;
        public static final int ic_group_collapse_10 = 0x7f07014e;
        public static final int ic_group_collapse_11 = 0x7f07014f;
        public static final int ic_group_collapse_12 = 0x7f070150;
        public static final int ic_group_collapse_13 = 0x7f070151;
        public static final int ic_group_collapse_14 = 0x7f070152;
        public static final int ic_group_collapse_15 = 0x7f070153;
        public static final int ic_group_expand_00 = 0x7f070154;
        public static final int ic_group_expand_01 = 0x7f070155;
        public static final int ic_group_expand_02 = 0x7f070156;
        public static final int ic_group_expand_03 = 0x7f070157;
        public static final int ic_group_expand_04 = 0x7f070158;
        public static final int ic_group_expand_05 = 0x7f070159;
        public static final int ic_group_expand_06 = 0x7f07015a;
        public static final int ic_group_expand_07 = 0x7f07015b;
        public static final int ic_group_expand_08 = 0x7f07015c;
        public static final int ic_group_expand_09 = 0x7f07015d;
        public static final int ic_group_expand_10 = 0x7f07015e;
        public static final int ic_group_expand_11 = 0x7f07015f;
        public static final int ic_group_expand_12 = 0x7f070160;
        public static final int ic_group_expand_13 = 0x7f070161;
        public static final int ic_group_expand_14 = 0x7f070162;
        public static final int ic_group_expand_15 = 0x7f070163;
        public static final int ic_media_pause_dark = 0x7f07016a;
        public static final int ic_media_pause_light = 0x7f07016b;
        public static final int ic_media_play_dark = 0x7f07016c;
        public static final int ic_media_play_light = 0x7f07016d;
        /**
         * Dark and light variants alternate, so each frame number uses two IDs. For example, frame 00
         * takes 0x7f070171 and 0x7f070172, and frame 22 ends at 0x7f07019e.
         */
        public static final int ic_mr_button_connected_00_dark = 0x7f070171;
        public static final int ic_mr_button_connected_00_light = 0x7f070172;
        public static final int ic_mr_button_connected_01_dark = 0x7f070173;
        public static final int ic_mr_button_connected_01_light = 0x7f070174;
        public static final int ic_mr_button_connected_02_dark = 0x7f070175;
        public static final int ic_mr_button_connected_02_light = 0x7f070176;
        public static final int ic_mr_button_connected_03_dark = 0x7f070177;
        public static final int ic_mr_button_connected_03_light = 0x7f070178;
        public static final int ic_mr_button_connected_04_dark = 0x7f070179;
        public static final int ic_mr_button_connected_04_light = 0x7f07017a;
        public static final int ic_mr_button_connected_05_dark = 0x7f07017b;
        public static final int ic_mr_button_connected_05_light = 0x7f07017c;
        public static final int ic_mr_button_connected_06_dark = 0x7f07017d;
        public static final int ic_mr_button_connected_06_light = 0x7f07017e;
        public static final int ic_mr_button_connected_07_dark = 0x7f07017f;
        public static final int ic_mr_button_connected_07_light = 0x7f070180;
        public static final int ic_mr_button_connected_08_dark = 0x7f070181;
        public static final int ic_mr_button_connected_08_light = 0x7f070182;
        public static final int ic_mr_button_connected_09_dark = 0x7f070183;
        public static final int ic_mr_button_connected_09_light = 0x7f070184;
        public static final int ic_mr_button_connected_10_dark = 0x7f070185;
        public static final int ic_mr_button_connected_10_light = 0x7f070186;
        public static final int ic_mr_button_connected_11_dark = 0x7f070187;
        public static final int ic_mr_button_connected_11_light = 0x7f070188;
        public static final int ic_mr_button_connected_12_dark = 0x7f070189;
        public static final int ic_mr_button_connected_12_light = 0x7f07018a;
        public static final int ic_mr_button_connected_13_dark = 0x7f07018b;
        public static final int ic_mr_button_connected_13_light = 0x7f07018c;
        public static final int ic_mr_button_connected_14_dark = 0x7f07018d;
        public static final int ic_mr_button_connected_14_light = 0x7f07018e;
        public static final int ic_mr_button_connected_15_dark = 0x7f07018f;
        public static final int ic_mr_button_connected_15_light = 0x7f070190;
        public static final int ic_mr_button_connected_16_dark = 0x7f070191;
        public static final int ic_mr_button_connected_16_light = 0x7f070192;
        public static final int ic_mr_button_connected_17_dark = 0x7f070193;
        public static final int ic_mr_button_connected_17_light = 0x7f070194;
        public static final int ic_mr_button_connected_18_dark = 0x7f070195;
        public static final int ic_mr_button_connected_18_light = 0x7f070196;
        public static final int ic_mr_button_connected_19_dark = 0x7f070197;
        public static final int ic_mr_button_connected_19_light = 0x7f070198;
        public static final int ic_mr_button_connected_20_dark = 0x7f070199;
        public static final int ic_mr_button_connected_20_light = 0x7f07019a;
        public static final int ic_mr_button_connected_21_dark = 0x7f07019b;
        public static final int ic_mr_button_connected_21_light = 0x7f07019c;
        public static final int ic_mr_button_connected_22_dark = 0x7f07019d;
        public static final int ic_mr_button_connected_22_light = 0x7f07019e;
        /**
         * The connecting frames start at 0x7f0701af rather than right after the connected frames. The
         * gap from 0x7f07019f to 0x7f0701ae is not exposed here.
         */
        public static final int ic_mr_button_connecting_00_dark = 0x7f0701af;
        public static final int ic_mr_button_connecting_00_light = 0x7f0701b0;
        public static final int ic_mr_button_connecting_01_dark = 0x7f0701b1;
        public static final int ic_mr_button_connecting_01_light = 0x7f0701b2;
        public static final int ic_mr_button_connecting_02_dark = 0x7f0701b3;
        public static final int ic_mr_button_connecting_02_light = 0x7f0701b4;
        public static final int ic_mr_button_connecting_03_dark = 0x7f0701b5;
        public static final int ic_mr_button_connecting_03_light = 0x7f0701b6;
        public static final int ic_mr_button_connecting_04_dark = 0x7f0701b7;
        public static final int ic_mr_button_connecting_04_light = 0x7f0701b8;
        public static final int ic_mr_button_connecting_05_dark = 0x7f0701b9;
        public static final int ic_mr_button_connecting_05_light = 0x7f0701ba;
        public static final int ic_mr_button_connecting_06_dark = 0x7f0701bb;
        public static final int ic_mr_button_connecting_06_light = 0x7f0701bc;
        public static final int ic_mr_button_connecting_07_dark = 0x7f0701bd;
        public static final int ic_mr_button_connecting_07_light = 0x7f0701be;
        public static final int ic_mr_button_connecting_08_dark = 0x7f0701bf;
        public static final int ic_mr_button_connecting_08_light = 0x7f0701c0;
        public static final int ic_mr_button_connecting_09_dark = 0x7f0701c1;
        public static final int ic_mr_button_connecting_09_light = 0x7f0701c2;
        public static final int ic_mr_button_connecting_10_dark = 0x7f0701c3;
        public static final int ic_mr_button_connecting_10_light = 0x7f0701c4;
        public static final int ic_mr_button_connecting_11_dark = 0x7f0701c5;
        public static final int ic_mr_button_connecting_11_light = 0x7f0701c6;
        public static final int ic_mr_button_connecting_12_dark = 0x7f0701c7;
        public static final int ic_mr_button_connecting_12_light = 0x7f0701c8;
        public static final int ic_mr_button_connecting_13_dark = 0x7f0701c9;
        public static final int ic_mr_button_connecting_13_light = 0x7f0701ca;
        public static final int ic_mr_button_connecting_14_dark = 0x7f0701cb;
        public static final int ic_mr_button_connecting_14_light = 0x7f0701cc;
        public static final int ic_mr_button_connecting_15_dark = 0x7f0701cd;
        public static final int ic_mr_button_connecting_15_light = 0x7f0701ce;
        public static final int ic_mr_button_connecting_16_dark = 0x7f0701cf;
        public static final int ic_mr_button_connecting_16_light = 0x7f0701d0;
        public static final int ic_mr_button_connecting_17_dark = 0x7f0701d1;
        public static final int ic_mr_button_connecting_17_light = 0x7f0701d2;
        public static final int ic_mr_button_connecting_18_dark = 0x7f0701d3;
        public static final int ic_mr_button_connecting_18_light = 0x7f0701d4;
        public static final int ic_mr_button_connecting_19_dark = 0x7f0701d5;
        public static final int ic_mr_button_connecting_19_light = 0x7f0701d6;
        public static final int ic_mr_button_connecting_20_dark = 0x7f0701d7;
        public static final int ic_mr_button_connecting_20_light = 0x7f0701d8;
        public static final int ic_mr_button_connecting_21_dark = 0x7f0701d9;
        public static final int ic_mr_button_connecting_21_light = 0x7f0701da;
        public static final int ic_mr_button_connecting_22_dark = 0x7f0701db;
        public static final int ic_mr_button_connecting_22_light = 0x7f0701dc;
        /**
         * The disabled and disconnected variants again pair dark with light on adjacent IDs, with dark
         * always on the lower one.
         */
        public static final int ic_mr_button_disabled_dark = 0x7f0701ed;
        public static final int ic_mr_button_disabled_light = 0x7f0701ee;
        public static final int ic_mr_button_disconnected_dark = 0x7f0701ef;
        public static final int ic_mr_button_disconnected_light = 0x7f0701f0;
        public static final int ic_mr_button_grey = 0x7f0701f1;
        public static final int ic_save = 0x7f070203;
        public static final int ic_vol_type_speaker_dark = 0x7f07020f;
        public static final int ic_vol_type_speaker_group_dark = 0x7f070210;
        public static final int ic_vol_type_speaker_group_light = 0x7f070211;
        public static final int ic_vol_type_speaker_light = 0x7f070212;
        public static final int ic_vol_type_tv_dark = 0x7f070213;
        public static final int ic_vol_type_tv_light = 0x7f070214;
        public static final int mr_button_connected_dark = 0x7f070237;
        public static final int mr_button_connected_light = 0x7f070238;
        public static final int mr_button_connecting_dark = 0x7f070239;
        public static final int mr_button_connecting_light = 0x7f07023a;
        public static final int mr_button_dark = 0x7f07023b;
        public static final int mr_button_light = 0x7f07023c;
        public static final int mr_dialog_close_dark = 0x7f07023d;
        public static final int mr_dialog_close_light = 0x7f07023e;
        public static final int mr_dialog_material_background_dark = 0x7f07023f;
        public static final int mr_dialog_material_background_light = 0x7f070240;
        public static final int mr_group_collapse = 0x7f070241;
        public static final int mr_group_expand = 0x7f070242;
        public static final int mr_media_pause_dark = 0x7f070243;
        public static final int mr_media_pause_light = 0x7f070244;
        public static final int mr_media_play_dark = 0x7f070245;
        public static final int mr_media_play_light = 0x7f070246;
        public static final int mr_vol_type_audiotrack_dark = 0x7f070249;
        public static final int mr_vol_type_audiotrack_light = 0x7f07024a;
        public static final int notification_action_background = 0x7f07024f;
        public static final int notification_bg = 0x7f070250;
        public static final int notification_bg_low = 0x7f070251;
        public static final int notification_bg_low_normal = 0x7f070252;
        public static final int notification_bg_low_pressed = 0x7f070253;
        public static final int notification_bg_normal = 0x7f070254;
        public static final int notification_bg_normal_pressed = 0x7f070255;
        public static final int notification_icon_background = 0x7f070256;
        public static final int notification_template_icon_bg = 0x7f070257;
        public static final int notification_template_icon_low_bg = 0x7f070258;
        public static final int notification_tile_bg = 0x7f070259;
        public static final int notify_panel_notification_icon_bg = 0x7f07025a;
        /**
         * The last entries jump from 0x7f07025a to 0x7f0702d2. As elsewhere, the order of names is the
         * only ordering to rely on, not the spacing between numbers.
         */
        public static final int title_bg = 0x7f0702d2;
        public static final int tooltip_frame_dark = 0x7f0702d3;
        public static final int tooltip_frame_light = 0x7f0702d4;

        static {
            // This is the only assignment to ic_border_layout. It runs once, when the class is
            // initialized, before any code can read the field. Moving it to an initializer on the
            // declaration would make the field a compile-time constant again, and callers compiled
            // against it would then inline the value.
            ic_border_layout = 0x7f070118;
        }
    }
}
