/*
 * Gives each text name a fixed int id, kept as static final fields of a final class that has no
 * instance state. Most fields get their value in the declaration, which makes them compile-time
 * constants that other classes copy into their own code. The rest are blank finals that get their
 * values in the static initializer at the end. Reading one of those goes through this class at
 * runtime and first triggers its initialization. Apart from the first nine declarations, values
 * grow in declaration order, and the static-block values fill the gaps between their neighbours.
 */
package app.feature;

/**
 * Being final, the class cannot be extended, and every member is static, so callers read ids as
 * StringResources.name without creating an instance.
 */
public final class StringResources {
    /**
     * The NUMBER_ fields come before the NS fields but hold larger values: 2131689476 to
     * 2131689480, against 2131689472 to 2131689475. Declaration order is therefore not value
     * order, and no code should derive an id from a field's position in this list.
     */
    public static final int NUMBER_days = 2131689476;
    public static final int NUMBER_full_years = 2131689477;
    public static final int NUMBER_hours = 2131689478;
    public static final int NUMBER_minutes = 2131689479;
    public static final int NUMBER_years = 2131689480;
    /**
     * The four NS fields hold the lowest values shown, one apart from 2131689472 to 2131689475,
     * and the NUMBER_ group continues directly at 2131689476.
     */
    public static final int NSCameraUsageDescription = 2131689472;
    public static final int NSLocationWhenInUseUsageDescription = 2131689473;
    public static final int NSMicrophoneUsageDescription = 2131689474;
    public static final int NSPhotoLibraryUsageDescription = 2131689475;
    /**
     * From here on, values rise in declaration order, usually by one: 2131689481 here, then
     * 2131689482. A new field needs a value no other field uses, because two names sharing an int
     * could not be told apart by any code that compares ids.
     */
    public static final int abc_action_bar_home_description = 2131689481;
    public static final int abc_action_bar_up_description = 2131689482;
    public static final int abc_action_menu_overflow_description = 2131689483;
    public static final int abc_action_mode_done = 2131689484;
    public static final int abc_activity_chooser_view_see_all = 2131689485;
    public static final int abc_activitychooserview_choose_application = 2131689486;
    public static final int abc_capital_off = 2131689487;
    public static final int abc_capital_on = 2131689488;
    public static final int abc_menu_alt_shortcut_label = 2131689489;
    public static final int abc_menu_ctrl_shortcut_label = 2131689490;
    public static final int abc_menu_delete_shortcut_label = 2131689491;
    public static final int abc_menu_enter_shortcut_label = 2131689492;
    public static final int abc_menu_function_shortcut_label = 2131689493;
    public static final int abc_menu_meta_shortcut_label = 2131689494;
    public static final int abc_menu_shift_shortcut_label = 2131689495;
    public static final int abc_menu_space_shortcut_label = 2131689496;
    public static final int abc_menu_sym_shortcut_label = 2131689497;
    public static final int abc_prepend_shortcut_label = 2131689498;
    public static final int abc_search_hint = 2131689499;
    public static final int abc_searchview_description_clear = 2131689500;
    public static final int abc_searchview_description_query = 2131689501;
    public static final int abc_searchview_description_search = 2131689502;
    public static final int abc_searchview_description_submit = 2131689503;
    public static final int abc_searchview_description_voice = 2131689504;
    public static final int abc_shareactionprovider_share_with = 2131689505;
    public static final int abc_shareactionprovider_share_with_application = 2131689506;
    public static final int abc_toolbar_collapse_description = 2131689507;
    /**
     * The shown values do not repeat, so an int read from one of these fields maps back to exactly
     * one name in this class.
     */
    public static final int accept = 2131689508;
    public static final int ad = 2131689509;
    public static final int ad_source = 2131689510;
    public static final int add_friend = 2131689511;
    public static final int adding = 2131689512;
    public static final int age = 2131689513;
    /**
     * Declared with no value, so this is a blank final that the static initializer must assign
     * exactly once, or the class does not compile. It receives 2131689514, between age
     * (2131689513) and age_summary (2131689515). Because it is not a constant variable, other
     * classes read it at runtime, and it cannot be a switch case label or an annotation value.
     */
    public static final int age_restriction;
    public static final int age_summary = 2131689515;
    public static final int age_summary_short = 2131689516;
    public static final int ago = 2131689517;
    public static final int ago_days = 2131689518;
    public static final int ago_hours = 2131689519;
    public static final int ago_minutes = 2131689520;
    public static final int ago_years = 2131689521;
    public static final int already_enqueued = 2131689522;
    public static final int already_have_an_account = 2131689523;
    public static final int already_liked = 2131689524;
    public static final int android_short_description = 2131689525;
    public static final int app_name = 2131689526;
    /**
     * The next value, 2131689528, is held by no field here. Ids are not contiguous, so a loop
     * stepping by one from the first value to the last would reach ints that name nothing.
     */
    public static final int app_welcome_prompt = 2131689527;
    public static final int arab_gulf_states = 2131689529;
    public static final int are_you_sure = 2131689530;
    public static final int are_you_sure_logout = 2131689531;
    public static final int audio_message = 2131689532;
    public static final int auth_login = 2131689533;
    public static final int auth_password = 2131689534;
    public static final int authentication_required = 2131689535;
    public static final int balanced = 2131689536;
    public static final int bio = 2131689537;
    /**
     * block is 2131689538 and brazil is 2131689540, another single-value gap in the sequence.
     */
    public static final int block = 2131689538;
    public static final int brazil = 2131689540;
    public static final int buy_now = 2131689541;
    public static final int buy_token = 2131689542;
    public static final int buy_token_v2 = 2131689543;
    public static final int call_request_busy = 2131689544;
    public static final int calling = 2131689545;
    public static final int camera = 2131689546;
    public static final int cancel = 2131689547;
    public static final int cannot_call_offline = 2131689548;
    public static final int cannot_start_chat_self = 2131689549;
    public static final int capture = 2131689550;
    public static final int central_eastern_europe = 2131689551;
    public static final int changelog_1_1_video_call = 2131689552;
    public static final int changelog_featured_users = 2131689553;
    /**
     * Jumps from 2131689553 on the line above to 2131689556, so 2131689554 and 2131689555 belong
     * to no field shown.
     */
    public static final int chat = 2131689556;
    public static final int chat_does_not_exists = 2131689557;
    /**
     * Blank final that the static block sets to 2131689558, the value between chat_does_not_exists
     * (2131689557) and check_your_email (2131689559). Code that switches on ids must use if/else
     * for this field, since only fields initialized in their declaration are constant expressions.
     */
    public static final int chat_ended_message;
    public static final int check_your_email = 2131689559;
    public static final int check_your_email_v2 = 2131689560;
    /**
     * 2131689561 is skipped before this group. From here to com_facebook_tooltip_default the
     * values run one apart without gaps, 2131689562 through 2131689584.
     */
    public static final int com_facebook_device_auth_instructions = 2131689562;
    public static final int com_facebook_image_download_unknown_error = 2131689563;
    public static final int com_facebook_internet_permission_error_message = 2131689564;
    public static final int com_facebook_internet_permission_error_title = 2131689565;
    public static final int com_facebook_like_button_liked = 2131689566;
    public static final int com_facebook_like_button_not_liked = 2131689567;
    public static final int com_facebook_loading = 2131689568;
    public static final int com_facebook_loginview_cancel_action = 2131689569;
    public static final int com_facebook_loginview_log_in_button = 2131689570;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689571;
    public static final int com_facebook_loginview_log_in_button_long = 2131689572;
    public static final int com_facebook_loginview_log_out_action = 2131689573;
    public static final int com_facebook_loginview_log_out_button = 2131689574;
    public static final int com_facebook_loginview_logged_in_as = 2131689575;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689576;
    public static final int com_facebook_send_button_text = 2131689577;
    public static final int com_facebook_share_button_text = 2131689578;
    public static final int com_facebook_smart_device_instructions = 2131689579;
    public static final int com_facebook_smart_device_instructions_or = 2131689580;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689581;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689582;
    public static final int com_facebook_smart_login_confirmation_title = 2131689583;
    public static final int com_facebook_tooltip_default = 2131689584;
    public static final int coming_soon = 2131689585;
    /**
     * This group is contiguous from 2131689586 to 2131689602 and continues without gaps through
     * common_signin_button_text_long.
     */
    public static final int common_google_play_services_enable_button = 2131689586;
    public static final int common_google_play_services_enable_text = 2131689587;
    public static final int common_google_play_services_enable_title = 2131689588;
    public static final int common_google_play_services_install_button = 2131689589;
    public static final int common_google_play_services_install_text = 2131689590;
    public static final int common_google_play_services_install_title = 2131689591;
    public static final int common_google_play_services_notification_ticker = 2131689592;
    public static final int common_google_play_services_unknown_issue = 2131689593;
    public static final int common_google_play_services_unsupported_text = 2131689594;
    public static final int common_google_play_services_update_button = 2131689595;
    public static final int common_google_play_services_update_text = 2131689596;
    public static final int common_google_play_services_update_title = 2131689597;
    public static final int common_google_play_services_updating_text = 2131689598;
    public static final int common_google_play_services_wear_update_text = 2131689599;
    public static final int common_open_on_phone = 2131689600;
    public static final int common_signin_button_text = 2131689601;
    public static final int common_signin_button_text_long = 2131689602;
    public static final int connecting = 2131689603;
    public static final int continue_text = 2131689604;
    public static final int cost_per_month = 2131689605;
    public static final int cost_per_week = 2131689606;
    public static final int could_not_open_link = 2131689607;
    public static final int create_account = 2131689608;
    public static final int create_profile = 2131689609;
    /**
     * deep_link_host is 2131689610. deep_link_scheme below takes 2131689611 in the static block,
     * and discount_message starts at 2131689613, so 2131689612 is used by neither.
     */
    public static final int deep_link_host = 2131689610;
    /**
     * Blank final: the static block assigns 2131689611. Classes compiled against this field look
     * it up at runtime rather than embedding the number.
     */
    public static final int deep_link_scheme;
    public static final int discount_message = 2131689613;
    public static final int discount_percent_off = 2131689614;
    public static final int discount_percent_off_message = 2131689615;
    public static final int discount_title = 2131689616;
    public static final int dismiss = 2131689617;
    public static final int done = 2131689618;
    public static final int dont_show_again = 2131689619;
    public static final int duplicate_validation_request = 2131689620;
    public static final int edit_profile = 2131689621;
    public static final int email = 2131689622;
    public static final int email_association_alert_message = 2131689623;
    public static final int email_association_alert_title = 2131689624;
    public static final int email_taken = 2131689625;
    public static final int empty_chat_prompt = 2131689626;
    public static final int empty_featured_users_prompt = 2131689627;
    public static final int empty_history_prompt = 2131689628;
    public static final int empty_username_prompt = 2131689629;
    public static final int end = 2131689630;
    public static final int end_call = 2131689631;
    public static final int end_chat = 2131689632;
    public static final int ended_chat = 2131689633;
    public static final int enter_your_feedback_here = 2131689634;
    /**
     * Blank final set to 2131689635 in the static block, between enter_your_feedback_here
     * (2131689634) and error_connecting_video_chat (2131689636). The short name makes it easy to
     * confuse with error_exclamation and error_unknown, which are separate ints.
     */
    public static final int error;
    public static final int error_connecting_video_chat = 2131689636;
    public static final int error_empty_feedback = 2131689637;
    public static final int error_exclamation = 2131689638;
    public static final int error_fetching_tokens = 2131689639;
    /**
     * Blank final that gets 2131689640, filling the slot between error_fetching_tokens and
     * error_gallery_permission_denied.
     */
    public static final int error_file_not_found;
    public static final int error_gallery_permission_denied = 2131689641;
    public static final int error_image_capture = 2131689642;
    /**
     * Each _v2 field is its own id, one above its counterpart: 2131689644 for
     * error_insufficient_gender_balance and 2131689645 for its _v2. Switching a caller to the
     * other text means referencing the other field; the first keeps its value.
     */
    public static final int error_insufficient_balance_featured_user_connect = 2131689643;
    public static final int error_insufficient_gender_balance = 2131689644;
    public static final int error_insufficient_gender_balance_v2 = 2131689645;
    public static final int error_insufficient_reconnect_balance = 2131689646;
    public static final int error_insufficient_reconnect_balance_v2 = 2131689647;
    public static final int error_invalid_age = 2131689648;
    public static final int error_invalid_age_v2 = 2131689649;
    public static final int error_invalid_email = 2131689650;
    public static final int error_invalid_password = 2131689651;
    public static final int error_invalid_username = 2131689652;
    public static final int error_invalid_username_email = 2131689653;
    public static final int error_like_disconnected_chat = 2131689654;
    /**
     * Blank final set to 2131689655. Its counterpart just above is initialized in place, so of the
     * two, only error_like_disconnected_chat can be a case label.
     */
    public static final int error_like_disconnected_chat_v2;
    public static final int error_location_fetch = 2131689656;
    public static final int error_location_fetch_v2 = 2131689657;
    public static final int error_location_permission_denied = 2131689658;
    public static final int error_message_socket_connecting = 2131689659;
    public static final int error_microphone_permission_denied = 2131689660;
    public static final int error_no_internet = 2131689661;
    /**
     * Blank final, 2131689662, one above error_no_internet.
     */
    public static final int error_no_internet_v2;
    public static final int error_rtc = 2131689663;
    /**
     * Blank final, 2131689664, one above error_rtc.
     */
    public static final int error_rtc_v2;
    public static final int error_unknown = 2131689665;
    /**
     * This field and the next two are consecutive blank finals, assigned 2131689666, 2131689667
     * and 2131689668. They fill the span between error_unknown (2131689665) and
     * error_user_not_online (2131689669).
     */
    public static final int error_unknown_server;
    public static final int error_unknown_v2;
    public static final int error_upload_image;
    public static final int error_user_not_online = 2131689669;
    public static final int error_username_unavailable = 2131689670;
    public static final int error_video_call_disconnected_chat = 2131689671;
    public static final int error_video_permission_denied = 2131689672;
    public static final int explicit_about = 2131689673;
    public static final int explicit_screenname = 2131689674;
    public static final int explicit_username = 2131689675;
    public static final int facebook_deselect_all = 2131689678;
    public static final int facebook_invite_all = 2131689679;
    public static final int facebook_invite_button = 2131689680;
    public static final int facebook_invite_message = 2131689681;
    public static final int facebook_invite_popup_body = 2131689682;
    public static final int facebook_invite_popup_title = 2131689683;
    public static final int facebook_invite_text = 2131689684;
    public static final int facebook_invite_text_v2 = 2131689685;
    public static final int facebook_invite_title = 2131689686;
    public static final int facebook_select_all = 2131689687;
    /**
     * The four fb_ fields hold ints in the same sequence as the rest, 2131689688 through
     * 2131689691. All are blank finals set in the static block, so other classes read them from
     * here at runtime.
     */
    public static final int fb_ads_placement_id;
    public static final int fb_app_id;
    public static final int fb_app_name;
    public static final int fb_client_id;
    /**
     * Resumes in-place values at 2131689692, directly after fb_client_id.
     */
    public static final int fcm_fallback_notification_channel_label = 2131689692;
    public static final int featured_users = 2131689693;
    public static final int feedback_sent = 2131689694;
    public static final int flip = 2131689696;
    /**
     * flip is 2131689696. The three flurry fields are blank finals taking 2131689697 to
     * 2131689699, and force_update_prompt continues at 2131689700.
     */
    public static final int flurry_ad_namespace;
    public static final int flurry_ads_id;
    public static final int flurry_video_ad_name_space;
    public static final int force_update_prompt = 2131689700;
    public static final int forgot_password = 2131689701;
    public static final int forgot_password_title = 2131689702;
    public static final int free = 2131689703;
    public static final int gallery = 2131689704;
    public static final int gender = 2131689706;
    public static final int gender_anyone = 2131689707;
    public static final int gender_female = 2131689708;
    public static final int gender_male = 2131689709;
    public static final int gender_pref_message = 2131689710;
    public static final int gender_token_message = 2131689711;
    public static final int gender_token_title = 2131689712;
    public static final int geo_filter_subscription_alt_title = 2131689713;
    public static final int geo_filter_subscription_expired = 2131689714;
    public static final int geo_filter_subscription_footer = 2131689715;
    public static final int geo_filter_subscription_footer_android = 2131689716;
    public static final int geo_filter_subscription_message = 2131689717;
    public static final int geo_filter_subscription_title = 2131689718;
    public static final int geo_filters = 2131689719;
    public static final int global = 2131689720;
    /**
     * Blank final set to 2131689725. Around it, global is 2131689720 and hint_search is
     * 2131689727, so 2131689721 to 2131689724 and 2131689726 belong to no field shown.
     */
    public static final int google_tracking_id;
    public static final int hint_search = 2131689727;
    public static final int hint_search_v2 = 2131689728;
    public static final int hive_banned_message = 2131689729;
    public static final int hive_temp_ban_message = 2131689730;
    public static final int incoming_call_request = 2131689731;
    public static final int india = 2131689732;
    public static final int indonesia = 2131689733;
    public static final int instruction_email = 2131689734;
    public static final int instruction_password = 2131689735;
    public static final int instruction_username = 2131689736;
    public static final int insufficient_balance = 2131689737;
    public static final int internet_down_error_message = 2131689738;
    public static final int internet_down_error_title = 2131689739;
    public static final int internet_down_indicator_title = 2131689740;
    public static final int invalid_block_user_id = 2131689741;
    public static final int invalid_chat_id = 2131689742;
    public static final int invalid_disconnect_user_id = 2131689743;
    public static final int invalid_email = 2131689744;
    public static final int invalid_like_user_id = 2131689745;
    public static final int invalid_login = 2131689746;
    public static final int invalid_message = 2131689747;
    public static final int invalid_password = 2131689748;
    public static final int invalid_profile_photo = 2131689749;
    public static final int invalid_reset_link = 2131689750;
    public static final int invalid_screenname_prompt = 2131689751;
    public static final int invalid_screenname_prompt_v2 = 2131689752;
    public static final int invalid_user_id = 2131689753;
    public static final int invalid_username = 2131689754;
    public static final int invalid_username_character = 2131689755;
    public static final int invite_friends = 2131689756;
    public static final int itunes_subscription_terms = 2131689757;
    public static final int japan = 2131689758;
    public static final int later = 2131689759;
    public static final int latin_america = 2131689760;
    public static final int learn_more = 2131689761;
    public static final int likes = 2131689762;
    public static final int link_melon_privacy_policy = 2131689763;
    public static final int link_melon_terms_of_service = 2131689764;
    /**
     * Blank finals and in-place constants alternate here. loading gets 2131689765, location is
     * 2131689766, logging_you_out gets 2131689767, logout is 2131689768 and melon_user gets
     * 2131689769.
     */
    public static final int loading;
    public static final int location = 2131689766;
    public static final int logging_you_out;
    public static final int logout = 2131689768;
    public static final int melon_user;
    public static final int menu_invite = 2131689770;
    public static final int message = 2131689771;
    /**
     * The four message_sent_ fields are blank finals assigned 2131689772 to 2131689775, between
     * message (2131689771) and messenger_send_button_text (2131689776).
     */
    public static final int message_sent_audio;
    public static final int message_sent_photo;
    public static final int message_sent_video;
    public static final int message_sent_youtube;
    public static final int messenger_send_button_text = 2131689776;
    public static final int monthly = 2131689777;
    public static final int mopub_ad_unit_name = 2131689778;
    /**
     * Blank final set to 2131689779. The next field, name, is 2131689781, so 2131689780 is unused
     * by any field shown.
     */
    public static final int mopub_ads_id;
    public static final int name = 2131689781;
    public static final int network_connected = 2131689782;
    public static final int network_connecting = 2131689783;
    public static final int next = 2131689784;
    public static final int no = 2131689785;
    public static final int no_search_results_found = 2131689786;
    public static final int north_africa = 2131689787;
    public static final int not_now = 2131689788;
    public static final int now = 2131689789;
    public static final int okay = 2131689790;
    public static final int one_month = 2131689791;
    public static final int one_week = 2131689792;
    public static final int open_with = 2131689793;
    /**
     * Jumps from open_with (2131689793) to 2131689799, a gap of five values.
     */
    public static final int permission_denied_audio = 2131689799;
    public static final int permission_denied_audio_v2 = 2131689800;
    public static final int permission_denied_camera = 2131689801;
    public static final int permission_denied_camera_v2 = 2131689802;
    public static final int permission_denied_gallery = 2131689803;
    public static final int permission_denied_gallery_v2 = 2131689804;
    public static final int permission_denied_location = 2131689805;
    public static final int permission_denied_location_v2 = 2131689806;
    public static final int philippines = 2131689807;
    public static final int photo_library = 2131689808;
    public static final int photo_roll = 2131689809;
    public static final int picture_message = 2131689810;
    public static final int privacy_agreement_accept = 2131689811;
    public static final int privacy_agreement_message = 2131689812;
    public static final int privacy_agreement_title = 2131689813;
    public static final int privacy_policy = 2131689814;
    public static final int profile = 2131689815;
    public static final int profile_activity_transition = 2131689816;
    public static final int push_add_by_username_message = 2131689818;
    public static final int push_add_by_username_title = 2131689819;
    public static final int push_direct_message_message = 2131689820;
    public static final int push_direct_message_title = 2131689821;
    public static final int push_featured_user_connect_message = 2131689822;
    public static final int push_friend_came_online_message = 2131689823;
    public static final int push_friend_came_online_title = 2131689824;
    public static final int push_photo_message_message = 2131689825;
    public static final int push_rematch_message = 2131689826;
    public static final int push_rematch_title = 2131689827;
    public static final int push_video_call_message = 2131689828;
    public static final int push_video_call_title = 2131689829;
    public static final int rate = 2131689830;
    /**
     * Names sort as text, so _10 (2131689832) comes between _1 (2131689831) and _2 (2131689833).
     * Picking message n by adding n - 1 to the value of _1 goes wrong: for n = 2 it gives
     * 2131689832, which is _10. Select these by field name instead.
     */
    public static final int reactivation_message_1 = 2131689831;
    public static final int reactivation_message_10 = 2131689832;
    public static final int reactivation_message_2 = 2131689833;
    public static final int reactivation_message_3 = 2131689834;
    public static final int reactivation_message_4 = 2131689835;
    public static final int reactivation_message_5 = 2131689836;
    public static final int reactivation_message_6 = 2131689837;
    public static final int reactivation_message_7 = 2131689838;
    public static final int reactivation_message_8 = 2131689839;
    public static final int reactivation_message_9 = 2131689840;
    public static final int reconnect = 2131689841;
    public static final int record_not_found = 2131689842;
    /**
     * Like every field here, this holds an int, 2131689843, not pattern text, so it cannot be
     * handed straight to a regex API.
     */
    public static final int regex_username = 2131689843;
    public static final int region_filters_popup_body = 2131689844;
    public static final int region_filters_popup_title = 2131689845;
    public static final int region_preferences = 2131689846;
    public static final int report = 2131689847;
    public static final int reset_again = 2131689848;
    public static final int reset_password_prompt = 2131689849;
    public static final int restore_subscription = 2131689850;
    /**
     * Blank final assigned 2131689851, between restore_subscription (2131689850) and retry_v2
     * (2131689852).
     */
    public static final int retry_prompt;
    public static final int retry_v2 = 2131689852;
    public static final int review_popup_title = 2131689853;
    public static final int ringing = 2131689854;
    public static final int screenname = 2131689855;
    public static final int search_menu_title = 2131689856;
    public static final int select_gender = 2131689857;
    public static final int select_location = 2131689858;
    public static final int send = 2131689859;
    public static final int send_feedback = 2131689860;
    public static final int send_feedback_v2 = 2131689861;
    public static final int send_message = 2131689862;
    public static final int send_message_v2 = 2131689863;
    /**
     * Blank final assigned 2131689864, one above send_message_v2.
     */
    public static final int sending;
    public static final int server_down = 2131689865;
    public static final int settings = 2131689866;
    public static final int share_text = 2131689867;
    public static final int share_via = 2131689868;
    public static final int sign_up_with_email = 2131689869;
    public static final int sign_up_with_facebook = 2131689870;
    public static final int signup = 2131689871;
    public static final int signup_birthday = 2131689872;
    public static final int signup_exit_prompt = 2131689873;
    public static final int signup_exit_prompt_v2 = 2131689874;
    public static final int singapore_malaysia = 2131689875;
    public static final int skip = 2131689876;
    public static final int skip_after_SECONDS = 2131689877;
    public static final int south_korea = 2131689878;
    public static final int sponsored = 2131689879;
    public static final int start_a_video_chat = 2131689880;
    public static final int start_chat = 2131689881;
    public static final int start_chat_with_USERNAME = 2131689882;
    public static final int start_chatting = 2131689883;
    public static final int start_chatting_now = 2131689884;
    /**
     * Values stay one apart through this stretch, 2131689885 up to youve_been_blocked, except
     * where a blank final takes the slot in between.
     */
    public static final int status_bar_notification_info_overflow = 2131689885;
    public static final int stop = 2131689886;
    public static final int submit = 2131689887;
    public static final int subscription_message = 2131689888;
    public static final int subscription_monthly_title = 2131689889;
    public static final int subscription_one_time_message = 2131689890;
    public static final int subscription_one_time_title = 2131689891;
    public static final int subscription_title = 2131689892;
    public static final int subscription_upgrade_title = 2131689893;
    public static final int subscription_weekly_title = 2131689894;
    public static final int tab_history = 2131689895;
    public static final int taiwan_hong_kong = 2131689896;
    public static final int tap_send_feedback = 2131689897;
    public static final int terms_of_service = 2131689898;
    public static final int thailand = 2131689899;
    public static final int token_alert = 2131689900;
    public static final int token_available = 2131689901;
    public static final int token_message = 2131689902;
    public static final int token_message_v2 = 2131689903;
    public static final int token_re_connect_message = 2131689904;
    public static final int token_re_connect_message_2 = 2131689905;
    public static final int token_refund_message = 2131689906;
    public static final int token_title = 2131689907;
    public static final int tokens = 2131689908;
    public static final int tokens_value = 2131689909;
    public static final int turkey = 2131689910;
    public static final int united_states = 2131689911;
    public static final int update = 2131689912;
    public static final int update_available = 2131689913;
    public static final int update_email = 2131689914;
    public static final int update_message_friend_request = 2131689915;
    public static final int update_message_user_block = 2131689916;
    /**
     * Blank final, 2131689917. update_message_user_report_v2 a few fields down is initialized in
     * place, so the _v2 suffix does not tell whether a field is a compile-time constant.
     */
    public static final int update_message_user_block_v2;
    public static final int update_message_user_like = 2131689918;
    /**
     * Blank final, 2131689919, one above update_message_user_like.
     */
    public static final int update_message_user_like_v2;
    public static final int update_message_user_report = 2131689920;
    public static final int update_message_user_report_block = 2131689921;
    public static final int update_message_user_report_v2 = 2131689922;
    public static final int update_profile = 2131689923;
    public static final int update_profile_photo = 2131689924;
    /**
     * updated and updating are consecutive blank finals, 2131689925 and 2131689926, between
     * update_profile_photo (2131689924) and user_banned_explicit_content (2131689927).
     */
    public static final int updated;
    public static final int updating;
    public static final int user_banned_explicit_content = 2131689927;
    public static final int user_ended_call = 2131689928;
    public static final int user_has_been_deleted = 2131689929;
    /**
     * Blank final set to 2131689930, one below username.
     */
    public static final int user_sent_photo;
    public static final int username = 2131689931;
    public static final int username_doesnt_exist = 2131689932;
    public static final int username_email = 2131689933;
    public static final int username_taken = 2131689934;
    public static final int username_too_long = 2131689935;
    public static final int username_too_short = 2131689936;
    public static final int username_underscore_first = 2131689937;
    public static final int valid_credentials_error = 2131689938;
    public static final int video_message = 2131689939;
    public static final int vietnam = 2131689940;
    public static final int waiting_text = 2131689941;
    public static final int weekly = 2131689942;
    public static final int welcome_message = 2131689943;
    public static final int western_europe = 2131689944;
    public static final int write_about_yourself = 2131689945;
    public static final int yes = 2131689946;
    /**
     * Blank final set to 2131689947, between yes (2131689946) and your_account_has_been_deleted
     * (2131689948).
     */
    public static final int you_sent_photo;
    public static final int your_account_has_been_deleted = 2131689948;
    public static final int your_history_goes_here = 2131689949;
    /**
     * The largest value shown, 2131689950, still leaves 15793697 below Integer.MAX_VALUE
     * (2147483647), so further ids continuing the sequence fit in an int without overflow.
     */
    public static final int youve_been_blocked = 2131689950;

    static {
        // Runs once, when the class is first initialized, for instance on the first read of any
        // blank final from outside. Reading an in-place constant from another class does not
        // trigger it, because that value was copied there. It assigns all 35 blank finals, one
        // statement each. None reads another, so the order of these statements does not change any
        // result.
        age_restriction = 2131689514;
        chat_ended_message = 2131689558;
        deep_link_scheme = 2131689611;
        error = 2131689635;
        error_file_not_found = 2131689640;
        error_like_disconnected_chat_v2 = 2131689655;
        error_no_internet_v2 = 2131689662;
        error_rtc_v2 = 2131689664;
        error_unknown_server = 2131689666;
        error_unknown_v2 = 2131689667;
        error_upload_image = 2131689668;
        // The fb_ and flurry assignments run in the same pass. Any exception here would leave the
        // whole class unusable, but plain int stores like these cannot throw.
        fb_ads_placement_id = 2131689688;
        fb_app_id = 2131689689;
        fb_app_name = 2131689690;
        fb_client_id = 2131689691;
        flurry_ad_namespace = 2131689697;
        flurry_ads_id = 2131689698;
        flurry_video_ad_name_space = 2131689699;
        // 2131689725 here: the slots around it in the declared list (2131689721 to 2131689724 and
        // 2131689726) stay unassigned, since the initializer only sets declared blank finals.
        google_tracking_id = 2131689725;
        loading = 2131689765;
        logging_you_out = 2131689767;
        melon_user = 2131689769;
        message_sent_audio = 2131689772;
        message_sent_photo = 2131689773;
        message_sent_video = 2131689774;
        message_sent_youtube = 2131689775;
        mopub_ads_id = 2131689779;
        // Assignments follow declaration order, so a new blank final is easiest to check for a
        // missing or duplicate assignment when placed in the same alphabetical position here.
        retry_prompt = 2131689851;
        sending = 2131689864;
        update_message_user_block_v2 = 2131689917;
        update_message_user_like_v2 = 2131689919;
        updated = 2131689925;
        updating = 2131689926;
        user_sent_photo = 2131689930;
        // Last of the 35 assignments. Removing any one of them, or assigning a field twice, is a
        // compile error, because each blank final must be definitely assigned exactly once.
        you_sent_photo = 2131689947;
    }
}
