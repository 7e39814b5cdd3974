package com.obmevio.EIDGuide;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int cycle = 2130771992;
        public static int fade_in = 2130771997;
        public static int hyperspace_in = 2130771999;
        public static int hyperspace_out = 2130772000;
        public static int push_left_in = 2130772004;
        public static int push_left_out = 2130772005;
        public static int push_up_in = 2130772006;
        public static int push_up_out = 2130772007;
        public static int shake = 2130772008;
        public static int slide_in_top = 2130772009;
        public static int slide_top_to_bottom = 2130772010;
        public static int wave_scale = 2130772011;

        private anim() {
        }
    }

    public static final class array {
        public static int nav_catogries_ar1 = 2130903040;
        public static int nav_catogries_en1 = 2130903041;
        public static int nav_catogries_x_ar = 2130903042;
        public static int nav_catogries_x_en = 2130903043;
        public static int nav_drawer_icons = 2130903044;
        public static int nav_drawer_items_ar = 2130903045;
        public static int nav_drawer_items_en = 2130903046;
        public static int nav_zones_ar1 = 2130903047;
        public static int nav_zones_en1 = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static int fmBackground = 2130968965;
        public static int fmElevation = 2130968966;
        public static int fmIcon = 2130968967;
        public static int fmText = 2130968968;
        public static int fmTextColor = 2130968969;
        public static int fmTextSize = 2130968970;

        private attr() {
        }
    }

    public static final class color {
        public static int background_list = 2131099679;
        public static int blue = 2131099682;
        public static int blue_click = 2131099683;
        public static int com_facebook_messenger_blue = 2131099714;
        public static int counter_text_bg = 2131099731;
        public static int counter_text_color = 2131099732;
        public static int dark_blue = 2131099733;
        public static int dark_blue_click = 2131099734;
        public static int green = 2131099781;
        public static int ic_launcher_background = 2131099784;
        public static int list_background = 2131099785;
        public static int list_background_pressed = 2131099786;
        public static int list_divider = 2131099787;
        public static int list_item_title = 2131099788;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131166026;
        public static int activity_vertical_margin = 2131166027;
        public static int float_action_h_padding = 2131166111;
        public static int float_action_item_gap = 2131166112;
        public static int float_action_threshold = 2131166113;
        public static int float_action_v_padding = 2131166114;
        public static int menu_elevation = 2131166160;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ads = 2131230806;
        public static int ar_btn = 2131230807;
        public static int arrow = 2131230808;
        public static int arrow_down = 2131230809;
        public static int arrow_lt = 2131230810;
        public static int arrow_rt = 2131230811;
        public static int background_edittext = 2131230814;
        public static int background_edittext2 = 2131230815;
        public static int background_edittext3 = 2131230816;
        public static int bg_list_item = 2131230817;
        public static int bg_logo = 2131230818;
        public static int bg_shadow_zone = 2131230819;
        public static int btnoff = 2131230828;
        public static int btnon = 2131230829;
        public static int buy_gas = 2131230830;
        public static int cat773_5 = 2131230831;
        public static int cat779_31 = 2131230832;
        public static int cat780_30 = 2131230833;
        public static int cat781_25 = 2131230834;
        public static int cat782_24 = 2131230835;
        public static int cat783_29 = 2131230836;
        public static int cat784_28 = 2131230837;
        public static int cat785_22 = 2131230838;
        public static int cat786_23 = 2131230839;
        public static int cat787_21 = 2131230840;
        public static int cat788_20 = 2131230841;
        public static int cat789_27 = 2131230842;
        public static int cat790_12 = 2131230843;
        public static int cat791_19 = 2131230844;
        public static int cat792_18 = 2131230845;
        public static int cat793_17 = 2131230846;
        public static int cat794_16 = 2131230847;
        public static int cat795_15 = 2131230848;
        public static int cat796_14 = 2131230849;
        public static int cat797_13 = 2131230850;
        public static int cat798_11 = 2131230851;
        public static int cat799_26 = 2131230852;
        public static int cat800_7 = 2131230853;
        public static int cat801_6 = 2131230854;
        public static int cat802_5 = 2131230855;
        public static int cat803_10 = 2131230856;
        public static int cat804_9 = 2131230857;
        public static int cat805_8 = 2131230858;
        public static int cat806_2 = 2131230859;
        public static int cat807_3 = 2131230860;
        public static int cat810_14 = 2131230861;
        public static int cat811_4 = 2131230862;
        public static int cat942_computer = 2131230863;
        public static int cat943_medical = 2131230864;
        public static int cat944_real = 2131230865;
        public static int cat945_decor = 2131230866;
        public static int cat946_construction = 2131230867;
        public static int cat947_computer = 2131230868;
        public static int cat949_plastic = 2131230869;
        public static int cat973_hospitals = 2131230870;
        public static int chs_ind = 2131230871;
        public static int chs_ind1 = 2131230872;
        public static int combo_arrow = 2131230896;
        public static int combo_box = 2131230897;
        public static int counter_bg = 2131230917;
        public static int dark_blue_circle = 2131230918;
        public static int dark_blue_circle_button_click = 2131230919;
        public static int dark_blue_circle_highlighted = 2131230920;
        public static int drive = 2131230926;
        public static int dropdown = 2131230927;
        public static int dropshadow = 2131230928;
        public static int dropshadow_title = 2131230929;
        public static int empty_img = 2131230930;
        public static int face = 2131230931;
        public static int flagbtm = 2131230932;
        public static int flagtop = 2131230933;
        public static int free = 2131230934;
        public static int gas0 = 2131230935;
        public static int gas1 = 2131230936;
        public static int gas2 = 2131230937;
        public static int gas3 = 2131230938;
        public static int gas4 = 2131230939;
        public static int gas_inf = 2131230940;
        public static int get_infinite_gas = 2131230941;
        public static int guide_ind_small = 2131230944;
        public static int guide_ind_small_icon = 2131230945;
        public static int ic_action_search = 2131230946;
        public static int ic_close = 2131230954;
        public static int ic_communities = 2131230955;
        public static int ic_drawer = 2131230956;
        public static int ic_guide = 2131230957;
        public static int ic_home = 2131230958;
        public static int ic_home_icon = 2131230959;
        public static int ic_lang = 2131230961;
        public static int ic_launcher = 2131230962;
        public static int ic_mail_icon = 2131230963;
        public static int ic_nav_first = 2131230968;
        public static int ic_nav_last = 2131230969;
        public static int ic_nav_nxt = 2131230970;
        public static int ic_nav_page = 2131230971;
        public static int ic_nav_prv = 2131230972;
        public static int ic_notification = 2131230973;
        public static int ic_pages = 2131230974;
        public static int ic_people = 2131230975;
        public static int ic_photos = 2131230976;
        public static int ic_popup_menu = 2131230977;
        public static int ic_pro = 2131230978;
        public static int ic_refresh_footer = 2131230979;
        public static int ic_support = 2131230980;
        public static int ic_tarnspernt = 2131230981;
        public static int ic_whats_hot = 2131230982;
        public static int img01 = 2131230983;
        public static int ind_ar = 2131230984;
        public static int ind_ar_s = 2131230985;
        public static int ind_en = 2131230986;
        public static int ind_en_s = 2131230987;
        public static int instagram = 2131230989;
        public static int instgram = 2131230990;
        public static int line_space = 2131230991;
        public static int list_item_bg_normal = 2131230992;
        public static int list_item_bg_pressed = 2131230993;
        public static int list_selector = 2131230994;
        public static int manage_infinite_gas = 2131230995;
        public static int pink_circle = 2131231039;
        public static int pink_circle_button_click = 2131231040;
        public static int pink_circle_highlighted = 2131231041;
        public static int placeholder = 2131231042;
        public static int premium = 2131231043;
        public static int splash_ind = 2131231044;
        public static int splash_ind_hi = 2131231045;
        public static int star = 2131231046;
        public static int statusicons = 2131231047;
        public static int title = 2131231049;
        public static int topbkgd = 2131231052;
        public static int twitter = 2131231053;
        public static int upgrade_app = 2131231054;
        public static int wait = 2131231055;
        public static int youtube = 2131231057;

        private drawable() {
        }
    }

    public static final class font {
        public static int ar_font = 2131296256;
        public static int rubik_medium = 2131296257;
        public static int rubik_regular = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int AdvBtn = 2131361794;
        public static int Comp_Logo = 2131361799;
        public static int Comp_Name = 2131361800;
        public static int Comp_active = 2131361801;
        public static int Comp_ads_img = 2131361802;
        public static int ExpireDate = 2131361806;
        public static int Layout_product = 2131361812;
        public static int ListView01 = 2131361813;
        public static int MyAdv = 2131361815;
        public static int R_Layout = 2131361817;
        public static int SCROLLER_ID = 2131361820;
        public static int action_Call = 2131361868;
        public static int action_Mail = 2131361869;
        public static int action_More = 2131361870;
        public static int action_Share = 2131361871;
        public static int action_contact = 2131361879;
        public static int action_fav = 2131361883;
        public static int action_sendmail = 2131361890;
        public static int action_settings = 2131361891;
        public static int available_skus = 2131361912;
        public static int body = 2131361918;
        public static int btnCreateToken = 2131361927;
        public static int btnFB = 2131361928;
        public static int btnIG = 2131361929;
        public static int btnListCards = 2131361930;
        public static int btnNewOrderId = 2131361931;
        public static int btnNewShopperReference = 2131361932;
        public static int btnPay = 2131361933;
        public static int btnPayWithAPI = 2131361934;
        public static int btnPayWithToken = 2131361935;
        public static int btnPayWithUI = 2131361936;
        public static int btnPayWithUIWithData = 2131361937;
        public static int btnPayWithUIWithData2 = 2131361938;
        public static int btnRestore = 2131361939;
        public static int btnTW = 2131361940;
        public static int btnYT = 2131361941;
        public static int btn_Save = 2131361942;
        public static int btn_ar = 2131361943;
        public static int btn_cancel = 2131361944;
        public static int btn_confirm = 2131361945;
        public static int btn_en = 2131361946;
        public static int btn_first = 2131361947;
        public static int btn_industry = 2131361948;
        public static int btn_last = 2131361949;
        public static int btn_mail = 2131361950;
        public static int btn_more = 2131361951;
        public static int btn_next = 2131361952;
        public static int btn_popup_menu = 2131361953;
        public static int btn_prv = 2131361954;
        public static int btnarx = 2131361955;
        public static int btnenx = 2131361956;
        public static int btnfirst = 2131361957;
        public static int btnlast = 2131361958;
        public static int btnnext = 2131361959;
        public static int btnpage = 2131361960;
        public static int btnprv = 2131361961;
        public static int button = 2131361962;
        public static int button3 = 2131361963;
        public static int button4 = 2131361964;
        public static int buttonNext = 2131361965;
        public static int buttonprv = 2131361967;
        public static int buy = 2131361968;
        public static int card_view = 2131361971;
        public static int cat = 2131361972;
        public static int change = 2131361978;
        public static int counter = 2131362011;
        public static int desc = 2131362032;
        public static int drawer_layout = 2131362054;
        public static int editText = 2131362059;
        public static int editText1 = 2131362060;
        public static int editText2 = 2131362061;
        public static int frame_container = 2131362084;
        public static int free_or_premium = 2131362085;
        public static int gas_gauge = 2131362086;
        public static int image = 2131362112;
        public static int imageSwitcher = 2131362113;
        public static int imageView = 2131362114;
        public static int imageView1 = 2131362115;
        public static int imageView4 = 2131362116;
        public static int imageView5 = 2131362117;
        public static int imageView_close = 2131362118;
        public static int img_ads_url = 2131362119;
        public static int img_cat = 2131362120;
        public static int img_zone = 2131362121;
        public static int infinite_gas_button = 2131362122;
        public static int iv_category = 2131362129;
        public static int iv_logo = 2131362130;
        public static int layad = 2131362135;
        public static int linearLayout_1 = 2131362143;
        public static int linearLayout_2 = 2131362144;
        public static int list_slidermenu = 2131362147;
        public static int ll_main = 2131362148;
        public static int ln_open_site = 2131362149;
        public static int main = 2131362151;
        public static int mapView = 2131362152;
        public static int mywebView = 2131362209;
        public static int pager_header = 2131362231;
        public static int progBar = 2131362245;
        public static int progressBar = 2131362246;
        public static int progressBar1 = 2131362247;
        public static int progressBarMap = 2131362248;
        public static int progressBarMap2 = 2131362249;
        public static int purchase_button = 2131362253;
        public static int purchase_status = 2131362254;
        public static int purchased_skus = 2131362255;
        public static int radioButton_agent = 2131362257;
        public static int radioButton_ar = 2131362258;
        public static int radioButton_en = 2131362259;
        public static int radioButton_ind = 2131362260;
        public static int radioGroup_guide = 2131362261;
        public static int radioGroup_lang = 2131362262;
        public static int rdGrp_3ds = 2131362264;
        public static int rdbtn_tokenType_perm = 2131362265;
        public static int rdbtn_tokenType_temp = 2131362266;
        public static int rdbtn_use_3ds_no = 2131362267;
        public static int rdbtn_use_3ds_yes = 2131362268;
        public static int rdoGrp_tokenType = 2131362269;
        public static int recipient = 2131362270;
        public static int screen_main = 2131362286;
        public static int screen_wait = 2131362287;
        public static int sendEmail = 2131362306;
        public static int spinner1 = 2131362321;
        public static int spinner2 = 2131362322;
        public static int subject = 2131362341;
        public static int tab1 = 2131362344;
        public static int tab2 = 2131362345;
        public static int tab3 = 2131362346;
        public static int tabHost = 2131362347;
        public static int target_skus = 2131362362;
        public static int text = 2131362367;
        public static int text1 = 2131362368;
        public static int textSwitcher = 2131362374;
        public static int textView = 2131362376;
        public static int textView01 = 2131362377;
        public static int textView3 = 2131362378;
        public static int title = 2131362389;
        public static int title_zone = 2131362392;
        public static int tv = 2131362405;
        public static int tv1 = 2131362406;
        public static int tvSearch_title = 2131362407;
        public static int tv_title = 2131362408;
        public static int txtDescTitle = 2131362409;
        public static int txtLabel = 2131362410;
        public static int txtMainTitle = 2131362411;
        public static int txtMainTitle2 = 2131362412;
        public static int txtSubTitle = 2131362413;
        public static int txtSubTitle2 = 2131362414;
        public static int txt_Mobile = 2131362415;
        public static int txt_cat_zone = 2131362416;
        public static int txt_msg = 2131362417;
        public static int txt_sum_pages = 2131362418;
        public static int txt_title = 2131362419;
        public static int txt_trial = 2131362420;
        public static int txtver = 2131362421;
        public static int txtversion = 2131362422;
        public static int upgrade_button = 2131362428;
        public static int value_subscript = 2131362430;
        public static int vertical_outer_layout_id = 2131362432;
        public static int vertical_outer_layout_id2 = 2131362433;
        public static int vertical_scrollview_id = 2131362434;
        public static int vertical_scrollview_id2 = 2131362435;
        public static int vpPager = 2131362443;
        public static int webView = 2131362444;
        public static int xwebview = 2131362450;
        public static int zone = 2131362452;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_fetch = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_payment = 2131558430;
        public static int activity_splash_sc = 2131558431;
        public static int activity_user_form_pay = 2131558432;
        public static int cashier_main = 2131558435;
        public static int category_item = 2131558436;
        public static int chooseguide = 2131558437;
        public static int chooselang = 2131558438;
        public static int cover_view = 2131558444;
        public static int drawer_list_item = 2131558462;
        public static int fragment_box = 2131558463;
        public static int fragment_catogries = 2131558464;
        public static int fragment_catogries2 = 2131558465;
        public static int fragment_fav = 2131558466;
        public static int fragment_home = 2131558467;
        public static int fragment_result = 2131558468;
        public static int fragment_searchbyactivities = 2131558469;
        public static int fragment_searchbyname = 2131558470;
        public static int fragment_settings = 2131558471;
        public static int fragment_share = 2131558472;
        public static int fragment_subscrip = 2131558473;
        public static int fragment_support = 2131558474;
        public static int fragment_top_rated = 2131558475;
        public static int fragment_zones = 2131558476;
        public static int get_one_year = 2131558477;
        public static int layout_vp = 2131558481;
        public static int lis_change_lang = 2131558482;
        public static int list_footer_button = 2131558483;
        public static int list_item_ads = 2131558484;
        public static int list_item_box = 2131558485;
        public static int list_item_cat = 2131558486;
        public static int list_item_fav = 2131558487;
        public static int list_item_main = 2131558488;
        public static int list_item_popupmenu = 2131558489;
        public static int list_item_result = 2131558490;
        public static int list_item_spinner = 2131558491;
        public static int list_item_zone = 2131558492;
        public static int list_item_zone_ar = 2131558493;
        public static int mainsubscrip = 2131558494;
        public static int maintrustme = 2131558495;
        public static int mybill = 2131558545;
        public static int show_getmobile = 2131558567;
        public static int show_subscrip = 2131558568;
        public static int tab_fragment_comp_info = 2131558573;
        public static int tab_info = 2131558574;
        public static int tab_main_company_info = 2131558575;
        public static int tab_map = 2131558576;
        public static int tab_map_web = 2131558577;
        public static int tab_photos = 2131558578;

        private layout() {
        }
    }

    public static final class menu {
        public static int call_mail_more_ar = 2131623936;
        public static int call_mail_more_en = 2131623937;
        public static int main_ar = 2131623938;
        public static int main_en = 2131623939;
        public static int menu_company_info_ar = 2131623940;
        public static int menu_compnay_info_en = 2131623941;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int cert = 2131820544;
        public static int mykeystore = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static int ActiveCo = 2131886080;
        public static int Agent_guide_ar = 2131886081;
        public static int Agent_guide_en = 2131886082;
        public static int All_cities_ar = 2131886083;
        public static int All_cities_en = 2131886084;
        public static int ArabicMab = 2131886085;
        public static int ArabicVideo = 2131886086;
        public static int Btnremove_ar = 2131886087;
        public static int Btnremove_en = 2131886088;
        public static int Btnsave_ar = 2131886089;
        public static int Btnsave_en = 2131886090;
        public static int CEO = 2131886091;
        public static int CEO_en = 2131886092;
        public static int CashOrder = 2131886093;
        public static int CheckSubscribe = 2131886094;
        public static int Choose_an_email_client_from_ar = 2131886095;
        public static int Choose_an_email_client_from_en = 2131886096;
        public static int CoEmail = 2131886097;
        public static int CoMobile = 2131886098;
        public static int CoNots = 2131886099;
        public static int CommercialManager = 2131886100;
        public static int CommercialManager_en = 2131886101;
        public static int Done_Ar = 2131886102;
        public static int Done_en = 2131886103;
        public static int EnglishMab = 2131886104;
        public static int EnglishVideo = 2131886105;
        public static int FinancialManager = 2131886106;
        public static int FinancialManager_en = 2131886107;
        public static int From_HTML_ar = 2131886108;
        public static int From_HTML_en = 2131886109;
        public static int ID = 2131886110;
        public static int Ind_guide_ar = 2131886111;
        public static int Ind_guide_en = 2131886112;
        public static int IndustriesId = 2131886113;
        public static int Industry_CoId = 2131886114;
        public static int Industry_TypeAName = 2131886115;
        public static int Industry_TypeEName = 2131886116;
        public static int Industry_TypeId = 2131886117;
        public static int Industry_ZoneAName = 2131886118;
        public static int Industry_ZoneEName = 2131886119;
        public static int Industry_ZoneId = 2131886120;
        public static int MaintenanceManagerAName = 2131886121;
        public static int MaintenanceManagerEName = 2131886122;
        public static int No_email_client_installed_ar = 2131886123;
        public static int No_email_client_installed_en = 2131886124;
        public static int OperationsManager = 2131886125;
        public static int OperationsManager_en = 2131886126;
        public static int ProductionManager = 2131886127;
        public static int ProductionManager_en = 2131886128;
        public static int QualityCertificates = 2131886129;
        public static int R_Dmanager = 2131886130;
        public static int R_Dmanager_en = 2131886131;
        public static int Search_ar = 2131886132;
        public static int Search_en = 2131886133;
        public static int Select_Catogry_ar = 2131886134;
        public static int Select_Catogry_en = 2131886135;
        public static int Select_Zone_ar = 2131886136;
        public static int Select_Zone_en = 2131886137;
        public static int Server_key = 2131886138;
        public static int Share_By_ar = 2131886139;
        public static int Share_By_en = 2131886140;
        public static int Share_by_Mail_ar = 2131886141;
        public static int Share_by_Mail_en = 2131886142;
        public static int Share_by_WhatsApp_ar = 2131886143;
        public static int Share_by_WhatsApp_en = 2131886144;
        public static int Str_intro = 2131886145;
        public static int TaskManager = 2131886146;
        public static int TaskManager_en = 2131886147;
        public static int UActivityAName = 2131886148;
        public static int UActivityEName = 2131886149;
        public static int Usernotes = 2131886150;
        public static int ViceChairman = 2131886151;
        public static int ViceChairman_en = 2131886152;
        public static int Write_Company_Active_ar = 2131886153;
        public static int Write_Company_Active_en = 2131886154;
        public static int Write_Company_Address_ar = 2131886155;
        public static int Write_Company_Address_en = 2131886156;
        public static int Write_Company_Name_ar = 2131886157;
        public static int Write_Company_Name_en = 2131886158;
        public static int action_settings = 2131886186;
        public static int activity = 2131886187;
        public static int activity_en = 2131886188;
        public static int admin_address = 2131886189;
        public static int admin_address_en = 2131886190;
        public static int admin_fax = 2131886191;
        public static int admin_phone = 2131886192;
        public static int app_name = 2131886194;
        public static int app_secret = 2131886195;
        public static int back4app_app_id = 2131886197;
        public static int back4app_client_key = 2131886198;
        public static int back4app_server_url = 2131886199;
        public static int banner_home_footer = 2131886200;
        public static int call_ar = 2131886203;
        public static int call_en = 2131886204;
        public static int cancel_ar = 2131886212;
        public static int cancel_en = 2131886213;
        public static int ceo = 2131886214;
        public static int ceo_en = 2131886215;
        public static int chairman = 2131886216;
        public static int chairman_en = 2131886217;
        public static int checkConnection_ar = 2131886221;
        public static int checkConnection_en = 2131886222;
        public static int choose_cat_ar = 2131886224;
        public static int choose_cat_en = 2131886225;
        public static int choose_zone_ar = 2131886226;
        public static int choose_zone_en = 2131886227;
        public static int city_name = 2131886228;
        public static int city_name_en = 2131886229;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886231;
        public static int commercial_manager = 2131886255;
        public static int commercial_manager_en = 2131886256;
        public static int content_desc_free_vs_premium_indicator = 2131886275;
        public static int content_desc_gas_gauge_indicator = 2131886276;
        public static int content_description_app_loading_image = 2131886277;
        public static int content_description_title_image = 2131886278;
        public static int default_web_client_id = 2131886279;
        public static int desc_list_item_icon = 2131886280;
        public static int drawer_close = 2131886281;
        public static int drawer_open = 2131886282;
        public static int email = 2131886283;
        public static int exit_app_ar = 2131886285;
        public static int exit_app_en = 2131886286;
        public static int expire_date_end_ar = 2131886287;
        public static int expire_date_end_en = 2131886288;
        public static int export_manager = 2131886289;
        public static int export_manager_en = 2131886290;
        public static int facebook_app_id = 2131886294;
        public static int facebook_client_token = 2131886295;
        public static int factory_address = 2131886296;
        public static int factory_address_en = 2131886297;
        public static int factory_fax = 2131886298;
        public static int factory_manager = 2131886299;
        public static int factory_manager_en = 2131886300;
        public static int factory_phone = 2131886301;
        public static int fb_login_protocol_scheme = 2131886302;
        public static int financial_manager = 2131886304;
        public static int financial_manager_en = 2131886305;
        public static int firebase_database_url = 2131886306;
        public static int gcm_defaultSenderId = 2131886307;
        public static int general_manager = 2131886308;
        public static int general_manager_en = 2131886309;
        public static int go_ar = 2131886310;
        public static int go_en = 2131886311;
        public static int go_page_ar = 2131886312;
        public static int go_page_en = 2131886313;
        public static int google_api_key = 2131886314;
        public static int google_app_id = 2131886315;
        public static int google_crash_reporting_api_key = 2131886316;
        public static int google_storage_bucket = 2131886317;
        public static int hotline = 2131886319;
        public static int industery_name = 2131886321;
        public static int industery_name_en = 2131886322;
        public static int interstitial_full_screen = 2131886323;
        public static int lbl_cards_list = 2131886325;
        public static int loading_data_ar = 2131886326;
        public static int loading_data_en = 2131886327;
        public static int mail_subject_ar = 2131886328;
        public static int mail_subject_en = 2131886329;
        public static int mail_text_ar = 2131886330;
        public static int mail_text_en = 2131886331;
        public static int managing_director = 2131886332;
        public static int managing_director_en = 2131886333;
        public static int marketing_manager = 2131886334;
        public static int marketing_manager_en = 2131886335;
        public static int menu_settings = 2131886356;
        public static int mobile = 2131886358;
        public static int msg_fav_ar = 2131886359;
        public static int msg_fav_en = 2131886360;
        public static int next_ar = 2131886396;
        public static int next_en = 2131886397;
        public static int notification_channel_id = 2131886398;
        public static int nulltxt = 2131886399;
        public static int ok_ar = 2131886400;
        public static int ok_en = 2131886401;
        public static int operations_manager = 2131886402;
        public static int operations_manager_en = 2131886403;
        public static int payment = 2131886409;
        public static int payment_en = 2131886410;
        public static int please_wait_ar = 2131886411;
        public static int please_wait_en = 2131886412;
        public static int pls_confirm_ar = 2131886413;
        public static int pls_confirm_en = 2131886414;
        public static int pls_subscrip_msg_ar = 2131886415;
        public static int pls_subscrip_msg_en = 2131886416;
        public static int pls_subscrip_t_ar = 2131886417;
        public static int pls_subscrip_t_en = 2131886418;
        public static int pls_try_again_ar = 2131886419;
        public static int pls_try_again_en = 2131886420;
        public static int procurement_manager = 2131886421;
        public static int procurement_manager_en = 2131886422;
        public static int production_manager = 2131886423;
        public static int production_manager_en = 2131886424;
        public static int project_id = 2131886425;
        public static int quality_certificates = 2131886426;
        public static int r_dmanager = 2131886427;
        public static int r_dmanager_en = 2131886428;
        public static int sales_manager = 2131886429;
        public static int sales_manager_en = 2131886430;
        public static int search_title_ar = 2131886432;
        public static int search_title_en = 2131886433;
        public static int str_logo = 2131886435;
        public static int str_showreel = 2131886436;
        public static int subscription_period_monthly = 2131886437;
        public static int subscription_period_prompt = 2131886438;
        public static int subscription_period_yearly = 2131886439;
        public static int subscription_prompt_cancel = 2131886440;
        public static int subscription_prompt_continue = 2131886441;
        public static int subscription_resignup_prompt = 2131886442;
        public static int subscription_update_prompt = 2131886443;
        public static int task_manager = 2131886444;
        public static int task_manager_en = 2131886445;
        public static int text_share_ar = 2131886446;
        public static int text_share_en = 2131886447;
        public static int title_activity_main = 2131886448;
        public static int vice_chairman = 2131886449;
        public static int vice_chairman_en = 2131886450;
        public static int web_site = 2131886451;
        public static int writer_job_title = 2131886452;
        public static int writer_mobile = 2131886453;
        public static int writer_name = 2131886454;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2131951618;
        public static int AppBaseTheme = 2131951628;
        public static int AppTheme = 2131951629;
        public static int AppThemeBlueAccent = 2131951630;
        public static int CutomDialog = 2131951854;
        public static int NewDialog = 2131951880;
        public static int SpinnerItem = 2131951934;
        public static int SpinnerItem_DropDownItem = 2131951935;
        public static int Spinner_DropDownItem = 2131951933;
        public static int Spinner_test = 2131951936;
        public static int Theme_NoTitleBar_WithColoredSpinners = 2131952114;
        public static int progress_bar_style = 2131952378;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FloatingMenu = {attr.fmBackground, attr.fmElevation, attr.fmIcon, attr.fmText, attr.fmTextColor, attr.fmTextSize};
        public static int FloatingMenu_fmBackground = 0;
        public static int FloatingMenu_fmElevation = 1;
        public static int FloatingMenu_fmIcon = 2;
        public static int FloatingMenu_fmText = 3;
        public static int FloatingMenu_fmTextColor = 4;
        public static int FloatingMenu_fmTextSize = 5;

        private styleable() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 2132082688;
        public static int network_security_config = 2132082690;

        private xml() {
        }
    }
}
