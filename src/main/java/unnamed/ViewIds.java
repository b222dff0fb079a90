/*
 * Table of named int identifier constants, with no behavior. Each is a compile-time constant, so
 * Java copies its value into every class that reads it, and a changed value reaches those classes
 * only after they are recompiled. All values are distinct, so any of them can serve as a case
 * label in the same switch. Names are declared in character-code order and values rise strictly in
 * that same order, so scanning by name also scans by value.
 */
package unnamed;

public final class ViewIds {
   /**
    * The three upper-case names come first because capitals sort before lower-case letters in
    * character-code order; their values, 2131296261, 2131296326 and 2131296328, are the three
    * smallest.
    */
   public static final int BOTTOM_ONLY = 2131296261;
   public static final int TOP_AND_BOTTOM = 2131296326;
   public static final int TOP_ONLY = 2131296328;
   /**
    * The action_ entries, through activity_chooser_view_content, take consecutive values from
    * 2131296397 to 2131296415, one apart each.
    */
   public static final int action_bar = 2131296397;
   public static final int action_bar_activity_content = 2131296398;
   public static final int action_bar_container = 2131296399;
   public static final int action_bar_root = 2131296400;
   public static final int action_bar_spinner = 2131296401;
   public static final int action_bar_subtitle = 2131296402;
   public static final int action_bar_title = 2131296403;
   public static final int action_container = 2131296404;
   public static final int action_context_bar = 2131296405;
   public static final int action_divider = 2131296406;
   public static final int action_image = 2131296407;
   public static final int action_menu_divider = 2131296408;
   public static final int action_menu_presenter = 2131296409;
   public static final int action_mode_bar = 2131296410;
   public static final int action_mode_bar_stub = 2131296411;
   public static final int action_mode_close_button = 2131296412;
   public static final int action_text = 2131296413;
   public static final int actions = 2131296414;
   public static final int activity_chooser_view_content = 2131296415;
   public static final int add = 2131296418;
   public static final int agent_initial_avatar_textview = 2131296424;
   public static final int alertTitle = 2131296430;
   public static final int async = 2131296467;
   public static final int auto = 2131296468;
   public static final int blocking = 2131296493;
   public static final int bottom = 2131296499;
   public static final int buttonPanel = 2131296514;
   public static final int center = 2131296538;
   public static final int checkbox = 2131296591;
   public static final int chronometer = 2131296595;
   public static final int common_minview_close = 2131296624;
   public static final int common_minview_content = 2131296625;
   public static final int container = 2131296638;
   public static final int content = 2131296650;
   public static final int contentPanel = 2131296652;
   public static final int coordinator = 2131296656;
   public static final int custom = 2131296665;
   public static final int customPanel = 2131296666;
   public static final int decor_content_parent = 2131296682;
   public static final int default_activity_button = 2131296683;
   /**
    * The five design_ entries run consecutively from 2131296692 to 2131296696.
    */
   public static final int design_bottom_sheet = 2131296692;
   public static final int design_menu_item_action_area = 2131296693;
   public static final int design_menu_item_action_area_stub = 2131296694;
   public static final int design_menu_item_text = 2131296695;
   public static final int design_navigation_view = 2131296696;
   public static final int edit_query = 2131296736;
   public static final int end = 2131296754;
   public static final int expand_activities_button = 2131296782;
   public static final int expanded_menu = 2131296783;
   public static final int fill = 2131296787;
   public static final int filled = 2131296790;
   public static final int fixed = 2131296810;
   public static final int forever = 2131296821;
   public static final int ghost_view = 2131296835;
   public static final int gone = 2131296837;
   public static final int group_divider = 2131296845;
   public static final int home = 2131296866;
   public static final int icon = 2131296873;
   public static final int icon_group = 2131296874;
   public static final int image = 2131296885;
   public static final int info = 2131296908;
   public static final int invisible = 2131296923;
   public static final int italic = 2131296926;
   public static final int item_touch_helper_previous_elevation = 2131296927;
   public static final int labeled = 2131296931;
   public static final int left = 2131296941;
   public static final int line1 = 2131296958;
   public static final int line3 = 2131296959;
   public static final int link_preview_constraint_layout = 2131296964;
   /**
    * listMode precedes list_item because capital M sorts before underscore, and its value
    * 2131296966 is one below 2131296967.
    */
   public static final int listMode = 2131296966;
   public static final int list_item = 2131296967;
   public static final int masked = 2131296993;
   public static final int message = 2131297023;
   public static final int mini = 2131297030;
   public static final int mtrl_child_content_container = 2131297052;
   public static final int mtrl_internal_children_alpha_tag = 2131297053;
   public static final int multiply = 2131297069;
   public static final int navigation_header_container = 2131297093;
   public static final int none = 2131297119;
   public static final int normal = 2131297120;
   public static final int notification_background = 2131297125;
   public static final int notification_main_column = 2131297127;
   public static final int notification_main_column_container = 2131297128;
   public static final int outline = 2131297146;
   public static final int packed = 2131297155;
   public static final int parallax = 2131297162;
   public static final int parent = 2131297163;
   public static final int parentPanel = 2131297164;
   public static final int parent_matrix = 2131297166;
   public static final int percent = 2131297190;
   public static final int pick_list_label = 2131297196;
   public static final int pick_list_spinner = 2131297197;
   public static final int pick_list_spinner_frame = 2131297198;
   public static final int pin = 2131297200;
   public static final int progress_circular = 2131297254;
   public static final int progress_horizontal = 2131297255;
   public static final int radio = 2131297263;
   public static final int right = 2131297287;
   public static final int right_icon = 2131297289;
   public static final int right_side = 2131297290;
   /**
    * The salesforce_ entries take consecutive values, one apart each in name order, from
    * 2131297313 for salesforce_agent_avatar to 2131297356 for salesforce_toolbar_title.
    */
   public static final int salesforce_agent_avatar = 2131297313;
   public static final int salesforce_agent_avatar_container = 2131297314;
   public static final int salesforce_agent_is_typing = 2131297315;
   public static final int salesforce_connection_banner = 2131297316;
   public static final int salesforce_connection_banner_text = 2131297317;
   public static final int salesforce_connection_progress_bar = 2131297318;
   public static final int salesforce_horizontal_rule_text = 2131297319;
   public static final int salesforce_link_preview_description = 2131297320;
   public static final int salesforce_link_preview_favicon = 2131297321;
   public static final int salesforce_link_preview_image = 2131297322;
   public static final int salesforce_link_preview_loadingdots = 2131297323;
   public static final int salesforce_link_preview_right_arrow = 2131297324;
   public static final int salesforce_link_preview_right_arrow_spacer = 2131297325;
   public static final int salesforce_link_preview_title = 2131297326;
   public static final int salesforce_link_preview_url = 2131297327;
   /**
    * The numbered loading balls step by one: ball 1 is 2131297328, ball 2 is 2131297328 + 1 =
    * 2131297329, and ball 3 is 2131297328 + 2 = 2131297330.
    */
   public static final int salesforce_loading_ball_1 = 2131297328;
   public static final int salesforce_loading_ball_2 = 2131297329;
   public static final int salesforce_loading_ball_3 = 2131297330;
   public static final int salesforce_loading_ball_container = 2131297331;
   public static final int salesforce_message_input = 2131297332;
   public static final int salesforce_message_input_action_button = 2131297333;
   public static final int salesforce_message_input_left_space = 2131297334;
   public static final int salesforce_minview_thumbnail = 2131297335;
   public static final int salesforce_notice_text = 2131297336;
   public static final int salesforce_received_message_agent_name = 2131297337;
   public static final int salesforce_received_message_footer = 2131297338;
   public static final int salesforce_received_message_footer_space = 2131297339;
   public static final int salesforce_received_message_text = 2131297340;
   public static final int salesforce_received_message_timestamp = 2131297341;
   public static final int salesforce_rich_link_agent_avatar = 2131297342;
   public static final int salesforce_rich_link_agent_avatar_container = 2131297343;
   public static final int salesforce_rich_link_preview_footer = 2131297344;
   public static final int salesforce_rich_link_preview_footer_space = 2131297345;
   /**
    * salesforce_send_message_button sorts before the salesforce_sent_ entries because d precedes
    * t, and its value 2131297346 sits just below theirs.
    */
   public static final int salesforce_send_message_button = 2131297346;
   public static final int salesforce_sent_message_footer_space = 2131297347;
   public static final int salesforce_sent_message_text = 2131297348;
   public static final int salesforce_sent_message_timestamp = 2131297349;
   public static final int salesforce_sent_message_warning = 2131297350;
   public static final int salesforce_sent_message_warning_icon = 2131297351;
   public static final int salesforce_sent_message_warning_text = 2131297352;
   public static final int salesforce_sent_photo = 2131297353;
   public static final int salesforce_sent_photo_overlay = 2131297354;
   public static final int salesforce_sent_photo_progress = 2131297355;
   public static final int salesforce_toolbar_title = 2131297356;
   public static final int save_non_transition_alpha = 2131297359;
   public static final int screen = 2131297364;
   /**
    * Character-code order puts scrollView before scrollable, since capital V sorts ahead of
    * lower-case a; the values agree, 2131297368 and then 2131297370.
    */
   public static final int scrollIndicatorDown = 2131297366;
   public static final int scrollIndicatorUp = 2131297367;
   public static final int scrollView = 2131297368;
   public static final int scrollable = 2131297370;
   /**
    * The search_ values are not contiguous: search_bar is 2131297372 but search_button is
    * 2131297374, and search_voice_btn jumps to 2131297395.
    */
   public static final int search_badge = 2131297371;
   public static final int search_bar = 2131297372;
   public static final int search_button = 2131297374;
   public static final int search_close_btn = 2131297375;
   public static final int search_edit_frame = 2131297376;
   public static final int search_go_btn = 2131297377;
   public static final int search_mag_icon = 2131297378;
   public static final int search_plate = 2131297379;
   public static final int search_src_text = 2131297380;
   public static final int search_voice_btn = 2131297395;
   public static final int select_dialog_listview = 2131297398;
   public static final int selected = 2131297401;
   public static final int shortcut = 2131297414;
   public static final int snackbar_action = 2131297437;
   public static final int snackbar_text = 2131297438;
   public static final int spacer = 2131297459;
   public static final int split_action_bar = 2131297462;
   public static final int spread = 2131297463;
   public static final int spread_inside = 2131297464;
   public static final int src_atop = 2131297467;
   public static final int src_in = 2131297468;
   public static final int src_over = 2131297469;
   public static final int start = 2131297471;
   public static final int stretch = 2131297494;
   public static final int submenuarrow = 2131297496;
   public static final int submit_area = 2131297498;
   public static final int tabMode = 2131297512;
   /**
    * The three tag_ entries run consecutively from 2131297529 to 2131297531.
    */
   public static final int tag_transition_group = 2131297529;
   public static final int tag_unhandled_key_event_manager = 2131297530;
   public static final int tag_unhandled_key_listeners = 2131297531;
   public static final int text = 2131297545;
   /**
    * text2 sorts before textSpacerNoButtons because the digit 2 precedes capital S, and its value
    * 2131297546 is below 2131297549.
    */
   public static final int text2 = 2131297546;
   public static final int textSpacerNoButtons = 2131297549;
   public static final int textSpacerNoTitle = 2131297550;
   /**
    * Underscore sorts after capitals and before lower case, so text_input_layout_edit_text falls
    * between textSpacerNoTitle and textinput_counter by name, and between 2131297550 and
    * 2131297586 by value.
    */
   public static final int text_input_layout_edit_text = 2131297569;
   public static final int textinput_counter = 2131297586;
   public static final int textinput_error = 2131297587;
   public static final int textinput_helper_text = 2131297588;
   public static final int time = 2131297592;
   public static final int title = 2131297598;
   public static final int titleDividerNoCustom = 2131297599;
   public static final int title_template = 2131297602;
   public static final int top = 2131297621;
   public static final int topPanel = 2131297622;
   public static final int touch_outside = 2131297630;
   /**
    * The five transition_ entries run consecutively from 2131297637 to 2131297641.
    */
   public static final int transition_current_scene = 2131297637;
   public static final int transition_layout_save = 2131297638;
   public static final int transition_position = 2131297639;
   public static final int transition_scene_layoutid_cache = 2131297640;
   public static final int transition_transform = 2131297641;
   public static final int uniform = 2131297685;
   public static final int unlabeled = 2131297686;
   public static final int up = 2131297687;
   public static final int view_offset_helper = 2131297720;
   public static final int visible = 2131297728;
   public static final int wrap = 2131297745;
   /**
    * wrap_content holds the largest value, 2131297746, and BOTTOM_ONLY the smallest, 2131296261,
    * so every value fits in an int, whose maximum is 2147483647.
    */
   public static final int wrap_content = 2131297746;

}
