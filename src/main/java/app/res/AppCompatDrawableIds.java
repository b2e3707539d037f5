/*
 * Maps drawable names to int identifiers, held as static final fields of a final class with no
 * methods. Fields that get a constant in their declaration are compile-time constants, so javac
 * copies their values into every class that reads them. The other fields are blank finals that the
 * static block sets once, so reading one initializes this class and fetches the value at run time.
 * Callers see the same numbers either way. Changing an inline value only reaches readers after
 * they are recompiled, while a change in the static block takes effect without that.
 */
package app.res;

/**
 * The abc_ names form one consecutive run, from 2131230736 for abc_ab_share_pack_mtrl_alpha to
 * 2131230821 for abc_vector_test, so every abc_ name here has its own distinct number.
 */
public final class AppCompatDrawableIds {
  /**
   * Blank final: it has no initializer, so the static block below must assign it exactly once or
   * the class fails to compile; its value, 2131230736, opens the abc_ run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  /**
   * Initialized in place with a constant, so this is a compile-time constant: readers get
   * 2131230737 inlined and may use it in switch case labels or annotation values, which the blank
   * finals cannot serve.
   */
  public static final int abc_action_bar_item_background_material = 2131230737;
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  /**
   * The two check frames take 2131230741 and 2131230742, directly after
   * abc_btn_check_material_anim at 2131230740, so declaration order follows numeric order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230741;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230742;
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230747;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230748;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230749;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230750;
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  /**
   * Inline constants and blank finals interleave in name order, and the static block fills in the
   * numbers between them; for example 2131230753 comes before this 2131230754 and 2131230755 after
   * it.
   */
  public static final int abc_control_background_material = 2131230754;
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230758;
  public static final int abc_ic_clear_material = 2131230759;
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = 2131230761;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = 2131230764;
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = 2131230768;
  public static final int abc_ic_star_black_16dp = 2131230769;
  public static final int abc_ic_star_black_36dp = 2131230770;
  public static final int abc_ic_star_black_48dp = 2131230771;
  public static final int abc_ic_star_half_black_16dp = 2131230772;
  public static final int abc_ic_star_half_black_36dp = 2131230773;
  public static final int abc_ic_star_half_black_48dp = 2131230774;
  public static final int abc_ic_voice_search_api_material = 2131230775;
  public static final int abc_item_background_holo_dark = 2131230776;
  public static final int abc_item_background_holo_light = 2131230777;
  public static final int abc_list_divider_material = 2131230778;
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = 2131230780;
  public static final int abc_list_longpressed_holo = 2131230781;
  public static final int abc_list_pressed_holo_dark = 2131230782;
  public static final int abc_list_pressed_holo_light = 2131230783;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230784;
  public static final int abc_list_selector_background_transition_holo_light = 2131230785;
  public static final int abc_list_selector_disabled_holo_dark = 2131230786;
  public static final int abc_list_selector_disabled_holo_light = 2131230787;
  public static final int abc_list_selector_holo_dark = 2131230788;
  public static final int abc_list_selector_holo_light = 2131230789;
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  /**
   * The scrubber and seekbar entries stay in the same run, 2131230795 through 2131230802, even
   * though they switch between inline and blank forms.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230795;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230796;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230797;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230798;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230799;
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230808;
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  /**
   * Last of the abc_ run at 2131230821; the next value, 2131230856 for btn_checkbox_checked_mtrl,
   * is not adjacent, so numbering is not contiguous across these groups.
   */
  public static final int abc_vector_test = 2131230821;
  public static final int btn_checkbox_checked_mtrl = 2131230856;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230857;
  public static final int btn_checkbox_unchecked_mtrl = 2131230858;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230859;
  public static final int btn_radio_off_mtrl = 2131230860;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230861;
  public static final int btn_radio_on_mtrl = 2131230862;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230863;
  /**
   * The notification group runs contiguously from 2131231143 to 2131231154, and the two tooltip
   * frames follow at 2131231178 and 2131231179.
   */
  public static final int notification_action_background = 2131231143;
  public static final int notification_bg = 2131231144;
  public static final int notification_bg_low = 2131231145;
  public static final int notification_bg_low_normal = 2131231146;
  public static final int notification_bg_low_pressed = 2131231147;
  public static final int notification_bg_normal = 2131231148;
  public static final int notification_bg_normal_pressed = 2131231149;
  public static final int notification_icon_background = 2131231150;
  public static final int notification_template_icon_bg = 2131231151;
  public static final int notification_template_icon_low_bg = 2131231152;
  public static final int notification_tile_bg = 2131231153;
  public static final int notify_panel_notification_icon_bg = 2131231154;
  public static final int tooltip_frame_dark = 2131231178;
  public static final int tooltip_frame_light = 2131231179;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Runs once, when the class is first initialized, for example on the first read of any blank
    // final field; reading only inline constants does not trigger it, because their values are
    // already copied into the caller.
    abc_ab_share_pack_mtrl_alpha = 2131230736;
    abc_btn_borderless_material = 2131230738;
    abc_btn_check_material = 2131230739;
    abc_btn_check_material_anim = 2131230740;
    abc_btn_colored_material = 2131230743;
    abc_btn_default_mtrl_shape = 2131230744;
    abc_btn_radio_material = 2131230745;
    abc_btn_radio_material_anim = 2131230746;
    abc_cab_background_internal_bg = 2131230751;
    abc_cab_background_top_material = 2131230752;
    abc_cab_background_top_mtrl_alpha = 2131230753;
    abc_dialog_material_background = 2131230755;
    abc_edit_text_material = 2131230756;
    abc_ic_ab_back_material = 2131230757;
    abc_ic_commit_search_api_mtrl_alpha = 2131230760;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230762;
    abc_ic_menu_cut_mtrl_alpha = 2131230763;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230765;
    abc_ic_menu_selectall_mtrl_alpha = 2131230766;
    abc_ic_menu_share_mtrl_alpha = 2131230767;
    abc_list_divider_mtrl_alpha = 2131230779;
    abc_menu_hardkey_panel_mtrl_mult = 2131230790;
    abc_popup_background_mtrl_mult = 2131230791;
    abc_ratingbar_indicator_material = 2131230792;
    abc_ratingbar_material = 2131230793;
    abc_ratingbar_small_material = 2131230794;
    abc_seekbar_thumb_material = 2131230800;
    abc_seekbar_tick_mark_material = 2131230801;
    abc_seekbar_track_material = 2131230802;
    abc_spinner_mtrl_am_alpha = 2131230803;
    abc_spinner_textfield_background_material = 2131230804;
    abc_switch_thumb_material = 2131230805;
    abc_switch_track_mtrl_alpha = 2131230806;
    abc_tab_indicator_material = 2131230807;
    abc_text_cursor_material = 2131230809;
    abc_text_select_handle_left_mtrl_dark = 2131230810;
    abc_text_select_handle_left_mtrl_light = 2131230811;
    abc_text_select_handle_middle_mtrl_dark = 2131230812;
    abc_text_select_handle_middle_mtrl_light = 2131230813;
    abc_text_select_handle_right_mtrl_dark = 2131230814;
    abc_text_select_handle_right_mtrl_light = 2131230815;
    abc_textfield_activated_mtrl_alpha = 2131230816;
    abc_textfield_default_mtrl_alpha = 2131230817;
    abc_textfield_search_activated_mtrl_alpha = 2131230818;
    abc_textfield_search_default_mtrl_alpha = 2131230819;
    // Last assignment. Every blank final above needs exactly one assignment in this block, and
    // assigning a field that already has an initializer in its declaration is a compile error.
    abc_textfield_search_material = 2131230820;
  }
}
