package ser.dhanu.secpccp;

public final class R {
    private R() {
    }

    public static final class array {
        public static int make = 0x7f030000;

        private array() {
        }
    }

    public static final class color {
        public static int Ash = 0x7f060000;
        public static int Black = 0x7f060001;
        public static int Blue = 0x7f060002;
        public static int DarkBlue = 0x7f060003;
        public static int DarkGrey = 0x7f060004;
        public static int DarkPink = 0x7f060005;
        public static int card_bg_color = 0x7f060031;
        public static int card_bg_dark_color = 0x7f060032;
        public static int colorAccent = 0x7f060037;
        public static int colorDeathIncreaseWorld = 0x7f060038;
        public static int colorPink = 0x7f060039;
        public static int colorPink1 = 0x7f06003a;
        public static int colorPinkDark = 0x7f06003b;
        public static int colorPinkTrans = 0x7f06003c;
        public static int colorPinkTrans1 = 0x7f06003d;
        public static int colorPrimary = 0x7f06003e;
        public static int colorPrimary1 = 0x7f06003f;
        public static int colorPrimaryDark = 0x7f060040;
        public static int colorPrimaryDark1 = 0x7f060041;
        public static int colorPrimaryDark2 = 0x7f060042;
        public static int colorShotBackground = 0x7f060043;
        public static int colorTextDark = 0x7f060044;
        public static int colorTextGrey = 0x7f060045;
        public static int colorWhiteTrans = 0x7f060046;
        public static int contentBodyColor = 0x7f060052;
        public static int contentTextColor = 0x7f060053;
        public static int contentTextColor1 = 0x7f060054;
        public static int content_text_color = 0x7f060055;
        public static int death_val_2 = 0x7f060056;
        public static int death_val_3 = 0x7f060057;
        public static int death_val_4 = 0x7f060058;
        public static int grey_5 = 0x7f060087;
        public static int grey_90 = 0x7f060088;
        public static int imageBorderColor = 0x7f06008b;
        public static int miniTitle = 0x7f0602e3;
        public static int negative_val_2 = 0x7f06031b;
        public static int negative_val_3 = 0x7f06031c;
        public static int negative_val_4 = 0x7f06031d;
        public static int positive_val_2 = 0x7f060320;
        public static int positive_val_3 = 0x7f060321;
        public static int positive_val_4 = 0x7f060322;
        public static int title_text_color = 0x7f060337;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int corner_radius = 0x7f07005f;
        public static int desc_padding = 0x7f070061;
        public static int doc_info_text_dist = 0x7f070094;
        public static int doc_info_text_size = 0x7f070095;
        public static int doc_name_text_size = 0x7f070096;
        public static int doc_spec_text_size = 0x7f070097;
        public static int dots_bottom_margin = 0x7f070098;
        public static int dots_height = 0x7f070099;
        public static int dp_10 = 0x7f07009a;
        public static int dp_120 = 0x7f07009b;
        public static int dp_15 = 0x7f07009c;
        public static int dp_150 = 0x7f07009d;
        public static int dp_20 = 0x7f07009e;
        public static int dp_30 = 0x7f07009f;
        public static int dp_40 = 0x7f0700a0;
        public static int dp_5 = 0x7f0700a1;
        public static int dp_50 = 0x7f0700a2;
        public static int dp_70 = 0x7f0700a3;
        public static int dp_8 = 0x7f0700a4;
        public static int dp_90 = 0x7f0700a5;
        public static int drawer_textview_height = 0x7f0700a6;
        public static int eighteen = 0x7f0700a7;
        public static int fab_size_mini = 0x7f0700a8;
        public static int fab_size_normal = 0x7f0700a9;
        public static int fastscroll_default_thickness = 0x7f0700aa;
        public static int fastscroll_margin = 0x7f0700ab;
        public static int fastscroll_minimum_range = 0x7f0700ac;
        public static int floating_label_text_size = 0x7f0700ad;
        public static int forteen = 0x7f0700ae;
        public static int headerTextSize = 0x7f0700af;
        public static int home_app_grid_margin = 0x7f0700b7;
        public static int home_icon_height = 0x7f0700b8;
        public static int home_icon_width = 0x7f0700b9;
        public static int img_height = 0x7f0700ba;
        public static int img_width = 0x7f0700bb;
        public static int labels_text_size = 0x7f0700bf;
        public static int loginViewsMargin = 0x7f0700c0;
        public static int margin_large = 0x7f070245;
        public static int margin_large_size = 0x7f070246;
        public static int margin_medium = 0x7f070247;
        public static int margin_medium_size = 0x7f070248;
        public static int margin_small = 0x7f070249;
        public static int margin_small_size = 0x7f07024a;
        public static int margin_x_large_size = 0x7f07024b;
        public static int margin_x_small_size = 0x7f07024c;
        public static int margin_xlarge = 0x7f07024d;
        public static int margin_xsmall = 0x7f07024e;
        public static int margin_xx_large_size = 0x7f07024f;
        public static int newsMoreTextSize = 0x7f07033b;
        public static int photo_height = 0x7f07034b;
        public static int photo_side_margins = 0x7f07034c;
        public static int photo_vert_margins = 0x7f07034d;
        public static int photo_width = 0x7f07034e;
        public static int round_button_large = 0x7f07034f;
        public static int round_button_medium = 0x7f070350;
        public static int round_button_small = 0x7f070351;
        public static int shutter_button_margin = 0x7f070352;
        public static int side_margin_narrow = 0x7f070353;
        public static int side_margin_normal = 0x7f070354;
        public static int side_margin_wide = 0x7f070355;
        public static int sixteen = 0x7f070356;
        public static int slide_desc = 0x7f070357;
        public static int slide_title = 0x7f070358;
        public static int spacing_large = 0x7f070359;
        public static int spacing_medium = 0x7f07035a;
        public static int spacing_middle = 0x7f07035b;
        public static int ten = 0x7f07035c;
        public static int textSize = 0x7f07035d;
        public static int text_action_large = 0x7f07035e;
        public static int text_action_small = 0x7f07035f;
        public static int text_heading = 0x7f070360;
        public static int text_heading_detail = 0x7f070361;
        public static int text_margin = 0x7f070362;
        public static int text_search_header = 0x7f070363;
        public static int text_search_subheader = 0x7f070364;
        public static int txt_large_size = 0x7f07036d;
        public static int txt_medium_size = 0x7f07036e;
        public static int txt_small_size = 0x7f07036f;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_gradient_bg = 0x7f080078;
        public static int app_gradient_bg1 = 0x7f080079;
        public static int bg_round = 0x7f08007c;
        public static int button_background_layer_list = 0x7f080085;
        public static int button_default_bg_primarycolor_line = 0x7f080086;
        public static int card = 0x7f080087;
        public static int ceologo = 0x7f080088;
        public static int circular_orange_solid = 0x7f080089;
        public static int diagonal_shape = 0x7f0800a2;
        public static int ic_arrow_back_black_24dp = 0x7f0800a6;
        public static int ic_arrow_forward = 0x7f0800a7;
        public static int ic_chevron_left_black_24dp = 0x7f0800ae;
        public static int ic_close_24px = 0x7f0800b1;
        public static int ic_keyboard_arrow_left_black_24dp = 0x7f0800b2;
        public static int ic_keyboard_arrow_right_black_24dp = 0x7f0800b3;
        public static int ic_launcher_background = 0x7f0800b5;
        public static int ic_launcher_foreground = 0x7f0800b6;
        public static int ic_visibility_black_24dp = 0x7f0800bf;
        public static int ic_visibility_off_black_24dp = 0x7f0800c0;
        public static int icon_selector = 0x7f0800c1;
        public static int rounded_rectangle = 0x7f08010b;
        public static int sec_dark = 0x7f08010c;
        public static int sec_dark3 = 0x7f08010d;
        public static int sec_dark_ = 0x7f08010e;
        public static int sec_light = 0x7f08010f;
        public static int shadow = 0x7f080110;

        private drawable() {
        }
    }

    public static final class font {
        public static int googlesans_bold = 0x7f090000;
        public static int googlesans_bolditalic = 0x7f090001;
        public static int googlesans_italic = 0x7f090002;
        public static int googlesans_medium = 0x7f090003;
        public static int googlesans_mediumitalic = 0x7f090004;
        public static int googlesans_regular = 0x7f090005;
        public static int sfmono_regular = 0x7f090006;

        private font() {
        }
    }

    public static final class id {
        public static int EmailIDWrapper = 0x7f0a0004;
        public static int MobileNoWrapper = 0x7f0a0007;
        public static int NameWrapper = 0x7f0a0009;
        public static int RemarksWrapper = 0x7f0a000a;
        public static int address = 0x7f0a004c;
        public static int bgLayout = 0x7f0a0066;
        public static int bottom_sheet = 0x7f0a0069;
        public static int bt_close = 0x7f0a006e;
        public static int bt_details = 0x7f0a006f;
        public static int bt_open = 0x7f0a0070;
        public static int btnDepartureForCC = 0x7f0a0071;
        public static int btnHandOverToPO = 0x7f0a0072;
        public static int btnLogin = 0x7f0a0073;
        public static int btnReachedAtCC = 0x7f0a0074;
        public static int btnSave = 0x7f0a0075;
        public static int card_Liaisonofficer = 0x7f0a007a;
        public static int card_evm_entry = 0x7f0a007b;
        public static int card_evm_status = 0x7f0a007c;
        public static int card_logout = 0x7f0a007d;
        public static int card_pccp_entry = 0x7f0a007e;
        public static int card_sync = 0x7f0a007f;
        public static int card_usermanual = 0x7f0a0080;
        public static int close_btn = 0x7f0a0092;
        public static int confirmed_new_textView2 = 0x7f0a0097;
        public static int editTextEmail = 0x7f0a00c9;
        public static int editTextPassword = 0x7f0a00ca;
        public static int imgHeader = 0x7f0a00ff;
        public static int labeled = 0x7f0a010a;
        public static int lblLatLng = 0x7f0a010c;
        public static int lblSent = 0x7f0a010d;
        public static int linearLayoutMain = 0x7f0a0115;
        public static int ll = 0x7f0a0118;
        public static int llbasicdetail = 0x7f0a0119;
        public static int llview = 0x7f0a011a;
        public static int name = 0x7f0a0157;
        public static int pbar = 0x7f0a0187;
        public static int rootLayout = 0x7f0a0199;
        public static int scrollView1 = 0x7f0a01a5;
        public static int spnAuxBooth = 0x7f0a01c7;
        public static int spnBlock = 0x7f0a01c8;
        public static int spnBooth = 0x7f0a01c9;
        public static int spnDistrict = 0x7f0a01ca;
        public static int spnPanchayat = 0x7f0a01cb;
        public static int spnTeam = 0x7f0a01cc;
        public static int spnWard = 0x7f0a01cd;
        public static int textInputEmail = 0x7f0a01f2;
        public static int textInputPassword = 0x7f0a01f3;
        public static int title = 0x7f0a0202;
        public static int tvHeading = 0x7f0a0214;
        public static int tv_progress_message = 0x7f0a0215;
        public static int tv_sync_data_detail = 0x7f0a0216;
        public static int txtBU1ForJilaParisad = 0x7f0a0217;
        public static int txtBU1ForMukhiya = 0x7f0a0218;
        public static int txtBU1ForPanchayatSamiti = 0x7f0a0219;
        public static int txtBU1ForSadasya = 0x7f0a021a;
        public static int txtBU1ForSarpanch = 0x7f0a021b;
        public static int txtBU1Forpanch = 0x7f0a021c;
        public static int txtBU2ForJilaParisad = 0x7f0a021d;
        public static int txtBU2ForMukhiya = 0x7f0a021e;
        public static int txtBU2ForPanchayatSamiti = 0x7f0a021f;
        public static int txtBU2ForSadasya = 0x7f0a0220;
        public static int txtBU2ForSarpanch = 0x7f0a0221;
        public static int txtBU2Forpanch = 0x7f0a0222;
        public static int txtBU3ForJilaParisad = 0x7f0a0223;
        public static int txtBU3ForMukhiya = 0x7f0a0224;
        public static int txtBU3ForPanchayatSamiti = 0x7f0a0225;
        public static int txtBU3ForSadasya = 0x7f0a0226;
        public static int txtBU3ForSarpanch = 0x7f0a0227;
        public static int txtBU3Forpanch = 0x7f0a0228;
        public static int txtCU1ForJilaParisad = 0x7f0a0229;
        public static int txtCU1ForMukhiya = 0x7f0a022a;
        public static int txtCU1ForPanchayatSamiti = 0x7f0a022b;
        public static int txtCU1ForSadasya = 0x7f0a022c;
        public static int txtCU1ForSarpanch = 0x7f0a022d;
        public static int txtCU1Forpanch = 0x7f0a022e;
        public static int txtCU2ForJilaParisad = 0x7f0a022f;
        public static int txtCU2ForMukhiya = 0x7f0a0230;
        public static int txtCU2ForPanchayatSamiti = 0x7f0a0231;
        public static int txtCU2ForSadasya = 0x7f0a0232;
        public static int txtCU2ForSarpanch = 0x7f0a0233;
        public static int txtCU2Forpanch = 0x7f0a0234;
        public static int txtInOut = 0x7f0a0235;
        public static int txtMobileNo = 0x7f0a0236;
        public static int txtName = 0x7f0a0237;
        public static int txtNoOfCUUsedForJilaParisad = 0x7f0a0238;
        public static int txtNoOfCUUsedForMukhiya = 0x7f0a0239;
        public static int txtNoOfCUUsedForPanchayatSamiti = 0x7f0a023a;
        public static int txtNoOfCUUsedForSarpanch = 0x7f0a023b;
        public static int txtNoOfCUUsedForSarpanch23 = 0x7f0a023c;
        public static int txtNoOfCUUsedForSarpanch32 = 0x7f0a023d;
        public static int txtObserverEmailID = 0x7f0a023e;
        public static int txtRegEmp = 0x7f0a023f;
        public static int txtRemarks = 0x7f0a0240;
        public static int txtTAttendance = 0x7f0a0241;
        public static int txtTotalEmp = 0x7f0a0242;
        public static int txtUnsync = 0x7f0a0243;
        public static int user = 0x7f0a0249;
        public static int ver = 0x7f0a024a;
        public static int view = 0x7f0a024d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bucu_entry = 0x7f0d001c;
        public static int activity_evm_status = 0x7f0d001d;
        public static int activity_login = 0x7f0d001e;
        public static int activity_main = 0x7f0d001f;
        public static int activity_pccp_entry = 0x7f0d0020;
        public static int activity_sync = 0x7f0d0021;
        public static int progress_dialog = 0x7f0d006d;
        public static int sheet_basic = 0x7f0d0071;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        public static int pccplogo = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f11001c;
        public static int app_version = 0x7f11001d;
        public static int cancel = 0x7f11002c;
        public static int lblSem = 0x7f11004c;
        public static int login_email_hint = 0x7f11004d;
        public static int login_password_hint = 0x7f11004e;
        public static int neutral = 0x7f1100b3;
        public static int ok = 0x7f1100b4;
        public static int serfooter = 0x7f1100be;
        public static int serfooterred = 0x7f1100bf;
        public static int sync_data_detail = 0x7f1100c3;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f12000b;
        public static int Base_Theme_EVOTING_POLL = 0x7f12005a;
        public static int Button_Accent = 0x7f120121;
        public static int Button_Accent_Borderless = 0x7f120122;
        public static int Button_Primary = 0x7f120123;
        public static int Button_Primary_Borderless = 0x7f120124;
        public static int Button_White_Accent = 0x7f120125;
        public static int Button_White_Primary = 0x7f120126;
        public static int Permissions_TransparentTheme = 0x7f12013e;
        public static int TextStyle = 0x7f120214;
        public static int Theme_EVOTING_POLL = 0x7f120231;
        public static int appointmentTableContent = 0x7f120471;
        public static int appointmentsTableHeading = 0x7f120472;
        public static int header_style = 0x7f120473;
        public static int modifiedEditText = 0x7f120474;
        public static int parent = 0x7f120475;
        public static int text_style = 0x7f120476;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
        public static int provider_paths = 0x7f140002;

        private xml() {
        }
    }
}
