/*
 * Gives a fixed int key to each layout size the app uses, such as margins, paddings, widths,
 * heights, text sizes and radii, so code can name a size instead of writing a raw number. Each
 * value is a lookup key for a dimension entry, not the size itself. The class has no methods and
 * no mutable state, so there is no call order to keep. Together the values cover every integer
 * from 2131492864 to 2131493321 exactly once, with no gaps and no repeats, even though the
 * declarations are not written in ascending order.
 */
package com.raldatix.ttfzl.app;

/**
 * The class is final and holds only static fields, so it works as a namespace; its default
 * constructor would produce an object with nothing in it. Each field is a static final int with a
 * literal initializer, which Java treats as a constant variable. Any class that reads, say,
 * size_large compiles the number 2131493186 straight into its own bytecode, and can also use it as
 * a switch case label. A value changed here therefore reaches callers only when they are
 * recompiled as well.
 */
public final class R$dimen {
    /**
     * The eight size_* names, from size_xhuge down to size_small, hold the consecutive values
     * 2131493183 to 2131493190 in the order written. A constant added between them cannot take a
     * number in that run without colliding with one of its neighbours.
     */
    public static final int size_xhuge = 2131493183;
    public static final int size_huge = 2131493184;
    public static final int size_xlarge = 2131493185;
    public static final int size_large = 2131493186;
    public static final int size_xmedium = 2131493187;
    public static final int size_medium = 2131493188;
    public static final int size_xsmall = 2131493189;
    public static final int size_small = 2131493190;
    /**
     * From activity_horizontal_margin (2131493191) to
     * article_list_item_textViewDate_layout_marginRight (2131493321), the value rises by exactly
     * one on each line. That makes 131 constants, and the last one is the largest value in the
     * class. A new key that must not collide has to start above 2131493321. Reusing any number in
     * this run gives two names the same int, and code that only sees the int cannot tell them
     * apart.
     */
    public static final int activity_horizontal_margin = 2131493191;
    public static final int activity_vertical_margin = 2131493192;
    /**
     * The five homeheadview_* keys (2131493193 to 2131493197) are separate from
     * home_headview_width, home_headview_height and home_headview_title_size further down
     * (2131492932 to 2131492934). Names that look alike in this class never imply a shared value.
     */
    public static final int homeheadview_layout_height = 2131493193;
    public static final int homeheadview_paddingTop = 2131493194;
    public static final int homeheadview_margin_Bottom = 2131493195;
    public static final int homeheadview_logo_width = 2131493196;
    public static final int homeheadview_logo_height = 2131493197;
    /**
     * bannerview_*, banner_mar_*, bannerlayout_*, home_banner_* and center_view_bannerview_* are
     * all separate keys. For example, bannerview_paddingLeft is 2131493201 while
     * home_banner_paddingLeft is 2131492926. Swapping one name for the other changes which entry
     * is looked up, even if the two stored sizes happen to be equal.
     */
    public static final int bannerview_height = 2131493198;
    public static final int bannerview_paddingTop = 2131493199;
    public static final int bannerview_paddingBottom = 2131493200;
    public static final int bannerview_paddingLeft = 2131493201;
    public static final int bannerview_paddingRight = 2131493202;
    public static final int center_view_marginTop = 2131493203;
    public static final int center_view_marginBottom = 2131493204;
    public static final int center_view_marginLefe = 2131493205;
    public static final int center_view_marginRight = 2131493206;
    /**
     * center_button_width and center_button_height are a plain width-then-height pair (2131493207,
     * 2131493208). The center_view_gotuBtn_* keys that follow form a separate four-key group for
     * another button, starting at 2131493218.
     */
    public static final int center_button_width = 2131493207;
    public static final int center_button_height = 2131493208;
    public static final int center_button_marginTop = 2131493209;
    public static final int homefootview_btn_width = 2131493210;
    public static final int homefootview_btn_height = 2131493211;
    public static final int homefootview_btn_marginLeft = 2131493212;
    public static final int homefootview_layout_marginTop = 2131493213;
    public static final int homefootview_layout_marginLef_and_left = 2131493214;
    public static final int setting_btn_margin_top = 2131493215;
    public static final int setting_btn_margin_left = 2131493216;
    public static final int setting_btn_margin_right = 2131493217;
    public static final int center_view_gotuBtn_width = 2131493218;
    public static final int center_view_gotuBtn_height = 2131493219;
    public static final int center_view_gotuBtn_marginTop = 2131493220;
    public static final int center_view_gotuBtn_marginRight = 2131493221;
    /**
     * Here the height key (2131493222) comes one below its width key (2131493223). In other pairs,
     * such as center_button_width and center_button_height, the width comes first. So no code
     * should derive one key of a pair from the other by adding or subtracting one.
     */
    public static final int center_view_plant2Logo_height = 2131493222;
    public static final int center_view_plant2Logo_width = 2131493223;
    /**
     * top_layout_height (2131493224), toplayout_height (2131493225) and top_layout_heigth
     * (2131493256, further down) are three distinct constants whose names differ only slightly.
     * Each name yields only its own key, so resizing one of them leaves the other two unchanged.
     */
    public static final int top_layout_height = 2131493224;
    public static final int toplayout_height = 2131493225;
    public static final int view_height = 2131493226;
    public static final int lv_dividerHeight = 2131493227;
    public static final int lv_marginTop_Bottom = 2131493228;
    public static final int lv_marginLeft_Right = 2131493229;
    public static final int lv_layout_paddingTop = 2131493230;
    public static final int lv_layout_paddingBottom = 2131493231;
    public static final int lv_layout_paddingLeft = 2131493232;
    public static final int lv_layout_paddingRight = 2131493233;
    public static final int parent_layout_height = 2131493234;
    public static final int lv_item_pic_width = 2131493235;
    public static final int lv_item_pic_marginBottom = 2131493236;
    public static final int lv_item_pic_marginLeft = 2131493237;
    public static final int lv_item_pic_marginTop = 2131493238;
    public static final int lv_item_title_marginLeft = 2131493239;
    public static final int lv_item_content_marginTop = 2131493240;
    public static final int lv_item_content_marginLeft = 2131493241;
    public static final int parent_layout_width = 2131493242;
    public static final int parent_margin_left = 2131493243;
    public static final int parent_margin_right = 2131493244;
    public static final int tv_margin_left = 2131493245;
    public static final int tv_padding_right = 2131493246;
    public static final int tv_height = 2131493247;
    public static final int framlayout_height = 2131493248;
    public static final int framlayout_margin_left = 2131493249;
    public static final int framlayout_margin_right = 2131493250;
    public static final int textSize = 2131493251;
    public static final int doe_margin = 2131493252;
    public static final int lv_layout_margin = 2131493253;
    public static final int lv_layout_padding = 2131493254;
    public static final int top_layout_paddingTop = 2131493255;
    public static final int top_layout_heigth = 2131493256;
    public static final int top_btn_marginBottom = 2131493257;
    public static final int top_btn_marginLeft = 2131493258;
    public static final int top_btn_marginRight = 2131493259;
    public static final int top_layout_padding = 2131493260;
    public static final int pop_btnWidth = 2131493261;
    public static final int pop_btnHeight = 2131493262;
    public static final int arrow_paddingRight = 2131493263;
    /**
     * The arrow group's height key is spelled arrwo_height (2131493265), right after arrow_width
     * (2131493264). A search for the arrow_ prefix alone will miss it.
     */
    public static final int arrow_width = 2131493264;
    public static final int arrwo_height = 2131493265;
    public static final int arrow_marginLeft = 2131493266;
    /**
     * activity_home_bottom_imgbtn_marginRight (2131493268) and
     * activity_home_bottom_imgbtn_marginRight2 (2131493269) differ only by the trailing 2. They
     * are two independent keys, not one value stored twice.
     */
    public static final int activity_home_bottom_imgbtn_height = 2131493267;
    public static final int activity_home_bottom_imgbtn_marginRight = 2131493268;
    public static final int activity_home_bottom_imgbtn_marginRight2 = 2131493269;
    public static final int activity_home_view_height = 2131493270;
    /**
     * Many names from here on join a screen or layout name, a view name and an attribute, for
     * example center_view_imgBtn_setting_layout_marginTop (2131493287). This is only a naming
     * habit. Nothing in this class ties a constant to the view or attribute its name mentions, so
     * only the code that reads a key shows where it is used.
     */
    public static final int fragment_sy_frameLayout_bannerview_layout_height = 2131493271;
    public static final int center_view_linearLayout_bannerTitle_layout_height = 2131493272;
    public static final int center_view_bannerview_viewflowtitle_paddingLeft = 2131493273;
    public static final int center_view_bannerview_viewflowindic_padding = 2131493274;
    public static final int center_view_bannerview_viewflowindic_circleSeparation = 2131493275;
    public static final int center_view_bannerview_viewflowindic_radius = 2131493276;
    public static final int center_view_article_list_listview_paddingLeft = 2131493277;
    public static final int center_view_article_list_listview_paddingRight = 2131493278;
    public static final int page_article_tips_list_imgView_category_icon_layout_width = 2131493279;
    public static final int page_article_tips_list_imgView_category_icon_layout_height = 2131493280;
    public static final int page_article_tips_list_progressBar_contentView_layout_width = 2131493281;
    public static final int page_article_tips_list_progressBar_contentView_layout_height = 2131493282;
    public static final int center_view_rl_top_view_layout_height = 2131493283;
    public static final int center_view_imgBtn_setting_layout_width = 2131493284;
    public static final int center_view_imgBtn_setting_layout_height = 2131493285;
    public static final int center_view_imgBtn_setting_layout_marginRight = 2131493286;
    public static final int center_view_imgBtn_setting_layout_marginTop = 2131493287;
    public static final int center_view_rl_listview_layout_height = 2131493288;
    public static final int center_view_rl_listview_layout_margin = 2131493289;
    public static final int center_view_ll_bottom_view_layout_height = 2131493290;
    /**
     * The four banner_mar_* keys run left, right, top, bottom (2131493291 to 2131493294).
     * bannerview_padding* above runs top, bottom, left, right, so the same side does not sit at
     * the same offset in each group.
     */
    public static final int banner_mar_left = 2131493291;
    public static final int banner_mar_right = 2131493292;
    public static final int banner_mar_top = 2131493293;
    public static final int banner_mar_bottom = 2131493294;
    public static final int community_round = 2131493295;
    public static final int job_btn_height = 2131493296;
    public static final int btn_text_h = 2131493297;
    public static final int btn_text_w = 2131493298;
    public static final int center_view_bottom_btn_layout_paddingLeft = 2131493299;
    public static final int center_view_bottom_btn_layout_paddingRight = 2131493300;
    public static final int center_view_bottom_btn_layout_paddingTop = 2131493301;
    public static final int center_view_bottom_btn_height = 2131493302;
    public static final int center_view_bottom_btn_marginRight = 2131493303;
    public static final int bannerlayout_paddingLeft = 2131493304;
    public static final int bannerlayout_paddingRight = 2131493305;
    public static final int titlt_iv_width = 2131493306;
    public static final int titlt_iv_height = 2131493307;
    public static final int top_backbtn_marginLeft = 2131493308;
    public static final int top_title_paddingTop = 2131493309;
    public static final int article_top_back_width = 2131493310;
    public static final int article_top_back_heigh = 2131493311;
    /**
     * strategy_list_item_* and article_list_item_* close the highest run. Text sizes such as
     * strategy_list_item_textViewTitle_textSize (2131493318) sit between margin keys. Nothing in
     * the numbering separates text sizes from other dimensions; only the name shows the kind of
     * size.
     */
    public static final int strategy_list_item_linearlayoutSelecter_layout_height = 2131493312;
    public static final int strategy_list_item_textViewTitle_layout_marginTop = 2131493313;
    public static final int strategy_list_item_textViewTitle_layout_marginLeft = 2131493314;
    public static final int strategy_list_item_rl_bottom_layout_marginTop = 2131493315;
    public static final int strategy_list_item_rl_bottom_layout_marginLeft = 2131493316;
    public static final int strategy_list_item_rl_bottom_layout_marginRight = 2131493317;
    public static final int strategy_list_item_textViewTitle_textSize = 2131493318;
    public static final int article_list_item_textViewDate_textSize = 2131493319;
    public static final int article_list_item_textViewDate_layout_marginLeft = 2131493320;
    public static final int article_list_item_textViewDate_layout_marginRight = 2131493321;
    /**
     * A new run starts here at 2131493017, lower than every value above it even though it is
     * written later. It climbs by one per line up to text_small at 2131493182, which makes 166
     * constants. It follows on from the last key of the run that begins with check_box_height
     * (2131493016), and it ends just below size_xhuge (2131493183).
     */
    public static final int default_circle_indicator_radius = 2131493017;
    public static final int default_circle_indicator_stroke_width = 2131493018;
    public static final int default_line_indicator_line_width = 2131493019;
    public static final int default_line_indicator_gap_width = 2131493020;
    public static final int default_line_indicator_stroke_width = 2131493021;
    public static final int default_title_indicator_clip_padding = 2131493022;
    public static final int default_title_indicator_footer_line_height = 2131493023;
    public static final int default_title_indicator_footer_indicator_height = 2131493024;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131493025;
    public static final int default_title_indicator_footer_padding = 2131493026;
    public static final int default_title_indicator_text_size = 2131493027;
    public static final int default_title_indicator_title_padding = 2131493028;
    public static final int default_title_indicator_top_padding = 2131493029;
    /**
     * The seven leftmenu_* keys (2131493030 to 2131493036) cover the menu width and then the item
     * paddings, image size and text. This group has no height key for the menu itself.
     */
    public static final int leftmenu_menu_width = 2131493030;
    public static final int leftmenu_item_padding_topbottom = 2131493031;
    public static final int leftmenu_item_padding_leftright = 2131493032;
    public static final int leftmenu_item_image_height = 2131493033;
    public static final int leftmenu_item_image_width = 2131493034;
    public static final int leftmenu_item_text_size = 2131493035;
    public static final int leftmenu_item_text_padding_left = 2131493036;
    /**
     * The activity_fill_in_the_information_* keys run from 2131493037 to 2131493081, 45 constants.
     * Their field groups are not uniform. The nickname, gender, city and qqnum groups each have
     * width, height, marginRight and marginTop. The intro group has no height of its own, and its
     * only height key is et_intro_layout_height (2131493081). A key a group lacks must be added
     * rather than borrowed from a sibling group.
     */
    public static final int activity_fill_in_the_information_ll_top_viewlayout_height = 2131493037;
    public static final int activity_fill_in_the_information_imgBtn_back_layout_width = 2131493038;
    public static final int activity_fill_in_the_information_imgBtn_back_layout_height = 2131493039;
    public static final int activity_fill_in_the_information_imgBtn_back_layout_marginTop = 2131493040;
    public static final int activity_fill_in_the_information_imgBtn_back_layout_marginLeft = 2131493041;
    public static final int activity_fill_in_the_information_tv_title_textSize = 2131493042;
    public static final int activity_fill_in_the_information_tv_title_layout_marginTop = 2131493043;
    public static final int activity_fill_in_the_information_btn_submit_layout_width = 2131493044;
    public static final int activity_fill_in_the_information_btn_submit_layout_height = 2131493045;
    public static final int activity_fill_in_the_information_btn_submit_textSize = 2131493046;
    public static final int activity_fill_in_the_information_btn_submit_layout_marginTop = 2131493047;
    public static final int activity_fill_in_the_information_btn_submit_layout_marginRight = 2131493048;
    public static final int activity_fill_in_the_information_imgView_avatar_layout_width = 2131493049;
    public static final int activity_fill_in_the_information_imgView_avatar_layout_height = 2131493050;
    public static final int activity_fill_in_the_information_imgView_avatar_layout_marginTop = 2131493051;
    public static final int activity_fill_in_the_information_imgView_upload_avatar_layout_width = 2131493052;
    public static final int activity_fill_in_the_information_imgView_upload_avatar_layout_height = 2131493053;
    public static final int activity_fill_in_the_information_imgView_upload_avatar_layout_marginTop = 2131493054;
    public static final int activity_fill_in_the_information_ll_nickname_layout_width = 2131493055;
    public static final int activity_fill_in_the_information_ll_nickname_layout_height = 2131493056;
    public static final int activity_fill_in_the_information_ll_nickname_layout_marginRight = 2131493057;
    public static final int activity_fill_in_the_information_ll_nickname_layout_marginTop = 2131493058;
    public static final int activity_fill_in_the_information_tv_nickname_textSize = 2131493059;
    public static final int activity_fill_in_the_information_ll_gender_layout_width = 2131493060;
    public static final int activity_fill_in_the_information_ll_gender_layout_height = 2131493061;
    public static final int activity_fill_in_the_information_ll_gender_layout_marginRight = 2131493062;
    public static final int activity_fill_in_the_information_ll_gender_layout_marginTop = 2131493063;
    public static final int activity_fill_in_the_information_tv_gender_textSize = 2131493064;
    /**
     * et_gender_paddingRight (2131493065) is the only padding key among the
     * fill_in_the_information field groups. The other groups use margins only.
     */
    public static final int activity_fill_in_the_information_et_gender_paddingRight = 2131493065;
    public static final int activity_fill_in_the_information_ll_city_layout_width = 2131493066;
    public static final int activity_fill_in_the_information_ll_city_layout_height = 2131493067;
    public static final int activity_fill_in_the_information_ll_city_layout_marginRight = 2131493068;
    public static final int activity_fill_in_the_information_ll_city_layout_marginTop = 2131493069;
    public static final int activity_fill_in_the_information_tv_city_textSize = 2131493070;
    public static final int activity_fill_in_the_information_ll_qqnum_layout_width = 2131493071;
    public static final int activity_fill_in_the_information_ll_qqnum_layout_height = 2131493072;
    public static final int activity_fill_in_the_information_ll_qqnum_layout_marginRight = 2131493073;
    public static final int activity_fill_in_the_information_ll_qqnum_layout_marginTop = 2131493074;
    public static final int activity_fill_in_the_information_imgView_qq_layout_width = 2131493075;
    public static final int activity_fill_in_the_information_imgView_wechat_layout_width = 2131493076;
    public static final int activity_fill_in_the_information_ll_intro_layout_width = 2131493077;
    public static final int activity_fill_in_the_information_ll_intro_layout_marginRight = 2131493078;
    public static final int activity_fill_in_the_information_ll_intro_layout_marginTop = 2131493079;
    public static final int activity_fill_in_the_information_tv_intro_textSize = 2131493080;
    public static final int activity_fill_in_the_information_et_intro_layout_height = 2131493081;
    /**
     * The fifteen activity_friend_* keys run from 2131493082 to 2131493096. rl_top_view and
     * rl_second_view each have a height and three margins. rl_content_view has only a top margin
     * (2131493096).
     */
    public static final int activity_friend_rl_top_view_layout_height = 2131493082;
    public static final int activity_friend_rl_top_view_layout_marginLeft = 2131493083;
    public static final int activity_friend_rl_top_view_layout_marginRight = 2131493084;
    public static final int activity_friend_rl_top_view_layout_marginTop = 2131493085;
    public static final int activity_friend_imgBtn_back_layout_width = 2131493086;
    public static final int activity_friend_tv_title_layout_marginTop = 2131493087;
    public static final int activity_friend_tv_title_textSize = 2131493088;
    public static final int activity_friend_btn_txzl_layout_width = 2131493089;
    public static final int activity_friend_btn_txzl_textSize = 2131493090;
    public static final int activity_friend_rl_second_view_layout_height = 2131493091;
    public static final int activity_friend_rl_second_view_layout_marginLeft = 2131493092;
    public static final int activity_friend_rl_second_view_layout_marginRight = 2131493093;
    public static final int activity_friend_rl_second_view_layout_marginTop = 2131493094;
    public static final int activity_friend_btn_zktc_textSize = 2131493095;
    public static final int activity_friend_rl_content_view_layout_marginTop = 2131493096;
    public static final int cities_layout_tv_title_layout_height = 2131493097;
    public static final int cities_layout_tv_title_textSize = 2131493098;
    public static final int cities_layout_ll_wheelview_paddingLeft = 2131493099;
    public static final int cities_layout_ll_wheelview_paddingRight = 2131493100;
    public static final int cities_layout_ll_wheelview_paddingTop = 2131493101;
    public static final int cities_layout_ll_wheelview_layout_marginTop = 2131493102;
    public static final int cities_layout_city_layout_marginLeft = 2131493103;
    /**
     * The thirteen friend_list_item_* keys (2131493104 to 2131493116) give the left and center
     * cells a width, a height and a left margin each. The right cell takes a right margin
     * (2131493116) instead.
     */
    public static final int friend_list_item_rl_item_layout_height = 2131493104;
    public static final int friend_list_item_rl_left_layout_width = 2131493105;
    public static final int friend_list_item_rl_left_layout_height = 2131493106;
    public static final int friend_list_item_rl_left_layout_marginLeft = 2131493107;
    public static final int friend_list_item_rl_center_layout_width = 2131493108;
    public static final int friend_list_item_rl_center_layout_height = 2131493109;
    public static final int friend_list_item_rl_center_layout_marginLeft = 2131493110;
    public static final int friend_list_item_tv_nickName_textSize = 2131493111;
    public static final int friend_list_item_tv_layout_marginTop = 2131493112;
    public static final int friend_list_item_tv_textSize = 2131493113;
    public static final int friend_list_item_rl_right_layout_width = 2131493114;
    public static final int friend_list_item_rl_right_layout_height = 2131493115;
    public static final int friend_list_item_rl_right_layout_marginRight = 2131493116;
    /**
     * imagedialog has a single height key (2131493117). The sixteen mydialog_* keys that follow
     * run from 2131493118 to 2131493133. Their only horizontal margins are the left and right
     * margins of tv_text and the left margin of btn_cancel.
     */
    public static final int imagedialog_rl_img_dialog_layout_height = 2131493117;
    public static final int mydialog_rl_dialog_layout_width = 2131493118;
    public static final int mydialog_rl_dialog_layout_height = 2131493119;
    public static final int mydialog_tv_title_textSize = 2131493120;
    public static final int mydialog_tv_title_layout_marginTop = 2131493121;
    public static final int mydialog_imgView_line_layout_height = 2131493122;
    public static final int mydialog_imgView_line_layout_marginTop = 2131493123;
    public static final int mydialog_tv_text_textSize = 2131493124;
    public static final int mydialog_tv_text_layout_marginTop = 2131493125;
    public static final int mydialog_tv_text_layout_marginLeft = 2131493126;
    public static final int mydialog_tv_text_layout_marginRight = 2131493127;
    public static final int mydialog_ll_btn_layout_height = 2131493128;
    public static final int mydialog_ll_btn_layout_marginTop = 2131493129;
    public static final int mydialog_btn_layout_width = 2131493130;
    public static final int mydialog_btn_layout_height = 2131493131;
    public static final int mydialog_btn_textSize = 2131493132;
    public static final int mydialog_btn_cancel_layout_marginLeft = 2131493133;
    public static final int spiner_item_layout_minHeight = 2131493134;
    public static final int spiner_item_layout_textView_layout_marginLeft = 2131493135;
    public static final int spiner_item_layout_textView_textSize = 2131493136;
    /**
     * Each of the three alert_dialog_btn_* groups has a height plus margins, across fourteen keys
     * from 2131493137 to 2131493150. The take_photo top-margin key has "layout" twice in its name
     * (2131493141), while the matching pick_photo key does not (2131493145). Each must be used
     * exactly as spelled.
     */
    public static final int alert_dialog_pop_layout_layout_height = 2131493137;
    public static final int alert_dialog_btn_take_photo_layout_height = 2131493138;
    public static final int alert_dialog_btn_take_photo_layout_marginLeft = 2131493139;
    public static final int alert_dialog_btn_take_photo_layout_marginRight = 2131493140;
    public static final int alert_dialog_btn_take_photo_layout_layout_marginTop = 2131493141;
    public static final int alert_dialog_btn_pick_photo_layout_height = 2131493142;
    public static final int alert_dialog_btn_pick_photo_layout_marginLeft = 2131493143;
    public static final int alert_dialog_btn_pick_photo_layout_marginRight = 2131493144;
    public static final int alert_dialog_btn_pick_photo_layout_marginTop = 2131493145;
    public static final int alert_dialog_btn_cancel_dialog_layout_height = 2131493146;
    public static final int alert_dialog_btn_cancel_dialog_layout_marginBottom = 2131493147;
    public static final int alert_dialog_btn_cancel_dialog_layout_marginLeft = 2131493148;
    public static final int alert_dialog_btn_cancel_dialog_layout_marginRight = 2131493149;
    public static final int alert_dialog_btn_cancel_dialog_layout_marginTop = 2131493150;
    public static final int activity_imageload_load_pb_layout_width = 2131493151;
    public static final int activity_imageload_load_pb_layout_height = 2131493152;
    public static final int activity_imageload_imgView_loadfield_layout_width = 2131493153;
    public static final int activity_imageload_imgView_loadfield_layout_height = 2131493154;
    /**
     * The sixteen density_* keys form eight pairs: full, half, home, onethird, onethird_reverse,
     * quarter, quarter_reverse and eighth. Within this block each width key is one below its
     * height key. For example, density_width_quarter is 2131493165 and density_height_quarter is
     * 2131493166. That pattern holds only here and should not be relied on elsewhere.
     */
    public static final int density_width_full = 2131493155;
    public static final int density_height_full = 2131493156;
    public static final int density_width_half = 2131493157;
    public static final int density_height_half = 2131493158;
    public static final int density_width_home = 2131493159;
    public static final int density_height_home = 2131493160;
    public static final int density_width_onethird = 2131493161;
    public static final int density_height_onethird = 2131493162;
    public static final int density_width_onethird_reverse = 2131493163;
    public static final int density_height_onethird_reverse = 2131493164;
    public static final int density_width_quarter = 2131493165;
    public static final int density_height_quarter = 2131493166;
    public static final int density_width_quarter_reverse = 2131493167;
    public static final int density_height_quarter_reverse = 2131493168;
    public static final int density_width_eighth = 2131493169;
    public static final int density_height_eighth = 2131493170;
    /**
     * The four widget_* keys go from largest to smallest name, xlarge, large, medium, small, at
     * 2131493171 to 2131493174.
     */
    public static final int widget_xlarge = 2131493171;
    public static final int widget_large = 2131493172;
    public static final int widget_medium = 2131493173;
    public static final int widget_small = 2131493174;
    /**
     * text_* uses the same eight suffixes in the same order as size_* at the top: xhuge, huge,
     * xlarge, large, xmedium, medium, xsmall, small. It holds 2131493175 to 2131493182, and
     * size_xhuge (2131493183) follows directly. The two scales therefore form one unbroken run of
     * sixteen keys, though their suffixes match only by name.
     */
    public static final int text_xhuge = 2131493175;
    public static final int text_huge = 2131493176;
    public static final int text_xlarge = 2131493177;
    public static final int text_large = 2131493178;
    public static final int text_xmedium = 2131493179;
    public static final int text_medium = 2131493180;
    public static final int text_xsmall = 2131493181;
    public static final int text_small = 2131493182;
    /**
     * check_box_height (2131492954) is written before check_box_width (2131492953). This is the
     * one place inside a run where a line's value is lower than the line before it. The run itself
     * still covers 2131492953 to 2131493016 without gaps.
     */
    public static final int check_box_height = 2131492954;
    public static final int check_box_width = 2131492953;
    public static final int dialog_width = 2131492955;
    public static final int bei_btn_height = 2131492956;
    public static final int frame_height = 2131492957;
    public static final int normal_width = 2131492958;
    public static final int userinfo_avatar_width = 2131492959;
    public static final int userinfo_avatar_height = 2131492960;
    public static final int userinfo_ico_width = 2131492961;
    public static final int userinfo_ico_height = 2131492962;
    public static final int userinfo_arrows_width = 2131492963;
    public static final int userinfo_arrows_height = 2131492964;
    public static final int userinfo_btn_edit_width = 2131492965;
    public static final int userinfo_btn_edit_height = 2131492966;
    public static final int userinfo_btn_sign_width = 2131492967;
    public static final int userinfo_btn_sign_height = 2131492968;
    public static final int userinfo_ll_num_height = 2131492969;
    public static final int userinfo_edit_avatar_width = 2131492970;
    public static final int userinfo_edit_avatar_height = 2131492971;
    public static final int userinfo_edit_avatar_edit_width = 2131492972;
    public static final int userinfo_edit_avatar_edit_height = 2131492973;
    public static final int search_bar_height = 2131492974;
    public static final int gonglue_headimage_height = 2131492975;
    /**
     * The sm_* keys run from 2131492976 to 2131492996, 21 constants. They include sizes named for
     * a header title, an avatar, user info, items, tags, flags and icons. Key order here follows
     * the order written, not any grouping by width or height.
     */
    public static final int sm_left_head_title = 2131492976;
    public static final int sm_right_avatar_size = 2131492977;
    public static final int sm_right_checkin_size = 2131492978;
    public static final int sm_right_userinfo_nickname = 2131492979;
    public static final int sm_right_userinfo_other = 2131492980;
    public static final int sm_right_userinfo_icon_size = 2131492981;
    public static final int sm_right_libao_icon_size = 2131492982;
    public static final int sm_right_libao_title_size = 2131492983;
    public static final int sm_item_user_space = 2131492984;
    public static final int sm_item_user_info = 2131492985;
    public static final int sm_item_margin_left = 2131492986;
    public static final int sm_item_margin_right = 2131492987;
    public static final int sm_tag_height = 2131492988;
    public static final int sm_item_height = 2131492989;
    public static final int sm_item_icon_size = 2131492990;
    public static final int sm_item_title = 2131492991;
    public static final int sm_item_title_marginLeft = 2131492992;
    public static final int sm_item_flag_width = 2131492993;
    public static final int sm_item_flag_marginRight = 2131492994;
    public static final int sm_user_icon_size = 2131492995;
    public static final int sm_user_icon_title = 2131492996;
    public static final int search_type_item_size = 2131492997;
    public static final int forumlist_btn_width = 2131492998;
    public static final int forumlist_btn_height = 2131492999;
    /**
     * Of the paired keys in this stretch, empty_data_ico_*, fourm_img_*, fourm_operate_* and
     * fourm_btn_* are each width then height on consecutive values. fourm_head_img (2131493006)
     * stands alone between them, with no width or height suffix.
     */
    public static final int empty_data_ico_width = 2131493000;
    public static final int empty_data_ico_height = 2131493001;
    public static final int fourm_img_width = 2131493002;
    public static final int fourm_img_height = 2131493003;
    public static final int fourm_operate_width = 2131493004;
    public static final int fourm_operate_height = 2131493005;
    public static final int fourm_head_img = 2131493006;
    public static final int fourm_btn_width = 2131493007;
    public static final int fourm_btn_height = 2131493008;
    /**
     * The three indicator_* keys (2131493009 to 2131493011) are unrelated by value to the
     * default_*_indicator_* keys at 2131493017 and up. The two header_footer_* paddings that
     * follow, at 2131493012 and 2131493013, are one for left/right and one for top/bottom, not
     * four separate sides.
     */
    public static final int indicator_right_padding = 2131493009;
    public static final int indicator_corner_radius = 2131493010;
    public static final int indicator_internal_padding = 2131493011;
    public static final int header_footer_left_right_padding = 2131493012;
    public static final int header_footer_top_bottom_padding = 2131493013;
    public static final int alphabet_size = 2131493014;
    public static final int umeng_socialize_pad_window_height = 2131493015;
    public static final int umeng_socialize_pad_window_width = 2131493016;
    /**
     * Another lower run starts here. It goes from usercenter_btn_width (2131492907) to
     * small_img_width (2131492952), 46 constants, and ends just below check_box_width
     * (2131492953).
     */
    public static final int usercenter_btn_width = 2131492907;
    public static final int usercenter_btn_height = 2131492908;
    public static final int usercenter_loginbtn_width = 2131492909;
    public static final int usercenter_loginbtn_height = 2131492910;
    /**
     * The gametoolview_* keys give three size steps, min, middle and max, each as a
     * width-then-height pair, from 2131492911 to 2131492916.
     */
    public static final int gametoolview_minWidth = 2131492911;
    public static final int gametoolview_minHeight = 2131492912;
    public static final int gametoolview_middleWidth = 2131492913;
    public static final int gametoolview_middleHeight = 2131492914;
    public static final int gametoolview_maxWidth = 2131492915;
    public static final int gametoolview_maxHeight = 2131492916;
    /**
     * gametool_gridview_*, home_gridview_* and home_zoneview_* each have columnWidth,
     * columnHeight, horizontalSpacing and verticalSpacing keys. gametool_gridview also has an
     * overall width and height (2131492917, 2131492918), while home_zoneview adds imageWidth and
     * imageHeight (2131492947, 2131492948). Each grid's four spacing keys are separate entries, so
     * adjusting one grid's spacing does not affect the others.
     */
    public static final int gametool_gridview_width = 2131492917;
    public static final int gametool_gridview_height = 2131492918;
    public static final int gametool_gridview_columnWidth = 2131492919;
    public static final int gametool_gridview_columnHeight = 2131492920;
    public static final int gametool_gridview_horizontalSpacing = 2131492921;
    public static final int gametool_gridview_verticalSpacing = 2131492922;
    public static final int home_banner_width = 2131492923;
    public static final int home_banner_height = 2131492924;
    public static final int home_banner_paddingTop = 2131492925;
    public static final int home_banner_paddingLeft = 2131492926;
    public static final int home_banner_paddingRight = 2131492927;
    public static final int home_banner_paddingBottom = 2131492928;
    public static final int home_banner_title_height = 2131492929;
    public static final int home_banner_title_size = 2131492930;
    /**
     * home_banner_circle_radius (2131492931) is separate from
     * center_view_bannerview_viewflowindic_radius (2131493276) and default_circle_indicator_radius
     * (2131493017). These three radius keys share no value.
     */
    public static final int home_banner_circle_radius = 2131492931;
    public static final int home_headview_width = 2131492932;
    public static final int home_headview_height = 2131492933;
    public static final int home_headview_title_size = 2131492934;
    public static final int home_footview_width = 2131492935;
    public static final int home_footview_height = 2131492936;
    public static final int home_tabview_height = 2131492937;
    public static final int home_tabview_title_size = 2131492938;
    public static final int home_gridview_columnWidth = 2131492939;
    public static final int home_gridview_columnHeight = 2131492940;
    public static final int home_gridview_horizontalSpacing = 2131492941;
    public static final int home_gridview_verticalSpacing = 2131492942;
    public static final int home_zoneview_columnWidth = 2131492943;
    public static final int home_zoneview_columnHeight = 2131492944;
    public static final int home_zoneview_horizontalSpacing = 2131492945;
    public static final int home_zoneview_verticalSpacing = 2131492946;
    public static final int home_zoneview_imageWidth = 2131492947;
    public static final int home_zoneview_imageHeight = 2131492948;
    /**
     * mian_logo_width (2131492949) and main_btn_width (2131492950) are adjacent keys whose
     * prefixes differ by one letter. Each is reached only through its exact spelling.
     */
    public static final int mian_logo_width = 2131492949;
    public static final int main_btn_width = 2131492950;
    public static final int main_btn_height = 2131492951;
    public static final int small_img_width = 2131492952;
    /**
     * The lowest run starts with header_bar_height, whose value 2131492864 is the smallest in the
     * class. It climbs by one per line to shadow_width at 2131492906, 43 constants, and joins the
     * run that begins with usercenter_btn_width.
     */
    public static final int header_bar_height = 2131492864;
    /**
     * The nine main_text_size_* keys step from xtiny to xxxxlarge on values 2131492865 to
     * 2131492873. They form a third text scale, independent of text_* and size_*, so changing an
     * entry of one scale does not change the others.
     */
    public static final int main_text_size_xtiny = 2131492865;
    public static final int main_text_size_tiny = 2131492866;
    public static final int main_text_size_small = 2131492867;
    public static final int main_text_size_normal = 2131492868;
    public static final int main_text_size_large = 2131492869;
    public static final int main_text_size_xlarge = 2131492870;
    public static final int main_text_size_xxlarge = 2131492871;
    public static final int main_text_size_xxxlarge = 2131492872;
    public static final int main_text_size_xxxxlarge = 2131492873;
    public static final int header_bar_login_width = 2131492874;
    public static final int header_bar_login_height = 2131492875;
    public static final int header_bar_ico_width = 2131492876;
    public static final int header_bar_ico_height = 2131492877;
    public static final int header_bar_search_right = 2131492878;
    public static final int header_bar_back_width = 2131492879;
    public static final int header_bar_back_height = 2131492880;
    public static final int header_bar_msg_bg_width = 2131492881;
    public static final int header_bar_msg_bg_height = 2131492882;
    public static final int main_banner_height = 2131492883;
    public static final int main_ad_height = 2131492884;
    public static final int item_forum_seed_ico_width = 2131492885;
    /**
     * The generic keys tiny_padding through tiny_line (2131492886 to 2131492895) come in tiny,
     * normal and large steps for padding and icons. Button heights have only tiny and normal, and
     * there is one normal layout height.
     */
    public static final int tiny_padding = 2131492886;
    public static final int normal_padding = 2131492887;
    public static final int large_padding = 2131492888;
    public static final int tiny_icon = 2131492889;
    public static final int small_icon = 2131492890;
    public static final int large_icon = 2131492891;
    public static final int tiny_btn_height = 2131492892;
    public static final int normal_btn_height = 2131492893;
    public static final int normal_layout_height = 2131492894;
    public static final int tiny_line = 2131492895;
    public static final int photo_thumbnail_small = 2131492896;
    public static final int text_auto_width = 2131492897;
    public static final int uploading_image_width = 2131492898;
    public static final int uploading_image_height = 2131492899;
    public static final int item_publish_img_width = 2131492900;
    public static final int item_publish_img_height = 2131492901;
    public static final int submit_width = 2131492902;
    public static final int submit_height = 2131492903;
    /**
     * These three keys close the lowest run. shadow_width at 2131492906 is followed in value by
     * usercenter_btn_width at 2131492907, which completes one unbroken chain from 2131492864 up to
     * 2131493321.
     */
    public static final int slidingmenu_offset = 2131492904;
    public static final int list_padding = 2131492905;
    public static final int shadow_width = 2131492906;
}
