/*
 * Maps each drawable name to a fixed int resource identifier, for Android code that asks the
 * platform for a drawable by id. Every value shares the upper half 0x7f08, and the lower 16 bits
 * rise by one from field to field. The first field holds 0x002a (42) and the last holds 0x0393
 * (915), which gives 874 fields and 874 values with no gaps. The fields run in character-code
 * order of their names, so adding or removing a name moves every later value. Nothing here holds
 * state or needs calls in any order, and the class cannot be instantiated.
 */
package com.privimex.beloved;

/**
 * Each field is static final and set from an int literal, which makes it a Java constant variable.
 * Classes that read a field copy its value into their own code when they are compiled. If a value
 * here changes, dependent classes keep the old number until they are recompiled. Because the
 * fields are constants, they can also appear as case labels in a switch. The class is final, so it
 * cannot be subclassed to add names.
 */
public final class R$drawable {
  /**
   * This field starts the abc_ names. Its lower half is 0x002a, which is 42 in decimal. Each later
   * field adds exactly one, so the offset of any entry from this one equals its position in the
   * list. For example, abc_btn_borderless_material is two fields below and holds 0x002c.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  public static final int abc_action_bar_item_background_material = 0x7f08002b;

  public static final int abc_btn_borderless_material = 0x7f08002c;

  public static final int abc_btn_check_material = 0x7f08002d;

  public static final int abc_btn_check_material_anim = 0x7f08002e;

  /**
   * The _000 name sorts before _015 because the names are compared one character at a time, and
   * '0' has a lower code than '1'. The suffixes are never read as numbers, so the pair is ordered
   * correctly only because the two strings have the same length.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080030;

  public static final int abc_btn_colored_material = 0x7f080031;

  public static final int abc_btn_default_mtrl_shape = 0x7f080032;

  public static final int abc_btn_radio_material = 0x7f080033;

  public static final int abc_btn_radio_material_anim = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;

  /**
   * The suffixes 00001 and 00012 sort the same way whether they are compared as text or as
   * numbers, because both are zero-padded to five digits. Suffixes of different lengths would
   * break this, as the bg_b16_r entries further down show.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;

  public static final int abc_cab_background_internal_bg = 0x7f080039;

  public static final int abc_cab_background_top_material = 0x7f08003a;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003b;

  public static final int abc_control_background_material = 0x7f08003c;

  public static final int abc_dialog_material_background = 0x7f08003d;

  public static final int abc_edit_text_material = 0x7f08003e;

  public static final int abc_ic_ab_back_material = 0x7f08003f;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;

  public static final int abc_ic_clear_material = 0x7f080041;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;

  public static final int abc_ic_go_search_api_material = 0x7f080043;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;

  public static final int abc_ic_menu_overflow_material = 0x7f080046;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_search_api_material = 0x7f08004a;

  public static final int abc_ic_voice_search_api_material = 0x7f08004b;

  public static final int abc_item_background_holo_dark = 0x7f08004c;

  public static final int abc_item_background_holo_light = 0x7f08004d;

  public static final int abc_list_divider_material = 0x7f08004e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004f;

  public static final int abc_list_focused_holo = 0x7f080050;

  public static final int abc_list_longpressed_holo = 0x7f080051;

  public static final int abc_list_pressed_holo_dark = 0x7f080052;

  public static final int abc_list_pressed_holo_light = 0x7f080053;

  /**
   * Each _dark and _light pair here ends in a different letter, so dark always sorts first and
   * gets the lower value. For example, abc_list_selector_background_transition_holo_dark is 0x0054
   * and the _light form is 0x0055. Code must not get from one to the other by adding one, because
   * a new name that sorts between them would break that.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080054;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080056;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080057;

  public static final int abc_list_selector_holo_dark = 0x7f080058;

  public static final int abc_list_selector_holo_light = 0x7f080059;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005b;

  public static final int abc_ratingbar_indicator_material = 0x7f08005c;

  public static final int abc_ratingbar_material = 0x7f08005d;

  public static final int abc_ratingbar_small_material = 0x7f08005e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005f;

  /**
   * The _000 and _005 scrubber entries sit next to each other, at 0x0060 and 0x0061. Two names
   * that sort next to each other get values that differ by exactly one.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080060;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080061;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080062;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080063;

  public static final int abc_seekbar_thumb_material = 0x7f080064;

  public static final int abc_seekbar_tick_mark_material = 0x7f080065;

  public static final int abc_seekbar_track_material = 0x7f080066;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080067;

  public static final int abc_spinner_textfield_background_material = 0x7f080068;

  public static final int abc_star_black_48dp = 0x7f080069;

  public static final int abc_star_half_black_48dp = 0x7f08006a;

  public static final int abc_switch_thumb_material = 0x7f08006b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006c;

  public static final int abc_tab_indicator_material = 0x7f08006d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006e;

  public static final int abc_text_cursor_material = 0x7f08006f;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080071;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080072;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_material = 0x7f080077;

  /**
   * This is the last abc_ name, at 0x0078. With the first at 0x002a, the abc_ run holds 0x78 -
   * 0x2a + 1 = 79 entries. Any new abc_ name that sorts before this one pushes it and every later
   * field up by one.
   */
  public static final int abc_vector_test = 0x7f080078;

  /**
   * The three admob_ names follow abc_ because 'd' comes after 'b'. Their lower halves are 0x0079,
   * 0x007a and 0x007b. The order among them is set by the letter after "close_button_", so
   * black_circle sorts ahead of the two white_ names.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f080079;

  public static final int admob_close_button_white_circle_black_cross = 0x7f08007a;

  public static final int admob_close_button_white_cross = 0x7f08007b;

  /**
   * This amplify_ entry sits between the admob_ and avd_ names because "am" sorts after "ad" and
   * before "av". Its value 0x007c is one above the last admob_ entry.
   */
  public static final int amplify_storage_transfer_notification_icon = 0x7f08007c;

  /**
   * The hide and show forms sort by 'h' before 's', so avd_hide_password is 0x007d and
   * avd_show_password is 0x007e. The same two names, with the prefix m3_, appear again further
   * down with different values. The prefix alone tells them apart.
   */
  public static final int avd_hide_password = 0x7f08007d;

  public static final int avd_show_password = 0x7f08007e;

  /**
   * The bg_ names start here at 0x007f (127) and end at bg_z71_r16, 0x0190 (400). That makes 400 -
   * 127 + 1 = 274 entries, the largest prefix group in the class. Inside the group, names are
   * ordered by character code, not by any number inside the name.
   */
  public static final int bg_about_you_complete_top = 0x7f08007f;

  public static final int bg_account_delete = 0x7f080080;

  public static final int bg_answer_exchange_top = 0x7f080081;

  public static final int bg_answers_exchange_point = 0x7f080082;

  public static final int bg_avatar_set = 0x7f080083;

  /**
   * bg_b10 sorts before bg_b11 and bg_b13 because the third character is compared as a digit.
   * Within bg_b10, r42 (0x0084) comes before r8 (0x0085) because '4' has a lower code than '8'.
   * The text order does not match the numeric order here.
   */
  public static final int bg_b10_r42 = 0x7f080084;

  public static final int bg_b10_r8 = 0x7f080085;

  public static final int bg_b11_r13 = 0x7f080086;

  public static final int bg_b11_r16 = 0x7f080087;

  public static final int bg_b11_r8 = 0x7f080088;

  public static final int bg_b13_r26 = 0x7f080089;

  public static final int bg_b13_r8 = 0x7f08008a;

  /**
   * The oval entries sort after each other by the letter after bg_b14_: "oval" then "press_oval",
   * then r8. 'o' comes before 'p', which comes before 'r'. This gives the values 0x008b, 0x008c
   * and 0x008d.
   */
  public static final int bg_b14_oval = 0x7f08008b;

  public static final int bg_b14_press_oval = 0x7f08008c;

  public static final int bg_b14_r8 = 0x7f08008d;

  public static final int bg_b15_r8 = 0x7f08008e;

  /**
   * The bg_b16_ names are ordered in this sequence: the _1_ forms, then the _2_ forms, then _a10
   * and _a35, then the plain _r forms. Digits come before lowercase letters in character code, and
   * 'a' comes before 'r'. For example, bg_b16_2_r44 is 0x0097, the next name
   * bg_b16_2_stroke_b16_r20 is 0x0098, and bg_b16_a10_r7 is 0x0099.
   */
  public static final int bg_b16_1_r20 = 0x7f08008f;

  public static final int bg_b16_1_r26 = 0x7f080090;

  public static final int bg_b16_1_r32 = 0x7f080091;

  public static final int bg_b16_1_r44 = 0x7f080092;

  public static final int bg_b16_2_r20 = 0x7f080093;

  public static final int bg_b16_2_r26 = 0x7f080094;

  public static final int bg_b16_2_r29 = 0x7f080095;

  public static final int bg_b16_2_r32 = 0x7f080096;

  public static final int bg_b16_2_r44 = 0x7f080097;

  public static final int bg_b16_2_stroke_b16_r20 = 0x7f080098;

  public static final int bg_b16_a10_r7 = 0x7f080099;

  public static final int bg_b16_a10_stroke_b4_r24 = 0x7f08009a;

  public static final int bg_b16_a10_stroke_b4_r34 = 0x7f08009b;

  public static final int bg_b16_a35_r23 = 0x7f08009c;

  /**
   * The bg_b16_r run goes r18, r20, r23, r24, r26, r29, r32, r36, r40, r44, and only then r8 at
   * 0x00a7, after r44 at 0x00a6. That is because '8' sorts after '4' when compared as a single
   * character. Code that picks among these by a numeric suffix has to name each field. It cannot
   * compute a value from the suffix.
   */
  public static final int bg_b16_r18 = 0x7f08009d;

  public static final int bg_b16_r20 = 0x7f08009e;

  public static final int bg_b16_r23 = 0x7f08009f;

  public static final int bg_b16_r24 = 0x7f0800a0;

  public static final int bg_b16_r26 = 0x7f0800a1;

  public static final int bg_b16_r29 = 0x7f0800a2;

  public static final int bg_b16_r32 = 0x7f0800a3;

  public static final int bg_b16_r36 = 0x7f0800a4;

  public static final int bg_b16_r40 = 0x7f0800a5;

  public static final int bg_b16_r44 = 0x7f0800a6;

  public static final int bg_b16_r8 = 0x7f0800a7;

  /**
   * bg_b17_r36 is 0x00a8, and the next field, bg_b1_a35_stroke_b22_r26, is 0x00a9. Every bg_b1_
   * name sorts after all the bg_b1 names with a second digit. The reason is that '_' (code 0x5f)
   * is higher than any digit (0x30 to 0x39).
   */
  public static final int bg_b17_r36 = 0x7f0800a8;

  public static final int bg_b1_a35_stroke_b22_r26 = 0x7f0800a9;

  public static final int bg_b1_a35_stroke_b22_r32 = 0x7f0800aa;

  public static final int bg_b1_a35_stroke_b22_r34 = 0x7f0800ab;

  public static final int bg_b1_a40_r8 = 0x7f0800ac;

  /**
   * bg_b1_a65_bottom_stroke_b22_r26 comes before the other a65 names because "bottom" starts with
   * 'b' and "stroke" starts with 's'. Among the a65 stroke names, b20 sorts before b22, and the r
   * suffixes again follow character order. So r13, r16, r24, r26, r34 happen to match numeric
   * order here, because all of them have two digits.
   */
  public static final int bg_b1_a65_bottom_stroke_b22_r26 = 0x7f0800ad;

  public static final int bg_b1_a65_stroke_b20_r26 = 0x7f0800ae;

  public static final int bg_b1_a65_stroke_b20_r32 = 0x7f0800af;

  public static final int bg_b1_a65_stroke_b22_r13 = 0x7f0800b0;

  public static final int bg_b1_a65_stroke_b22_r16 = 0x7f0800b1;

  public static final int bg_b1_a65_stroke_b22_r24 = 0x7f0800b2;

  public static final int bg_b1_a65_stroke_b22_r26 = 0x7f0800b3;

  public static final int bg_b1_a65_stroke_b22_r34 = 0x7f0800b4;

  public static final int bg_b1_a72_r11 = 0x7f0800b5;

  public static final int bg_b1_a85_stroke_b22_r24 = 0x7f0800b6;

  public static final int bg_b1_a85_stroke_b4_r24 = 0x7f0800b7;

  public static final int bg_b1_a85_stroke_z21_r24 = 0x7f0800b8;

  public static final int bg_b1_a85_stroke_z21_r26 = 0x7f0800b9;

  public static final int bg_b1_a85_stroke_z21_r32 = 0x7f0800ba;

  /**
   * The _f_ form sorts after the a85 names because 'f' is above 'a', and it sorts before r12
   * because 'f' is below 'r'. Its value is 0x00bb.
   */
  public static final int bg_b1_f_stroke_b20_r32 = 0x7f0800bb;

  /**
   * The plain bg_b1_r names hold r12, r18, r2, r20, r20_top, r22, r23, r24, r24_top, r30_top, r32
   * and r8. The two-character r2 sorts between r18 and r20, because after "r2" it ends, and a
   * shorter string that is a prefix sorts first. Each _top form follows the name it extends for
   * the same reason.
   */
  public static final int bg_b1_r12 = 0x7f0800bc;

  public static final int bg_b1_r18 = 0x7f0800bd;

  public static final int bg_b1_r2 = 0x7f0800be;

  public static final int bg_b1_r20 = 0x7f0800bf;

  public static final int bg_b1_r20_top = 0x7f0800c0;

  public static final int bg_b1_r22 = 0x7f0800c1;

  public static final int bg_b1_r23 = 0x7f0800c2;

  public static final int bg_b1_r24 = 0x7f0800c3;

  public static final int bg_b1_r24_top = 0x7f0800c4;

  public static final int bg_b1_r30_top = 0x7f0800c5;

  public static final int bg_b1_r32 = 0x7f0800c6;

  public static final int bg_b1_r8 = 0x7f0800c7;

  /**
   * The two bg_b1_stroke_ names close the bg_b1_ run at 0x00c8 and 0x00c9. After them comes
   * bg_b20_r12 at 0x00ca. This is the first name whose third character is '2'.
   */
  public static final int bg_b1_stroke_b22_r8 = 0x7f0800c8;

  public static final int bg_b1_stroke_b4_r8 = 0x7f0800c9;

  public static final int bg_b20_r12 = 0x7f0800ca;

  public static final int bg_b20_r8 = 0x7f0800cb;

  /**
   * bg_b3 entries follow bg_b20, since '3' is above '2'. bg_b3_r32_bottom sits between r20 and
   * r34, because at the fourth character of the suffix '2' is below '4'.
   */
  public static final int bg_b3_r16 = 0x7f0800cc;

  public static final int bg_b3_r2 = 0x7f0800cd;

  public static final int bg_b3_r20 = 0x7f0800ce;

  public static final int bg_b3_r32_bottom = 0x7f0800cf;

  public static final int bg_b3_r34 = 0x7f0800d0;

  /**
   * bg_b42_stroke_b22_r25 is 0x00d1, and it sorts before the bg_b4_ names at 0x00d2 to 0x00d4. The
   * digit '2' has a lower code than '_'. This is the same rule that put bg_b17 ahead of bg_b1_.
   */
  public static final int bg_b42_stroke_b22_r25 = 0x7f0800d1;

  public static final int bg_b4_r13 = 0x7f0800d2;

  public static final int bg_b4_r6 = 0x7f0800d3;

  public static final int bg_b4_r8 = 0x7f0800d4;

  /**
   * From here the bg_ names move past the bg_b codes to word-based names, starting with
   * bg_bind_guide_top at 0x00d5. bg_bind sorts after bg_b4_ because 'i' is above every digit and
   * '_'.
   */
  public static final int bg_bind_guide_top = 0x7f0800d5;

  public static final int bg_c6f_r13 = 0x7f0800d6;

  public static final int bg_c6f_r26 = 0x7f0800d7;

  public static final int bg_cancel_subscription = 0x7f0800d8;

  public static final int bg_challenge_finish_count = 0x7f0800d9;

  /**
   * The challenge memory album entries go l1, l2, l3, then s1, s2, from 0x00da to 0x00de. The
   * letter sorts first, so every l entry comes before every s entry whatever its digit.
   */
  public static final int bg_challenge_memory_album_l1 = 0x7f0800da;

  public static final int bg_challenge_memory_album_l2 = 0x7f0800db;

  public static final int bg_challenge_memory_album_l3 = 0x7f0800dc;

  public static final int bg_challenge_memory_album_s1 = 0x7f0800dd;

  public static final int bg_challenge_memory_album_s2 = 0x7f0800de;

  public static final int bg_challenge_memory_museum_bottom = 0x7f0800df;

  public static final int bg_chat_edittext_cursor = 0x7f0800e0;

  public static final int bg_common_left_to_right = 0x7f0800e1;

  public static final int bg_common_left_to_right_r2 = 0x7f0800e2;

  public static final int bg_connect_your_partner = 0x7f0800e3;

  public static final int bg_content_button = 0x7f0800e4;

  public static final int bg_content_foreground = 0x7f0800e5;

  public static final int bg_content_invite = 0x7f0800e6;

  public static final int bg_content_owner_creation = 0x7f0800e7;

  public static final int bg_conversation_edittext_cursor = 0x7f0800e8;

  public static final int bg_conversation_lock = 0x7f0800e9;

  public static final int bg_conversation_no_answers_top = 0x7f0800ea;

  public static final int bg_conversation_other_written = 0x7f0800eb;

  public static final int bg_conversation_other_written_content_blur = 0x7f0800ec;

  public static final int bg_couple_photo_display_area = 0x7f0800ed;

  public static final int bg_dialog_daily_finish = 0x7f0800ee;

  public static final int bg_dialogue_content_message_receiver = 0x7f0800ef;

  public static final int bg_dialogue_text_message_receiver = 0x7f0800f0;

  public static final int bg_dialogue_text_message_send = 0x7f0800f1;

  public static final int bg_exercise_both_selected = 0x7f0800f2;

  public static final int bg_exercise_couple_question_title = 0x7f0800f3;

  /**
   * The six bg_expert_desc_ entries are zero-padded to two digits, so their text order matches
   * their numeric order. They take 0x00f4 to 0x00f9 in a row, and no other name sorts between
   * them.
   */
  public static final int bg_expert_desc_01 = 0x7f0800f4;

  public static final int bg_expert_desc_02 = 0x7f0800f5;

  public static final int bg_expert_desc_03 = 0x7f0800f6;

  public static final int bg_expert_desc_04 = 0x7f0800f7;

  public static final int bg_expert_desc_05 = 0x7f0800f8;

  public static final int bg_expert_desc_06 = 0x7f0800f9;

  public static final int bg_explore_type_conversation = 0x7f0800fa;

  public static final int bg_explore_type_game = 0x7f0800fb;

  public static final int bg_explore_type_moments = 0x7f0800fc;

  public static final int bg_explore_type_quiz = 0x7f0800fd;

  public static final int bg_game_end = 0x7f0800fe;

  public static final int bg_game_play = 0x7f0800ff;

  /**
   * bg_game_premium_product_no_trial is 0x0100, the first value whose lower half needs more than
   * one byte. The entry part is 16 bits wide, so values carry on rising in steps of one past
   * 0x00ff without any break.
   */
  public static final int bg_game_premium_product_no_trial = 0x7f080100;

  public static final int bg_game_result = 0x7f080101;

  public static final int bg_game_result_avatar = 0x7f080102;

  /**
   * The game result bar entries pair _me and _partner. _me always sorts first because 'm' is below
   * 'p'. bg_game_result_bar_height_me is 0x0103 and bg_game_result_bar_height_partner is 0x0104.
   */
  public static final int bg_game_result_bar_height_me = 0x7f080103;

  public static final int bg_game_result_bar_height_partner = 0x7f080104;

  public static final int bg_game_result_bar_inner_edge_me = 0x7f080105;

  public static final int bg_game_result_bar_inner_edge_partner = 0x7f080106;

  public static final int bg_game_result_bar_nickname = 0x7f080107;

  public static final int bg_game_result_bar_outer_bottom = 0x7f080108;

  public static final int bg_game_start_bottom = 0x7f080109;

  /**
   * bg_google_1_r26 sorts before bg_google_r26 because the digit '1' is below 'r'. This gives
   * 0x010a and 0x010b.
   */
  public static final int bg_google_1_r26 = 0x7f08010a;

  public static final int bg_google_r26 = 0x7f08010b;

  public static final int bg_gradient_b1_b3_vertical = 0x7f08010c;

  public static final int bg_home_tab_select = 0x7f08010d;

  public static final int bg_home_tag = 0x7f08010e;

  public static final int bg_home_tag_selected = 0x7f08010f;

  public static final int bg_home_tag_unselected = 0x7f080110;

  public static final int bg_invite_partner_top = 0x7f080111;

  public static final int bg_l2_r20 = 0x7f080112;

  /**
   * The three welcome backgrounds use two-digit suffixes 01 to 03 and hold 0x0113 to 0x0115 in a
   * row.
   */
  public static final int bg_login_welcome_01 = 0x7f080113;

  public static final int bg_login_welcome_02 = 0x7f080114;

  public static final int bg_login_welcome_03 = 0x7f080115;

  public static final int bg_loyal_friend_reward = 0x7f080116;

  public static final int bg_loyal_friend_reward_purchase_button = 0x7f080117;

  public static final int bg_message_receive = 0x7f080118;

  public static final int bg_message_send = 0x7f080119;

  public static final int bg_notification_post = 0x7f08011a;

  public static final int bg_premium = 0x7f08011b;

  /**
   * The premium names are ordered as premium02, premium04, premium20, then premium_. Digits sort
   * below '_', so bg_premium02_purchase_button_disable (0x011c) comes before
   * bg_premium_discount_timing_01_top (0x0121). Within the premium02 buttons, the order is
   * disable, normal, pressed, by first letter.
   */
  public static final int bg_premium02_purchase_button_disable = 0x7f08011c;

  public static final int bg_premium02_purchase_button_normal = 0x7f08011d;

  public static final int bg_premium02_purchase_button_pressed = 0x7f08011e;

  public static final int bg_premium04_top = 0x7f08011f;

  public static final int bg_premium20_top = 0x7f080120;

  public static final int bg_premium_discount_timing_01_top = 0x7f080121;

  public static final int bg_premium_discount_top = 0x7f080122;

  public static final int bg_premium_exercise_01 = 0x7f080123;

  public static final int bg_premium_exercise_02 = 0x7f080124;

  public static final int bg_premium_exercise_03 = 0x7f080125;

  public static final int bg_premium_exercise_04 = 0x7f080126;

  public static final int bg_premium_exercise_05 = 0x7f080127;

  public static final int bg_premium_no_trial_top = 0x7f080128;

  public static final int bg_premium_product01_bottom = 0x7f080129;

  public static final int bg_premium_product01_top = 0x7f08012a;

  public static final int bg_premium_product06_top = 0x7f08012b;

  public static final int bg_premium_purchase_button_disable = 0x7f08012c;

  public static final int bg_premium_purchase_button_normal = 0x7f08012d;

  public static final int bg_premium_purchase_button_pressed = 0x7f08012e;

  /**
   * Each premium_style group lists its numbered entries before _normal, because digits sort below
   * 'n'. Style 18 has five numbered entries and style 19 has four. So bg_premium_style_18_normal
   * is 0x0134 and bg_premium_style_19_01 follows at 0x0135.
   */
  public static final int bg_premium_style_18_01 = 0x7f08012f;

  public static final int bg_premium_style_18_02 = 0x7f080130;

  public static final int bg_premium_style_18_03 = 0x7f080131;

  public static final int bg_premium_style_18_04 = 0x7f080132;

  public static final int bg_premium_style_18_05 = 0x7f080133;

  public static final int bg_premium_style_18_normal = 0x7f080134;

  public static final int bg_premium_style_19_01 = 0x7f080135;

  public static final int bg_premium_style_19_02 = 0x7f080136;

  public static final int bg_premium_style_19_03 = 0x7f080137;

  public static final int bg_premium_style_19_04 = 0x7f080138;

  public static final int bg_premium_style_19_normal = 0x7f080139;

  public static final int bg_profile_couple_photo = 0x7f08013a;

  public static final int bg_profile_paired_un_lock_button = 0x7f08013b;

  public static final int bg_profile_special_day = 0x7f08013c;

  public static final int bg_profile_special_day_button = 0x7f08013d;

  public static final int bg_profile_top_skeleton = 0x7f08013e;

  public static final int bg_profile_un_bind_top = 0x7f08013f;

  /**
   * The questionnaire backgrounds normal, selected and state sort by first letter. The same
   * word-order rule sets the values of every state-related pair in this class, never the meaning
   * of the word.
   */
  public static final int bg_questionnaire_question_normal = 0x7f080140;

  public static final int bg_questionnaire_question_selected = 0x7f080141;

  public static final int bg_questionnaire_question_state = 0x7f080142;

  public static final int bg_quiz_ai_left_bottom = 0x7f080143;

  public static final int bg_quiz_ai_top_right = 0x7f080144;

  public static final int bg_quiz_play = 0x7f080145;

  public static final int bg_quiz_start = 0x7f080146;

  public static final int bg_quiz_waiting_left_bottom = 0x7f080147;

  public static final int bg_quiz_waiting_top_right = 0x7f080148;

  public static final int bg_search_edittext_cursor = 0x7f080149;

  public static final int bg_share_special_day = 0x7f08014a;

  public static final int bg_share_special_day_content = 0x7f08014b;

  public static final int bg_simple_edittext_cursor = 0x7f08014c;

  public static final int bg_simple_indicator = 0x7f08014d;

  public static final int bg_special_day_share = 0x7f08014e;

  /**
   * The bg_state_ names run from 0x014f to 0x0160. Their order follows the same rules as the other
   * bg_ names, which puts bg_state_b14_oval first and bg_state_b1_ after all the bg_state_b16_
   * forms.
   */
  public static final int bg_state_b14_oval = 0x7f08014f;

  public static final int bg_state_b16_r20 = 0x7f080150;

  public static final int bg_state_b16_r24 = 0x7f080151;

  public static final int bg_state_b16_r26 = 0x7f080152;

  public static final int bg_state_b16_r29 = 0x7f080153;

  public static final int bg_state_b16_r32 = 0x7f080154;

  public static final int bg_state_b16_r44 = 0x7f080155;

  public static final int bg_state_b1_a85_r24 = 0x7f080156;

  public static final int bg_state_b1_f_r32 = 0x7f080157;

  public static final int bg_state_b1_r26 = 0x7f080158;

  public static final int bg_state_b1_r32 = 0x7f080159;

  public static final int bg_state_conversation_written_next = 0x7f08015a;

  public static final int bg_state_game_answer = 0x7f08015b;

  public static final int bg_state_google_r26 = 0x7f08015c;

  public static final int bg_state_premium02_purchase_button = 0x7f08015d;

  public static final int bg_state_premium_purchase_button = 0x7f08015e;

  public static final int bg_state_simple_et = 0x7f08015f;

  public static final int bg_state_simple_et_white = 0x7f080160;

  /**
   * The bg_stroke_ names sort after bg_state_ because "str" is above "sta" at the third character.
   * Inside the group, b20 comes before b22, and r39_2 comes before r8 by character order.
   */
  public static final int bg_stroke_b20_r39_2 = 0x7f080161;

  public static final int bg_stroke_b20_r8 = 0x7f080162;

  public static final int bg_stroke_b22_r16 = 0x7f080163;

  public static final int bg_stroke_b22_r25 = 0x7f080164;

  public static final int bg_stroke_b22_r32 = 0x7f080165;

  public static final int bg_stroke_b22_r8 = 0x7f080166;

  public static final int bg_today_bottom_bannner_placeholder = 0x7f080167;

  public static final int bg_today_card_holder = 0x7f080168;

  public static final int bg_today_card_invite = 0x7f080169;

  public static final int bg_today_card_subscribe = 0x7f08016a;

  public static final int bg_today_invite_card = 0x7f08016b;

  public static final int bg_today_share_top = 0x7f08016c;

  public static final int bg_today_special_day_card = 0x7f08016d;

  public static final int bg_today_top = 0x7f08016e;

  public static final int bg_today_top_decoration = 0x7f08016f;

  public static final int bg_today_unbound_invite = 0x7f080170;

  /**
   * The bg_transparent_ names list the plain r forms, then the stroke_ forms, then top_r24. Among
   * the stroke forms, b4 and b6 come before z64 because 'b' is below 'z'.
   */
  public static final int bg_transparent_r20 = 0x7f080171;

  public static final int bg_transparent_r24 = 0x7f080172;

  public static final int bg_transparent_r26 = 0x7f080173;

  public static final int bg_transparent_r34 = 0x7f080174;

  public static final int bg_transparent_stroke_b4_r26 = 0x7f080175;

  public static final int bg_transparent_stroke_b4_r44 = 0x7f080176;

  public static final int bg_transparent_stroke_b6_r20 = 0x7f080177;

  public static final int bg_transparent_stroke_b6_r24 = 0x7f080178;

  public static final int bg_transparent_stroke_z64_r20 = 0x7f080179;

  public static final int bg_transparent_top_r24 = 0x7f08017a;

  public static final int bg_welcome = 0x7f08017b;

  public static final int bg_welcome_button = 0x7f08017c;

  public static final int bg_your_turn_answer_button = 0x7f08017d;

  public static final int bg_your_turn_content = 0x7f08017e;

  public static final int bg_your_turn_quiz_progress = 0x7f08017f;

  /**
   * The bg_z names close the bg_ group, from 0x0180 to 0x0190. Some names chain several codes,
   * such as bg_z51_z52_r6 and bg_z57_z58_z59. Their place in the order is still set one character
   * at a time, so bg_z51_z52_r6 (0x0187) comes before bg_z51_z52_r8 (0x0188).
   */
  public static final int bg_z22_r24 = 0x7f080180;

  public static final int bg_z23_r7 = 0x7f080181;

  public static final int bg_z31_r16 = 0x7f080182;

  public static final int bg_z34_r42 = 0x7f080183;

  public static final int bg_z37_r32 = 0x7f080184;

  public static final int bg_z38_r24 = 0x7f080185;

  public static final int bg_z46_r24 = 0x7f080186;

  public static final int bg_z51_z52_r6 = 0x7f080187;

  public static final int bg_z51_z52_r8 = 0x7f080188;

  public static final int bg_z53_r22 = 0x7f080189;

  public static final int bg_z57_z58_z59 = 0x7f08018a;

  public static final int bg_z62_z63_stroke_b4_r20 = 0x7f08018b;

  public static final int bg_z65_r22 = 0x7f08018c;

  public static final int bg_z67_r36 = 0x7f08018d;

  public static final int bg_z68_z69_r8 = 0x7f08018e;

  public static final int bg_z70_r26 = 0x7f08018f;

  public static final int bg_z71_r16 = 0x7f080190;

  /**
   * The btn_ names follow the whole bg_ group because 't' is above 'g'. The checkbox checked,
   * checked_to_unchecked, unchecked and unchecked_to_checked names take 0x0191 to 0x0194 in that
   * order.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080191;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080192;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080193;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080194;

  /**
   * btn_play is a prefix of btn_play_muse, so it sorts first, giving 0x0195 and 0x0196.
   */
  public static final int btn_play = 0x7f080195;

  public static final int btn_play_muse = 0x7f080196;

  public static final int btn_radio_off_mtrl = 0x7f080197;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080198;

  public static final int btn_radio_on_mtrl = 0x7f080199;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08019a;

  /**
   * The common_ names run from 0x019b to 0x01ad. Each sign-in button family lists the bare name
   * first, then _focused, _normal and _normal_background. A shorter name that is a prefix always
   * comes first.
   */
  public static final int common_full_open_on_phone = 0x7f08019b;

  public static final int common_google_signin_btn_icon_dark = 0x7f08019c;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08019d;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08019e;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08019f;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0801a0;

  public static final int common_google_signin_btn_icon_light = 0x7f0801a1;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801a2;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801a3;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801a4;

  public static final int common_google_signin_btn_text_dark = 0x7f0801a5;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a6;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801a7;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801a8;

  public static final int common_google_signin_btn_text_disabled = 0x7f0801a9;

  public static final int common_google_signin_btn_text_light = 0x7f0801aa;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0801ab;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0801ac;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801ad;

  /**
   * compat_splash_screen at 0x01ae is a prefix of compat_splash_screen_no_icon_background at
   * 0x01af. The two values differ by one only while no other name sorts between them.
   */
  public static final int compat_splash_screen = 0x7f0801ae;

  public static final int compat_splash_screen_no_icon_background = 0x7f0801af;

  public static final int content_feel_select_gray_style = 0x7f0801b0;

  public static final int content_feel_select_white_style = 0x7f0801b1;

  public static final int default_divider_horizontal = 0x7f0801b2;

  public static final int default_divider_vertical = 0x7f0801b3;

  public static final int default_layout_bg = 0x7f0801b4;

  public static final int design_fab_background = 0x7f0801b5;

  public static final int design_ic_visibility = 0x7f0801b6;

  public static final int design_ic_visibility_off = 0x7f0801b7;

  public static final int design_password_eye = 0x7f0801b8;

  public static final int design_snackbar_background = 0x7f0801b9;

  /**
   * The exo_ names start here at 0x01ba (442) and run to exo_styled_controls_vr at 0x0208 (520).
   * That is 520 - 442 + 1 = 79 entries. Under the prefix they split into controls_, edit_, ic_,
   * icon_, notification_, rounded_ and styled_controls_ subgroups, in that character order.
   */
  public static final int exo_controls_fastforward = 0x7f0801ba;

  public static final int exo_controls_fullscreen_enter = 0x7f0801bb;

  public static final int exo_controls_fullscreen_exit = 0x7f0801bc;

  public static final int exo_controls_next = 0x7f0801bd;

  public static final int exo_controls_pause = 0x7f0801be;

  public static final int exo_controls_play = 0x7f0801bf;

  public static final int exo_controls_previous = 0x7f0801c0;

  public static final int exo_controls_repeat_all = 0x7f0801c1;

  public static final int exo_controls_repeat_off = 0x7f0801c2;

  public static final int exo_controls_repeat_one = 0x7f0801c3;

  public static final int exo_controls_rewind = 0x7f0801c4;

  public static final int exo_controls_shuffle_off = 0x7f0801c5;

  public static final int exo_controls_shuffle_on = 0x7f0801c6;

  public static final int exo_controls_vr = 0x7f0801c7;

  public static final int exo_edit_mode_logo = 0x7f0801c8;

  /**
   * exo_ic_ names come before exo_icon_ names. After "exo_ic", the character '_' is below 'o', so
   * exo_ic_subtitle_on (0x01d9) is followed by exo_icon_circular_play (0x01da).
   */
  public static final int exo_ic_audiotrack = 0x7f0801c9;

  public static final int exo_ic_check = 0x7f0801ca;

  public static final int exo_ic_chevron_left = 0x7f0801cb;

  public static final int exo_ic_chevron_right = 0x7f0801cc;

  public static final int exo_ic_default_album_image = 0x7f0801cd;

  public static final int exo_ic_forward = 0x7f0801ce;

  public static final int exo_ic_fullscreen_enter = 0x7f0801cf;

  public static final int exo_ic_fullscreen_exit = 0x7f0801d0;

  public static final int exo_ic_pause_circle_filled = 0x7f0801d1;

  public static final int exo_ic_play_circle_filled = 0x7f0801d2;

  public static final int exo_ic_rewind = 0x7f0801d3;

  public static final int exo_ic_settings = 0x7f0801d4;

  public static final int exo_ic_skip_next = 0x7f0801d5;

  public static final int exo_ic_skip_previous = 0x7f0801d6;

  public static final int exo_ic_speed = 0x7f0801d7;

  public static final int exo_ic_subtitle_off = 0x7f0801d8;

  public static final int exo_ic_subtitle_on = 0x7f0801d9;

  public static final int exo_icon_circular_play = 0x7f0801da;

  public static final int exo_icon_fastforward = 0x7f0801db;

  public static final int exo_icon_fullscreen_enter = 0x7f0801dc;

  public static final int exo_icon_fullscreen_exit = 0x7f0801dd;

  public static final int exo_icon_next = 0x7f0801de;

  public static final int exo_icon_pause = 0x7f0801df;

  public static final int exo_icon_play = 0x7f0801e0;

  public static final int exo_icon_previous = 0x7f0801e1;

  public static final int exo_icon_repeat_all = 0x7f0801e2;

  public static final int exo_icon_repeat_off = 0x7f0801e3;

  public static final int exo_icon_repeat_one = 0x7f0801e4;

  public static final int exo_icon_rewind = 0x7f0801e5;

  public static final int exo_icon_shuffle_off = 0x7f0801e6;

  public static final int exo_icon_shuffle_on = 0x7f0801e7;

  public static final int exo_icon_stop = 0x7f0801e8;

  public static final int exo_icon_vr = 0x7f0801e9;

  public static final int exo_notification_fastforward = 0x7f0801ea;

  public static final int exo_notification_next = 0x7f0801eb;

  public static final int exo_notification_pause = 0x7f0801ec;

  public static final int exo_notification_play = 0x7f0801ed;

  public static final int exo_notification_previous = 0x7f0801ee;

  public static final int exo_notification_rewind = 0x7f0801ef;

  public static final int exo_notification_small_icon = 0x7f0801f0;

  public static final int exo_notification_stop = 0x7f0801f1;

  public static final int exo_rounded_rectangle = 0x7f0801f2;

  /**
   * The exo_styled_controls_ names hold 0x01f3 to 0x0208. The crossing of 0x01ff into 0x0200,
   * between exo_styled_controls_repeat_off and exo_styled_controls_repeat_one, is still a step of
   * one.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f0801f3;

  public static final int exo_styled_controls_check = 0x7f0801f4;

  public static final int exo_styled_controls_fastforward = 0x7f0801f5;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801f6;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801f7;

  public static final int exo_styled_controls_next = 0x7f0801f8;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801f9;

  public static final int exo_styled_controls_overflow_show = 0x7f0801fa;

  public static final int exo_styled_controls_pause = 0x7f0801fb;

  public static final int exo_styled_controls_play = 0x7f0801fc;

  public static final int exo_styled_controls_previous = 0x7f0801fd;

  public static final int exo_styled_controls_repeat_all = 0x7f0801fe;

  public static final int exo_styled_controls_repeat_off = 0x7f0801ff;

  public static final int exo_styled_controls_repeat_one = 0x7f080200;

  public static final int exo_styled_controls_rewind = 0x7f080201;

  public static final int exo_styled_controls_settings = 0x7f080202;

  public static final int exo_styled_controls_shuffle_off = 0x7f080203;

  public static final int exo_styled_controls_shuffle_on = 0x7f080204;

  public static final int exo_styled_controls_speed = 0x7f080205;

  public static final int exo_styled_controls_subtitle_off = 0x7f080206;

  public static final int exo_styled_controls_subtitle_on = 0x7f080207;

  public static final int exo_styled_controls_vr = 0x7f080208;

  public static final int explore_list_shadow = 0x7f080209;

  /**
   * The googleg_ names are ordered disabled then standard, by first letter, as 0x020a and 0x020b.
   */
  public static final int googleg_disabled_color_18 = 0x7f08020a;

  public static final int googleg_standard_color_18 = 0x7f08020b;

  /**
   * The ic_ names start here at 0x020c (524) and run to ic_your_turn_me_avatar_add at 0x0319
   * (793). That makes 793 - 524 + 1 = 270 entries. Together with bg_, these two groups hold 544 of
   * the 874 fields.
   */
  public static final int ic_about_your_relationship_cancel = 0x7f08020c;

  public static final int ic_ai_chat_back = 0x7f08020d;

  public static final int ic_ai_chat_logo = 0x7f08020e;

  public static final int ic_ai_chat_subscribe = 0x7f08020f;

  public static final int ic_ai_chat_template = 0x7f080210;

  public static final int ic_ai_network_error = 0x7f080211;

  public static final int ic_alert_dialog_close = 0x7f080212;

  public static final int ic_android = 0x7f080213;

  public static final int ic_arrow_back_black_24 = 0x7f080214;

  public static final int ic_avatar_pick = 0x7f080215;

  public static final int ic_avatar_set = 0x7f080216;

  public static final int ic_back = 0x7f080217;

  public static final int ic_beloved = 0x7f080218;

  public static final int ic_beloved_date_picker_close = 0x7f080219;

  public static final int ic_bind_divider = 0x7f08021a;

  public static final int ic_bind_link = 0x7f08021b;

  /**
   * The call icons pair each form with a _low form, which comes right after because it extends the
   * same name. ic_call_answer is 0x021c and ic_call_answer_low is 0x021d. A _video form then
   * follows, which also has its own _low form.
   */
  public static final int ic_call_answer = 0x7f08021c;

  public static final int ic_call_answer_low = 0x7f08021d;

  public static final int ic_call_answer_video = 0x7f08021e;

  public static final int ic_call_answer_video_low = 0x7f08021f;

  public static final int ic_call_decline = 0x7f080220;

  public static final int ic_call_decline_low = 0x7f080221;

  public static final int ic_camera = 0x7f080222;

  public static final int ic_cancel_subscription_off = 0x7f080223;

  public static final int ic_cancel_subscription_premium = 0x7f080224;

  public static final int ic_challenge_card = 0x7f080225;

  public static final int ic_challenge_cup = 0x7f080226;

  public static final int ic_challenge_finished = 0x7f080227;

  public static final int ic_challenge_head_cup = 0x7f080228;

  public static final int ic_challenge_memory_museum_bottom_band = 0x7f080229;

  public static final int ic_challenge_memory_museum_heart = 0x7f08022a;

  public static final int ic_challenge_memory_museum_title = 0x7f08022b;

  public static final int ic_challenge_premium_label = 0x7f08022c;

  public static final int ic_challenge_star = 0x7f08022d;

  public static final int ic_challenge_tip_camera = 0x7f08022e;

  public static final int ic_chat_notification_disable = 0x7f08022f;

  public static final int ic_chat_notification_disable_msg = 0x7f080230;

  public static final int ic_chat_pick_image = 0x7f080231;

  public static final int ic_chat_resending = 0x7f080232;

  public static final int ic_chat_send = 0x7f080233;

  public static final int ic_chat_unbound = 0x7f080234;

  public static final int ic_check_box_multi_checked = 0x7f080235;

  public static final int ic_check_box_multi_unchecked = 0x7f080236;

  public static final int ic_checkbox_checked = 0x7f080237;

  public static final int ic_checkbox_green_checked = 0x7f080238;

  public static final int ic_checkbox_unchecked = 0x7f080239;

  public static final int ic_clear_black_24 = 0x7f08023a;

  public static final int ic_clock_black_24dp = 0x7f08023b;

  public static final int ic_close_white = 0x7f08023c;

  public static final int ic_content_ai_result = 0x7f08023d;

  public static final int ic_content_ai_waiting = 0x7f08023e;

  public static final int ic_content_analysis = 0x7f08023f;

  public static final int ic_content_answer = 0x7f080240;

  public static final int ic_content_both_finish = 0x7f080241;

  public static final int ic_content_cancel_favorite = 0x7f080242;

  public static final int ic_content_differences = 0x7f080243;

  public static final int ic_content_discuss_empty = 0x7f080244;

  public static final int ic_content_empty = 0x7f080245;

  public static final int ic_content_favorite = 0x7f080246;

  public static final int ic_content_like_disable = 0x7f080247;

  public static final int ic_content_like_enable = 0x7f080248;

  public static final int ic_content_like_pending = 0x7f080249;

  public static final int ic_content_next_steps = 0x7f08024a;

  public static final int ic_content_notification_msg = 0x7f08024b;

  public static final int ic_content_personal_keywords = 0x7f08024c;

  public static final int ic_content_result_waiting = 0x7f08024d;

  public static final int ic_content_search = 0x7f08024e;

  public static final int ic_content_share = 0x7f08024f;

  public static final int ic_content_similarities = 0x7f080250;

  public static final int ic_content_suggestions = 0x7f080251;

  public static final int ic_content_un_like_disable = 0x7f080252;

  public static final int ic_content_un_like_enable = 0x7f080253;

  public static final int ic_content_un_like_pending = 0x7f080254;

  public static final int ic_conversation = 0x7f080255;

  public static final int ic_conversation_feedback = 0x7f080256;

  public static final int ic_conversation_lock = 0x7f080257;

  public static final int ic_conversation_me_finish = 0x7f080258;

  public static final int ic_conversation_other_written = 0x7f080259;

  public static final int ic_conversation_other_written_content_premium = 0x7f08025a;

  public static final int ic_conversation_pen = 0x7f08025b;

  public static final int ic_conversation_pk_share = 0x7f08025c;

  public static final int ic_conversation_see_others_written = 0x7f08025d;

  public static final int ic_conversation_waiting = 0x7f08025e;

  public static final int ic_copy = 0x7f08025f;

  public static final int ic_couple_close_gray = 0x7f080260;

  public static final int ic_couple_info_back = 0x7f080261;

  public static final int ic_couple_info_save = 0x7f080262;

  public static final int ic_couple_info_share = 0x7f080263;

  public static final int ic_couple_info_together = 0x7f080264;

  public static final int ic_dialogue_ai = 0x7f080265;

  public static final int ic_dialogue_title_more = 0x7f080266;

  public static final int ic_discuss_avatar_notification_disable = 0x7f080267;

  public static final int ic_discuss_chat = 0x7f080268;

  public static final int ic_discuss_chat_bubble = 0x7f080269;

  public static final int ic_discuss_notification_close = 0x7f08026a;

  public static final int ic_discuss_notification_disable = 0x7f08026b;

  public static final int ic_down_arrow = 0x7f08026c;

  public static final int ic_edit = 0x7f08026d;

  public static final int ic_email_login = 0x7f08026e;

  public static final int ic_exercise = 0x7f08026f;

  public static final int ic_exercise_content_hilt = 0x7f080270;

  public static final int ic_exercise_content_hilt_arrow = 0x7f080271;

  public static final int ic_exercise_couple = 0x7f080272;

  public static final int ic_exercise_me_finish = 0x7f080273;

  public static final int ic_exercise_nice_work_both = 0x7f080274;

  public static final int ic_explore_search_delete = 0x7f080275;

  public static final int ic_favorite = 0x7f080276;

  public static final int ic_feel_about_bad = 0x7f080277;

  public static final int ic_feel_about_good = 0x7f080278;

  public static final int ic_game = 0x7f080279;

  public static final int ic_game_answer_lock = 0x7f08027a;

  public static final int ic_game_answer_right = 0x7f08027b;

  public static final int ic_game_answer_wrong = 0x7f08027c;

  public static final int ic_game_avatar_king = 0x7f08027d;

  public static final int ic_game_finished = 0x7f08027e;

  public static final int ic_game_goal = 0x7f08027f;

  public static final int ic_game_how_to_play = 0x7f080280;

  public static final int ic_game_how_to_play_arrow = 0x7f080281;

  public static final int ic_game_how_to_play_step1 = 0x7f080282;

  public static final int ic_game_how_to_play_step2 = 0x7f080283;

  public static final int ic_game_how_to_play_step3 = 0x7f080284;

  public static final int ic_game_pk_share = 0x7f080285;

  public static final int ic_game_play_rule_1 = 0x7f080286;

  public static final int ic_game_play_rule_2 = 0x7f080287;

  public static final int ic_game_play_rule_3 = 0x7f080288;

  public static final int ic_game_result_answer_error = 0x7f080289;

  public static final int ic_game_result_answer_right = 0x7f08028a;

  /**
   * The four game start comment icons use two-digit suffixes and hold 0x028b to 0x028e. Code that
   * indexes them by position still needs each field by name, because the values are not guaranteed
   * to stay in a row.
   */
  public static final int ic_game_start_comment_01 = 0x7f08028b;

  public static final int ic_game_start_comment_02 = 0x7f08028c;

  public static final int ic_game_start_comment_03 = 0x7f08028d;

  public static final int ic_game_start_comment_04 = 0x7f08028e;

  public static final int ic_game_start_lock = 0x7f08028f;

  public static final int ic_game_waiting = 0x7f080290;

  public static final int ic_game_won_unknown = 0x7f080291;

  public static final int ic_go_decoration = 0x7f080292;

  public static final int ic_google_login = 0x7f080293;

  /**
   * Each home tab icon is followed by its _selected form, which it prefixes. The tabs go in order
   * discuss, explore, profile, today, from 0x0294 to 0x029b. The selected form is one above the
   * plain form only while no name sorts between them.
   */
  public static final int ic_home_tab_discuss = 0x7f080294;

  public static final int ic_home_tab_discuss_selected = 0x7f080295;

  public static final int ic_home_tab_explore = 0x7f080296;

  public static final int ic_home_tab_explore_selected = 0x7f080297;

  public static final int ic_home_tab_profile = 0x7f080298;

  public static final int ic_home_tab_profile_selected = 0x7f080299;

  public static final int ic_home_tab_today = 0x7f08029a;

  public static final int ic_home_tab_today_selected = 0x7f08029b;

  public static final int ic_image_delete = 0x7f08029c;

  public static final int ic_interactive_count = 0x7f08029d;

  public static final int ic_keyboard_black_24dp = 0x7f08029e;

  public static final int ic_launcher_background = 0x7f08029f;

  public static final int ic_left_arrow = 0x7f0802a0;

  public static final int ic_load_more_clock = 0x7f0802a1;

  /**
   * The login progress icons use single digits 0 to 2 and take 0x02a2 to 0x02a4. With a fourth
   * digit they would still sort correctly up to 9, but a two-digit suffix such as 10 would sort
   * between 1 and 2.
   */
  public static final int ic_login_progress_0 = 0x7f0802a2;

  public static final int ic_login_progress_1 = 0x7f0802a3;

  public static final int ic_login_progress_2 = 0x7f0802a4;

  public static final int ic_m3_chip_check = 0x7f0802a5;

  public static final int ic_m3_chip_checked_circle = 0x7f0802a6;

  public static final int ic_m3_chip_close = 0x7f0802a7;

  public static final int ic_manage_subscription = 0x7f0802a8;

  public static final int ic_moments = 0x7f0802a9;

  public static final int ic_moments_memory_head_place_holder = 0x7f0802aa;

  public static final int ic_mtrl_checked_circle = 0x7f0802ab;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802ac;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802ad;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802ae;

  public static final int ic_nav_back = 0x7f0802af;

  public static final int ic_nav_close = 0x7f0802b0;

  public static final int ic_nav_close_white = 0x7f0802b1;

  public static final int ic_nav_down = 0x7f0802b2;

  public static final int ic_new_welcome01 = 0x7f0802b3;

  public static final int ic_new_welcome02 = 0x7f0802b4;

  public static final int ic_new_welcome03 = 0x7f0802b5;

  public static final int ic_next = 0x7f0802b6;

  public static final int ic_notification_post_hilt = 0x7f0802b7;

  public static final int ic_nudge_crown = 0x7f0802b8;

  public static final int ic_other_sign_in = 0x7f0802b9;

  public static final int ic_passkey = 0x7f0802ba;

  public static final int ic_password = 0x7f0802bb;

  public static final int ic_password_visibility = 0x7f0802bc;

  public static final int ic_password_visibility_off = 0x7f0802bd;

  public static final int ic_personalizing_selected = 0x7f0802be;

  public static final int ic_personalizing_un_selected = 0x7f0802bf;

  public static final int ic_premium21_price_off = 0x7f0802c0;

  public static final int ic_premium_20_off = 0x7f0802c1;

  public static final int ic_premium_content_1 = 0x7f0802c2;

  public static final int ic_premium_content_2 = 0x7f0802c3;

  public static final int ic_premium_content_3 = 0x7f0802c4;

  public static final int ic_premium_content_lock = 0x7f0802c5;

  public static final int ic_premium_content_view = 0x7f0802c6;

  public static final int ic_premium_decoration_vip = 0x7f0802c7;

  public static final int ic_premium_product_50_off = 0x7f0802c8;

  public static final int ic_premium_product_price_save = 0x7f0802c9;

  public static final int ic_premium_style_18_decoration = 0x7f0802ca;

  public static final int ic_premium_welcome_gift_checked = 0x7f0802cb;

  public static final int ic_profile_ai_chat = 0x7f0802cc;

  public static final int ic_profile_ai_chat_decoration = 0x7f0802cd;

  public static final int ic_profile_change_photo = 0x7f0802ce;

  public static final int ic_profile_complete = 0x7f0802cf;

  public static final int ic_profile_complete_hilt = 0x7f0802d0;

  public static final int ic_profile_setting = 0x7f0802d1;

  public static final int ic_profile_share = 0x7f0802d2;

  public static final int ic_profile_special_day_add = 0x7f0802d3;

  public static final int ic_profile_special_day_date_anniversary = 0x7f0802d4;

  public static final int ic_profile_special_day_date_birthday = 0x7f0802d5;

  public static final int ic_profile_special_day_date_other = 0x7f0802d6;

  public static final int ic_profile_special_day_dialog_top = 0x7f0802d7;

  public static final int ic_profile_special_day_edit = 0x7f0802d8;

  public static final int ic_profile_unbound_invite_your_partner = 0x7f0802d9;

  public static final int ic_profile_vip_me_avatar = 0x7f0802da;

  public static final int ic_profile_vip_partner_avatar = 0x7f0802db;

  public static final int ic_quiz = 0x7f0802dc;

  /**
   * The quiz answer icons sort by the spelled-out word, not by its number: five (0x02dd), four
   * (0x02de), one (0x02df), three and two last. The same holds for the selected forms from 0x02e0
   * to 0x02e4. A number from one to five therefore cannot be turned into one of these values by
   * adding an offset.
   */
  public static final int ic_quiz_answer_five = 0x7f0802dd;

  public static final int ic_quiz_answer_four = 0x7f0802de;

  public static final int ic_quiz_answer_one = 0x7f0802df;

  public static final int ic_quiz_answer_selected_five = 0x7f0802e0;

  public static final int ic_quiz_answer_selected_four = 0x7f0802e1;

  public static final int ic_quiz_answer_selected_one = 0x7f0802e2;

  public static final int ic_quiz_answer_selected_three = 0x7f0802e3;

  public static final int ic_quiz_answer_selected_two = 0x7f0802e4;

  public static final int ic_quiz_answer_three = 0x7f0802e5;

  public static final int ic_quiz_answer_two = 0x7f0802e6;

  public static final int ic_quiz_pk_share = 0x7f0802e7;

  /**
   * The quiz result icons go cry, neutral, smile, by first letter, at 0x02e8 to 0x02ea.
   */
  public static final int ic_quiz_result_cry = 0x7f0802e8;

  public static final int ic_quiz_result_neutral = 0x7f0802e9;

  public static final int ic_quiz_result_smile = 0x7f0802ea;

  public static final int ic_quiz_start = 0x7f0802eb;

  public static final int ic_quiz_start_label = 0x7f0802ec;

  public static final int ic_reset_pwd_success = 0x7f0802ed;

  public static final int ic_response_game_winner = 0x7f0802ee;

  public static final int ic_response_quiz_bubble = 0x7f0802ef;

  public static final int ic_right_arrow = 0x7f0802f0;

  public static final int ic_save_image = 0x7f0802f1;

  public static final int ic_search_black_24 = 0x7f0802f2;

  public static final int ic_see_you_beloved_logo = 0x7f0802f3;

  public static final int ic_send = 0x7f0802f4;

  public static final int ic_share = 0x7f0802f5;

  public static final int ic_share_special_day_save = 0x7f0802f6;

  public static final int ic_share_special_day_share = 0x7f0802f7;

  public static final int ic_share_stats_love = 0x7f0802f8;

  public static final int ic_special_day_dialog_add = 0x7f0802f9;

  public static final int ic_special_day_dialog_anniversary = 0x7f0802fa;

  public static final int ic_special_day_dialog_birthday = 0x7f0802fb;

  public static final int ic_special_day_dialog_other = 0x7f0802fc;

  public static final int ic_special_day_dialog_un_add = 0x7f0802fd;

  public static final int ic_splash = 0x7f0802fe;

  public static final int ic_subscribe_hit = 0x7f0802ff;

  public static final int ic_today_free_label = 0x7f080300;

  public static final int ic_today_no_vip = 0x7f080301;

  public static final int ic_today_premium_card_right = 0x7f080302;

  public static final int ic_today_recommend_preference = 0x7f080303;

  public static final int ic_today_refresh = 0x7f080304;

  public static final int ic_today_share_copy_link = 0x7f080305;

  public static final int ic_today_share_share = 0x7f080306;

  public static final int ic_today_special_day_card = 0x7f080307;

  public static final int ic_today_vip = 0x7f080308;

  public static final int ic_un_bind_link = 0x7f080309;

  public static final int ic_unbound_invite_your_partner = 0x7f08030a;

  public static final int ic_us_action_bar_setting = 0x7f08030b;

  public static final int ic_us_action_bar_share = 0x7f08030c;

  public static final int ic_waiting_me_left = 0x7f08030d;

  public static final int ic_waiting_me_right = 0x7f08030e;

  public static final int ic_waiting_me_see_left = 0x7f08030f;

  public static final int ic_waiting_me_see_right = 0x7f080310;

  public static final int ic_waiting_partner_left = 0x7f080311;

  public static final int ic_waiting_partner_right = 0x7f080312;

  public static final int ic_welcome_conversation = 0x7f080313;

  public static final int ic_welcome_next = 0x7f080314;

  public static final int ic_white_checkbox_checked = 0x7f080315;

  public static final int ic_win = 0x7f080316;

  public static final int ic_your_turn_answer = 0x7f080317;

  public static final int ic_your_turn_game_pk = 0x7f080318;

  public static final int ic_your_turn_me_avatar_add = 0x7f080319;

  /**
   * icon_background comes after every ic_ name. After "ic", '_' (0x5f) is below 'o' (0x6f). So
   * ic_your_turn_me_avatar_add (0x0319) is followed by icon_background (0x031a).
   */
  public static final int icon_background = 0x7f08031a;

  public static final int icon_content_owner_creation_add = 0x7f08031b;

  /**
   * The img_ names hold 0x031c to 0x0323. The three fence sizes sort large, middle, small by
   * letter, and window_head comes before window_tail.
   */
  public static final int img_challenge_memory_museum_fence_large = 0x7f08031c;

  public static final int img_challenge_memory_museum_fence_middle = 0x7f08031d;

  public static final int img_challenge_memory_museum_fence_small = 0x7f08031e;

  public static final int img_challenge_memory_museum_instruction_desk = 0x7f08031f;

  public static final int img_challenge_memory_museum_poster = 0x7f080320;

  public static final int img_challenge_memory_museum_sunshine = 0x7f080321;

  public static final int img_challenge_memory_museum_window_head = 0x7f080322;

  public static final int img_challenge_memory_museum_window_tail = 0x7f080323;

  public static final int indeterminate_static = 0x7f080324;

  /**
   * The m3_ names sort ahead of material_ and mtrl_ because the digit '3' is below every lowercase
   * letter. They take 0x0325 to 0x032f.
   */
  public static final int m3_avd_hide_password = 0x7f080325;

  public static final int m3_avd_show_password = 0x7f080326;

  public static final int m3_bottom_sheet_drag_handle = 0x7f080327;

  public static final int m3_password_eye = 0x7f080328;

  public static final int m3_popupmenu_background_overlay = 0x7f080329;

  public static final int m3_radiobutton_ripple = 0x7f08032a;

  public static final int m3_selection_control_ripple = 0x7f08032b;

  public static final int m3_tabs_background = 0x7f08032c;

  public static final int m3_tabs_line_indicator = 0x7f08032d;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08032e;

  public static final int m3_tabs_transparent_background = 0x7f08032f;

  public static final int material_cursor_drawable = 0x7f080330;

  public static final int material_ic_calendar_black_24dp = 0x7f080331;

  public static final int material_ic_clear_black_24dp = 0x7f080332;

  public static final int material_ic_edit_black_24dp = 0x7f080333;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080334;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080335;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080336;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080337;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080338;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080339;

  /**
   * The mtrl_ names run to 0x035e. mtrl_checkbox_button is a prefix of the eight longer checkbox
   * names, so it sorts first, at 0x033b.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08033a;

  public static final int mtrl_checkbox_button = 0x7f08033b;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08033c;

  public static final int mtrl_checkbox_button_icon = 0x7f08033d;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08033e;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08033f;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080340;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080341;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080342;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080343;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080344;

  public static final int mtrl_dialog_background = 0x7f080345;

  public static final int mtrl_dropdown_arrow = 0x7f080346;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080347;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080348;

  public static final int mtrl_ic_cancel = 0x7f080349;

  public static final int mtrl_ic_check_mark = 0x7f08034a;

  public static final int mtrl_ic_checkbox_checked = 0x7f08034b;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08034c;

  public static final int mtrl_ic_error = 0x7f08034d;

  public static final int mtrl_ic_indeterminate = 0x7f08034e;

  public static final int mtrl_navigation_bar_item_background = 0x7f08034f;

  public static final int mtrl_popupmenu_background = 0x7f080350;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080351;

  /**
   * Each mtrl_switch_thumb form extends the bare mtrl_switch_thumb name at 0x0352. Its checked,
   * pressed and unchecked forms, and the combinations of them, follow by character order up to
   * 0x035b.
   */
  public static final int mtrl_switch_thumb = 0x7f080352;

  public static final int mtrl_switch_thumb_checked = 0x7f080353;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080354;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080355;

  public static final int mtrl_switch_thumb_pressed = 0x7f080356;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080357;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080358;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080359;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08035a;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08035b;

  public static final int mtrl_switch_track = 0x7f08035c;

  public static final int mtrl_switch_track_decoration = 0x7f08035d;

  public static final int mtrl_tabs_default_indicator = 0x7f08035e;

  public static final int navigation_empty_icon = 0x7f08035f;

  /**
   * notification_ sorts before notify_ because at the fifth character 'i' is equal in both and the
   * sixth compares 'c' below 'y'. notification_action_background through notification_tile_bg hold
   * 0x0360 to 0x036b.
   */
  public static final int notification_action_background = 0x7f080360;

  public static final int notification_bg = 0x7f080361;

  public static final int notification_bg_low = 0x7f080362;

  public static final int notification_bg_low_normal = 0x7f080363;

  public static final int notification_bg_low_pressed = 0x7f080364;

  public static final int notification_bg_normal = 0x7f080365;

  public static final int notification_bg_normal_pressed = 0x7f080366;

  public static final int notification_icon_background = 0x7f080367;

  public static final int notification_oversize_large_icon_bg = 0x7f080368;

  public static final int notification_template_icon_bg = 0x7f080369;

  public static final int notification_template_icon_low_bg = 0x7f08036a;

  public static final int notification_tile_bg = 0x7f08036b;

  public static final int notify_panel_notification_icon_bg = 0x7f08036c;

  public static final int offline_dialog_background = 0x7f08036d;

  public static final int offline_dialog_default_icon_42dp = 0x7f08036e;

  /**
   * The permissionx_ names sort after the offline_ entries and take 0x036f to 0x0373, with the
   * icons in order alert, install, notification, setting.
   */
  public static final int permissionx_default_dialog_bg = 0x7f08036f;

  public static final int permissionx_ic_alert = 0x7f080370;

  public static final int permissionx_ic_install = 0x7f080371;

  public static final int permissionx_ic_notification = 0x7f080372;

  public static final int permissionx_ic_setting = 0x7f080373;

  /**
   * pin_view_bg, pin_view_normal and pin_view_selected hold 0x0374 to 0x0376 by first letter of
   * their last word.
   */
  public static final int pin_view_bg = 0x7f080374;

  public static final int pin_view_normal = 0x7f080375;

  public static final int pin_view_selected = 0x7f080376;

  public static final int premium_welcome_gift_divider_vertical = 0x7f080377;

  public static final int profile_complete_divider = 0x7f080378;

  public static final int profile_special_divider = 0x7f080379;

  public static final int pv_invisible_image = 0x7f08037a;

  public static final int quiz_result_divider = 0x7f08037b;

  public static final int test_level_drawable = 0x7f08037c;

  public static final int text_select_handle = 0x7f08037d;

  public static final int today_free_divider = 0x7f08037e;

  public static final int tooltip_frame_dark = 0x7f08037f;

  public static final int tooltip_frame_light = 0x7f080380;

  /**
   * The ucrop_ names close the class, from 0x0381 (897) to 0x0393 (915), which makes 19 entries.
   * Each _unselected icon follows the name it extends, so ucrop_ic_crop is 0x0383 and
   * ucrop_ic_crop_unselected is 0x0384.
   */
  public static final int ucrop_crop = 0x7f080381;

  public static final int ucrop_ic_angle = 0x7f080382;

  public static final int ucrop_ic_crop = 0x7f080383;

  public static final int ucrop_ic_crop_unselected = 0x7f080384;

  public static final int ucrop_ic_cross = 0x7f080385;

  public static final int ucrop_ic_done = 0x7f080386;

  public static final int ucrop_ic_next = 0x7f080387;

  public static final int ucrop_ic_reset = 0x7f080388;

  public static final int ucrop_ic_rotate = 0x7f080389;

  public static final int ucrop_ic_rotate_unselected = 0x7f08038a;

  public static final int ucrop_ic_scale = 0x7f08038b;

  public static final int ucrop_ic_scale_unselected = 0x7f08038c;

  public static final int ucrop_rotate = 0x7f08038d;

  public static final int ucrop_scale = 0x7f08038e;

  public static final int ucrop_shadow_upside = 0x7f08038f;

  public static final int ucrop_vector_ic_crop = 0x7f080390;

  public static final int ucrop_vector_loader = 0x7f080391;

  public static final int ucrop_vector_loader_animated = 0x7f080392;

  /**
   * This is the highest value in the class, 0x0393. A new name that sorts after
   * ucrop_wrapper_controls_shape would take 0x0394 without shifting any existing field. A name
   * that sorts anywhere earlier would shift every field after it.
   */
  public static final int ucrop_wrapper_controls_shape = 0x7f080393;

  /**
   * The private constructor means no code outside this class can create an instance. That leaves
   * the static fields as the only way to use it.
   */
  private R$drawable() {}
}
