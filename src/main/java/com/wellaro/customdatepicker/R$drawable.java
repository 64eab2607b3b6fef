/*
 * Holds a flat table of int constants, one public static final field per drawable name, so other
 * code can refer to a value by its field name instead of writing the number. The values are mostly
 * hex literals that share the 0x7f08 upper half and rise in declaration order, with some numbers
 * skipped. The last two fields are decimal literals in that same range. There are no methods and
 * no mutable state; the only run-time work is the static block that sets selector_drawable when
 * the class is first initialized.
 */
package com.wellaro.customdatepicker;

/**
 * The class is final and has only static members, so it cannot be subclassed and callers never
 * need an instance; every field is read as R$drawable.name.
 */
public final class R$drawable {
  /**
   * From here through tooltip_frame_light, each value is larger than the one before it, and no two
   * fields in the class share a value. An out-of-order or repeated number in this run therefore
   * stands out when fields are added or edited.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08006f;
  
  public static final int abc_action_bar_item_background_material = 0x7f080070;
  
  public static final int abc_btn_borderless_material = 0x7f080071;
  
  public static final int abc_btn_check_material = 0x7f080072;
  
  public static final int abc_btn_check_material_anim = 0x7f080073;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080074;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080075;
  
  public static final int abc_btn_colored_material = 0x7f080076;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080077;
  
  public static final int abc_btn_radio_material = 0x7f080078;
  
  public static final int abc_btn_radio_material_anim = 0x7f080079;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08007a;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08007b;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007c;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08007d;
  
  public static final int abc_cab_background_internal_bg = 0x7f08007e;
  
  public static final int abc_cab_background_top_material = 0x7f08007f;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080080;
  
  public static final int abc_control_background_material = 0x7f080081;
  
  public static final int abc_dialog_material_background = 0x7f080082;
  
  public static final int abc_edit_text_material = 0x7f080083;
  
  public static final int abc_ic_ab_back_material = 0x7f080084;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080085;
  
  public static final int abc_ic_clear_material = 0x7f080086;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080087;
  
  public static final int abc_ic_go_search_api_material = 0x7f080088;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080089;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08008a;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08008b;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008c;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08008d;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08008e;
  
  public static final int abc_ic_search_api_material = 0x7f08008f;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080090;
  
  public static final int abc_item_background_holo_dark = 0x7f080091;
  
  public static final int abc_item_background_holo_light = 0x7f080092;
  
  public static final int abc_list_divider_material = 0x7f080093;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080094;
  
  public static final int abc_list_focused_holo = 0x7f080095;
  
  public static final int abc_list_longpressed_holo = 0x7f080096;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080097;
  
  public static final int abc_list_pressed_holo_light = 0x7f080098;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080099;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08009a;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08009b;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08009c;
  
  public static final int abc_list_selector_holo_dark = 0x7f08009d;
  
  public static final int abc_list_selector_holo_light = 0x7f08009e;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08009f;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f0800a0;
  
  public static final int abc_ratingbar_indicator_material = 0x7f0800a1;
  
  public static final int abc_ratingbar_material = 0x7f0800a2;
  
  public static final int abc_ratingbar_small_material = 0x7f0800a3;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a4;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a5;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a6;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a7;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a8;
  
  public static final int abc_seekbar_thumb_material = 0x7f0800a9;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f0800aa;
  
  public static final int abc_seekbar_track_material = 0x7f0800ab;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800ac;
  
  public static final int abc_spinner_textfield_background_material = 0x7f0800ad;
  
  /**
   * Numbering jumps from 0x7f0800ad to 0x7f0800b0 here, so 0xae and 0xaf belong to no field in
   * this class. The values are not a dense index, and code must not compute one constant by adding
   * an offset to another.
   */
  public static final int abc_switch_thumb_material = 0x7f0800b0;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800b1;
  
  public static final int abc_tab_indicator_material = 0x7f0800b2;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b3;
  
  public static final int abc_text_cursor_material = 0x7f0800b4;
  
  /**
   * Another gap: 0x7f0800b4 is followed by 0x7f0800b8, which leaves three unused values between
   * abc_text_cursor_material and this field.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b8;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b9;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ba;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800bb;
  
  public static final int abc_textfield_search_material = 0x7f0800bc;
  
  public static final int abc_vector_test = 0x7f0800bd;
  
  /**
   * The sequence skips from 0x7f0800bd to 0x7f0800c1, so avd_hide_password and avd_show_password
   * sit just past a gap of three.
   */
  public static final int avd_hide_password = 0x7f0800c1;
  
  public static final int avd_show_password = 0x7f0800c2;
  
  /**
   * The low half leaps from 0x00c2 to 0x0179 here, the largest jump so far, while the 0x7f08 upper
   * half stays the same.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080179;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017a;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017b;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017c;
  
  public static final int btn_radio_off_mtrl = 0x7f08017d;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08017e;
  
  public static final int btn_radio_on_mtrl = 0x7f08017f;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080180;
  
  public static final int design_fab_background = 0x7f0801b9;
  
  public static final int design_ic_visibility = 0x7f0801ba;
  
  public static final int design_ic_visibility_off = 0x7f0801bb;
  
  public static final int design_password_eye = 0x7f0801bc;
  
  public static final int design_snackbar_background = 0x7f0801bd;
  
  /**
   * After design_snackbar_background at 0x7f0801bd, the next value is 0x7f0803bc, and
   * ic_keyboard_black_24dp then jumps again to 0x7f0804ba.
   */
  public static final int ic_clock_black_24dp = 0x7f0803bc;
  
  public static final int ic_keyboard_black_24dp = 0x7f0804ba;
  
  public static final int ic_mtrl_checked_circle = 0x7f08051e;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08051f;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080520;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080521;
  
  public static final int material_cursor_drawable = 0x7f080630;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080631;
  
  public static final int material_ic_clear_black_24dp = 0x7f080632;
  
  public static final int material_ic_edit_black_24dp = 0x7f080633;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080634;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080635;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080636;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080637;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080638;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080639;
  
  public static final int mtrl_dialog_background = 0x7f08063b;
  
  public static final int mtrl_dropdown_arrow = 0x7f08063c;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08063d;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08063e;
  
  public static final int mtrl_ic_cancel = 0x7f08063f;
  
  public static final int mtrl_ic_error = 0x7f080640;
  
  /**
   * 0x7f080641 is skipped between mtrl_ic_error and this field, the same kind of single-value hole
   * as 0x7f08064e further down.
   */
  public static final int mtrl_popupmenu_background = 0x7f080642;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080643;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080644;
  
  public static final int navigation_empty_icon = 0x7f080645;
  
  public static final int notification_action_background = 0x7f080646;
  
  public static final int notification_bg = 0x7f080647;
  
  public static final int notification_bg_low = 0x7f080648;
  
  public static final int notification_bg_low_normal = 0x7f080649;
  
  public static final int notification_bg_low_pressed = 0x7f08064a;
  
  public static final int notification_bg_normal = 0x7f08064b;
  
  public static final int notification_bg_normal_pressed = 0x7f08064c;
  
  public static final int notification_icon_background = 0x7f08064d;
  
  /**
   * 0x7f08064d is followed by 0x7f08064f, so notification_icon_background and
   * notification_template_icon_bg are not adjacent numbers.
   */
  public static final int notification_template_icon_bg = 0x7f08064f;
  
  public static final int notification_template_icon_low_bg = 0x7f080650;
  
  public static final int notification_tile_bg = 0x7f080651;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080652;
  
  /**
   * The hex run ends on two fields at 0x7f0806df and 0x7f0806e0, after a jump from 0x7f080652.
   */
  public static final int tooltip_frame_dark = 0x7f0806df;
  
  public static final int tooltip_frame_light = 0x7f0806e0;
  
  // Assigned in the static initializer, so it is not a compile-time constant.
  public static final int selector_drawable;
  
  /**
   * 2131232477 equals 0x7f080000 (2131230720) plus 1757, which is 0x7f0806dd. It falls between
   * notify_panel_notification_icon_bg and tooltip_frame_dark. Because it is a constant
   * initializer, it is a compile-time constant, so classes that read it copy the number into their
   * own code and can use it as a switch case label.
   */
  public static final int test_custom_background = 2131232477;
  
  static {
    // 2131232393 equals 0x7f080000 plus 1673, which is 0x7f080689, inside the same range as the
    // hex fields. As a blank final, selector_drawable must be assigned exactly once in this block,
    // or the class does not compile. Reading it from another class triggers initialization of
    // R$drawable, which runs this block first. Because its value is only known at run time, it
    // cannot serve as a switch case label or an annotation element value.
    selector_drawable = 2131232393;
  }
}
