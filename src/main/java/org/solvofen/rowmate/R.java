package org.solvofen.rowmate;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int contentLayout = 0x7f010167;
        public static int bpm = 0x7f010093;
        public static int gaugeWidth = 0x7f01025e;
        public static int text = 0x7f0104e4;
        public static int textColor = 0x7f010520;
        public static int textSize = 0x7f010532;
        public static int value = 0x7f01059a;
        public static int valueMax = 0x7f01059b;
        public static int valueMin = 0x7f01059c;
        public static int valueSize = 0x7f01059d;
        public static int animated = 0x7f01003b;
        public static int chartStyle = 0x7f0100bc;
        public static int dataListLegend = 0x7f010197;
        public static int dataType = 0x7f010199;
        public static int description = 0x7f0101a7;
        public static int descriptionColor = 0x7f0101a8;
        public static int labelText = 0x7f0102d5;
        public static int reservedSpace = 0x7f010436;
        public static int valueText = 0x7f01059e;

        private attr() {
        }
    }
    public static final class color {
        public static int background_overlay = 0x7f050021;
        public static int background_variation = 0x7f050022;
        /** The background color for the application icon.
         */
        public static int ic_launcher_background = 0x7f050061;
        public static int md_theme_background = 0x7f050364;
        public static int md_theme_background_highContrast = 0x7f050365;
        public static int md_theme_background_mediumContrast = 0x7f050366;
        public static int md_theme_error = 0x7f050367;
        public static int md_theme_errorContainer = 0x7f050368;
        public static int md_theme_errorContainer_highContrast = 0x7f050369;
        public static int md_theme_errorContainer_mediumContrast = 0x7f05036a;
        public static int md_theme_error_highContrast = 0x7f05036b;
        public static int md_theme_error_mediumContrast = 0x7f05036c;
        public static int md_theme_inverseOnSurface = 0x7f05036d;
        public static int md_theme_inverseOnSurface_highContrast = 0x7f05036e;
        public static int md_theme_inverseOnSurface_mediumContrast = 0x7f05036f;
        public static int md_theme_inversePrimary = 0x7f050370;
        public static int md_theme_inversePrimary_highContrast = 0x7f050371;
        public static int md_theme_inversePrimary_mediumContrast = 0x7f050372;
        public static int md_theme_inverseSurface = 0x7f050373;
        public static int md_theme_inverseSurface_highContrast = 0x7f050374;
        public static int md_theme_inverseSurface_mediumContrast = 0x7f050375;
        public static int md_theme_onBackground = 0x7f050376;
        public static int md_theme_onBackground_highContrast = 0x7f050377;
        public static int md_theme_onBackground_mediumContrast = 0x7f050378;
        public static int md_theme_onError = 0x7f050379;
        public static int md_theme_onErrorContainer = 0x7f05037a;
        public static int md_theme_onErrorContainer_highContrast = 0x7f05037b;
        public static int md_theme_onErrorContainer_mediumContrast = 0x7f05037c;
        public static int md_theme_onError_highContrast = 0x7f05037d;
        public static int md_theme_onError_mediumContrast = 0x7f05037e;
        public static int md_theme_onPrimary = 0x7f05037f;
        public static int md_theme_onPrimaryContainer = 0x7f050380;
        public static int md_theme_onPrimaryContainer_highContrast = 0x7f050381;
        public static int md_theme_onPrimaryContainer_mediumContrast = 0x7f050382;
        public static int md_theme_onPrimaryFixed = 0x7f050383;
        public static int md_theme_onPrimaryFixedVariant = 0x7f050384;
        public static int md_theme_onPrimaryFixedVariant_highContrast = 0x7f050385;
        public static int md_theme_onPrimaryFixedVariant_mediumContrast = 0x7f050386;
        public static int md_theme_onPrimaryFixed_highContrast = 0x7f050387;
        public static int md_theme_onPrimaryFixed_mediumContrast = 0x7f050388;
        public static int md_theme_onPrimary_highContrast = 0x7f050389;
        public static int md_theme_onPrimary_mediumContrast = 0x7f05038a;
        public static int md_theme_onSecondary = 0x7f05038b;
        public static int md_theme_onSecondaryContainer = 0x7f05038c;
        public static int md_theme_onSecondaryContainer_highContrast = 0x7f05038d;
        public static int md_theme_onSecondaryContainer_mediumContrast = 0x7f05038e;
        public static int md_theme_onSecondaryFixed = 0x7f05038f;
        public static int md_theme_onSecondaryFixedVariant = 0x7f050390;
        public static int md_theme_onSecondaryFixedVariant_highContrast = 0x7f050391;
        public static int md_theme_onSecondaryFixedVariant_mediumContrast = 0x7f050392;
        public static int md_theme_onSecondaryFixed_highContrast = 0x7f050393;
        public static int md_theme_onSecondaryFixed_mediumContrast = 0x7f050394;
        public static int md_theme_onSecondary_highContrast = 0x7f050395;
        public static int md_theme_onSecondary_mediumContrast = 0x7f050396;
        public static int md_theme_onSurface = 0x7f050397;
        public static int md_theme_onSurfaceVariant = 0x7f050398;
        public static int md_theme_onSurfaceVariant_highContrast = 0x7f050399;
        public static int md_theme_onSurfaceVariant_mediumContrast = 0x7f05039a;
        public static int md_theme_onSurface_highContrast = 0x7f05039b;
        public static int md_theme_onSurface_mediumContrast = 0x7f05039c;
        public static int md_theme_onTertiary = 0x7f05039d;
        public static int md_theme_onTertiaryContainer = 0x7f05039e;
        public static int md_theme_onTertiaryContainer_highContrast = 0x7f05039f;
        public static int md_theme_onTertiaryContainer_mediumContrast = 0x7f0503a0;
        public static int md_theme_onTertiaryFixed = 0x7f0503a1;
        public static int md_theme_onTertiaryFixedVariant = 0x7f0503a2;
        public static int md_theme_onTertiaryFixedVariant_highContrast = 0x7f0503a3;
        public static int md_theme_onTertiaryFixedVariant_mediumContrast = 0x7f0503a4;
        public static int md_theme_onTertiaryFixed_highContrast = 0x7f0503a5;
        public static int md_theme_onTertiaryFixed_mediumContrast = 0x7f0503a6;
        public static int md_theme_onTertiary_highContrast = 0x7f0503a7;
        public static int md_theme_onTertiary_mediumContrast = 0x7f0503a8;
        public static int md_theme_outline = 0x7f0503a9;
        public static int md_theme_outlineVariant = 0x7f0503aa;
        public static int md_theme_outlineVariant_highContrast = 0x7f0503ab;
        public static int md_theme_outlineVariant_mediumContrast = 0x7f0503ac;
        public static int md_theme_outline_highContrast = 0x7f0503ad;
        public static int md_theme_outline_mediumContrast = 0x7f0503ae;
        public static int md_theme_primary = 0x7f0503af;
        public static int md_theme_primaryContainer = 0x7f0503b0;
        public static int md_theme_primaryContainer_highContrast = 0x7f0503b1;
        public static int md_theme_primaryContainer_mediumContrast = 0x7f0503b2;
        public static int md_theme_primaryFixed = 0x7f0503b3;
        public static int md_theme_primaryFixedDim = 0x7f0503b4;
        public static int md_theme_primaryFixedDim_highContrast = 0x7f0503b5;
        public static int md_theme_primaryFixedDim_mediumContrast = 0x7f0503b6;
        public static int md_theme_primaryFixed_highContrast = 0x7f0503b7;
        public static int md_theme_primaryFixed_mediumContrast = 0x7f0503b8;
        public static int md_theme_primary_highContrast = 0x7f0503b9;
        public static int md_theme_primary_mediumContrast = 0x7f0503ba;
        public static int md_theme_scrim = 0x7f0503bb;
        public static int md_theme_scrim_highContrast = 0x7f0503bc;
        public static int md_theme_scrim_mediumContrast = 0x7f0503bd;
        public static int md_theme_secondary = 0x7f0503be;
        public static int md_theme_secondaryContainer = 0x7f0503bf;
        public static int md_theme_secondaryContainer_highContrast = 0x7f0503c0;
        public static int md_theme_secondaryContainer_mediumContrast = 0x7f0503c1;
        public static int md_theme_secondaryFixed = 0x7f0503c2;
        public static int md_theme_secondaryFixedDim = 0x7f0503c3;
        public static int md_theme_secondaryFixedDim_highContrast = 0x7f0503c4;
        public static int md_theme_secondaryFixedDim_mediumContrast = 0x7f0503c5;
        public static int md_theme_secondaryFixed_highContrast = 0x7f0503c6;
        public static int md_theme_secondaryFixed_mediumContrast = 0x7f0503c7;
        public static int md_theme_secondary_highContrast = 0x7f0503c8;
        public static int md_theme_secondary_mediumContrast = 0x7f0503c9;
        public static int md_theme_surface = 0x7f0503ca;
        public static int md_theme_surfaceBright = 0x7f0503cb;
        public static int md_theme_surfaceBright_highContrast = 0x7f0503cc;
        public static int md_theme_surfaceBright_mediumContrast = 0x7f0503cd;
        public static int md_theme_surfaceContainer = 0x7f0503ce;
        public static int md_theme_surfaceContainerHigh = 0x7f0503cf;
        public static int md_theme_surfaceContainerHigh_highContrast = 0x7f0503d0;
        public static int md_theme_surfaceContainerHigh_mediumContrast = 0x7f0503d1;
        public static int md_theme_surfaceContainerHighest = 0x7f0503d2;
        public static int md_theme_surfaceContainerHighest_highContrast = 0x7f0503d3;
        public static int md_theme_surfaceContainerHighest_mediumContrast = 0x7f0503d4;
        public static int md_theme_surfaceContainerLow = 0x7f0503d5;
        public static int md_theme_surfaceContainerLow_highContrast = 0x7f0503d6;
        public static int md_theme_surfaceContainerLow_mediumContrast = 0x7f0503d7;
        public static int md_theme_surfaceContainerLowest = 0x7f0503d8;
        public static int md_theme_surfaceContainerLowest_highContrast = 0x7f0503d9;
        public static int md_theme_surfaceContainerLowest_mediumContrast = 0x7f0503da;
        public static int md_theme_surfaceContainer_highContrast = 0x7f0503db;
        public static int md_theme_surfaceContainer_mediumContrast = 0x7f0503dc;
        public static int md_theme_surfaceDim = 0x7f0503dd;
        public static int md_theme_surfaceDim_highContrast = 0x7f0503de;
        public static int md_theme_surfaceDim_mediumContrast = 0x7f0503df;
        public static int md_theme_surfaceVariant = 0x7f0503e0;
        public static int md_theme_surfaceVariant_highContrast = 0x7f0503e1;
        public static int md_theme_surfaceVariant_mediumContrast = 0x7f0503e2;
        public static int md_theme_surface_highContrast = 0x7f0503e3;
        public static int md_theme_surface_mediumContrast = 0x7f0503e4;
        public static int md_theme_tertiary = 0x7f0503e5;
        public static int md_theme_tertiaryContainer = 0x7f0503e6;
        public static int md_theme_tertiaryContainer_highContrast = 0x7f0503e7;
        public static int md_theme_tertiaryContainer_mediumContrast = 0x7f0503e8;
        public static int md_theme_tertiaryFixed = 0x7f0503e9;
        public static int md_theme_tertiaryFixedDim = 0x7f0503ea;
        public static int md_theme_tertiaryFixedDim_highContrast = 0x7f0503eb;
        public static int md_theme_tertiaryFixedDim_mediumContrast = 0x7f0503ec;
        public static int md_theme_tertiaryFixed_highContrast = 0x7f0503ed;
        public static int md_theme_tertiaryFixed_mediumContrast = 0x7f0503ee;
        public static int md_theme_tertiary_highContrast = 0x7f0503ef;
        public static int md_theme_tertiary_mediumContrast = 0x7f0503f0;

        private color() {
        }
    }
    public static final class dimen {
        public static int chart_height = 0x7f060055;
        /** Define height constraint for training card
             *
             */
        public static int height_card_training = 0x7f060096;
        public static int max_width_card_training = 0x7f06032d;
        public static int spacing_extraLarge = 0x7f060403;
        public static int spacing_large = 0x7f060404;
        public static int spacing_medium = 0x7f060405;
        /** Define minimum spacing between UI elements
         */
        public static int spacing_min = 0x7f060406;
        public static int spacing_semiLarge = 0x7f060407;
        public static int spacing_semiMedium = 0x7f060408;
        /** Small spacing between UI elements
         */
        public static int spacing_small = 0x7f060409;
        /**  Minimum touch target size.
         */
        public static int touch_size = 0x7f060412;

        private dimen() {
        }
    }
    public static final class navigation {
        /**  Navigation graph for the application.

         */
        public static int nav_graph = 0x7f0f0000;

        private navigation() {
        }
    }
    public static final class id {
        /**  Action from Free Workout to session summary fragment

         */
        public static int action_freeWorkoutFragment_to_sessionSummaryFragment = 0x7f08003e;
        /**  Action from history fragment to session summary fragment

         */
        public static int action_historyFragment_to_sessionSummaryFragment = 0x7f08003f;
        /**  Action from training screen to free workout

         */
        public static int action_trainingFragment_to_freeWorkoutFragment = 0x7f080047;
        public static int arrow = 0x7f080057;
        public static int bnv_navBar = 0x7f080069;
        public static int btnBleSearch = 0x7f08006f;
        public static int btnDeleteSession = 0x7f080070;
        public static int btnRecordSession = 0x7f080071;
        public static int btnSaveSession = 0x7f080072;
        public static int btnScan = 0x7f080073;
        public static int btnStopSession = 0x7f080074;
        public static int btn_bleEnabledInfo = 0x7f080075;
        public static int btn_connect = 0x7f080076;
        public static int btn_free_workout = 0x7f080077;
        public static int btn_generalInfo = 0x7f080078;
        public static int btn_gpsEnabledInfo = 0x7f080079;
        public static int btn_hide = 0x7f08007a;
        public static int btn_locationInfo = 0x7f08007b;
        public static int btn_overlay = 0x7f08007c;
        public static int btn_overlayInfo = 0x7f08007d;
        public static int btn_thresholdInfo = 0x7f08007e;
        public static int card = 0x7f080083;
        public static int cardRoot = 0x7f080084;
        public static int card_filter = 0x7f080085;
        public static int card_permInfo = 0x7f080086;
        public static int card_rower = 0x7f080087;
        public static int card_scale = 0x7f080088;
        public static int card_threshold = 0x7f080089;
        public static int chartMain = 0x7f080093;
        public static int chartSpm = 0x7f080094;
        public static int constraintRoot = 0x7f0800a4;
        public static int contentCnt = 0x7f0800a7;
        public static int editText = 0x7f0800d6;
        public static int flex = 0x7f0800ef;
        public static int freeWorkoutFragment = 0x7f0800f6;
        public static int frm_navHost = 0x7f0800f7;
        public static int gaugeView = 0x7f0800fa;
        public static int headerCnt = 0x7f080103;
        public static int heartRateView = 0x7f080105;
        public static int historyFragment = 0x7f080109;
        public static int imageView = 0x7f080115;
        public static int imageView2 = 0x7f080116;
        public static int label = 0x7f080121;
        public static int lblDevice = 0x7f080124;
        public static int lyt_overlay = 0x7f08012f;
        public static int main = 0x7f080131;
        public static int motionLayout = 0x7f080154;
        public static int nav_graph = 0x7f08016e;
        public static int odometerView = 0x7f080186;
        public static int prgScan = 0x7f0801af;
        public static int rcyDeviceList = 0x7f0801b4;
        public static int rcy_history = 0x7f0801b5;
        public static int res_space = 0x7f0801b8;
        public static int rowerDataView = 0x7f0801c3;
        public static int scaleAveragePace = 0x7f0801c9;
        public static int scaleAveragePower = 0x7f0801ca;
        public static int scaleAverageStrokeRate = 0x7f0801cb;
        public static int scaleElapsedTime = 0x7f0801cc;
        public static int scaleEnergyPerHour = 0x7f0801cd;
        public static int scaleEnergyPerMinute = 0x7f0801ce;
        public static int scaleHeartRate = 0x7f0801cf;
        public static int scaleInstantaneousPace = 0x7f0801d0;
        public static int scaleInstantaneousPower = 0x7f0801d1;
        public static int scaleMetabolicEquivalent = 0x7f0801d2;
        public static int scaleRemainingTime = 0x7f0801d3;
        public static int scaleResistanceLevel = 0x7f0801d4;
        public static int scaleStrokeCount = 0x7f0801d5;
        public static int scaleStrokeRate = 0x7f0801d6;
        public static int scaleTotalDistance = 0x7f0801d7;
        public static int scaleTotalEnergy = 0x7f0801d8;
        /**  Session Summary Fragment

         */
        public static int sessionSummaryFragment = 0x7f0801ec;
        public static int settingsFragment = 0x7f0801ed;
        public static int siw_cardio = 0x7f0801f5;
        public static int siw_energy = 0x7f0801f6;
        public static int siw_freeWorkout = 0x7f0801f7;
        public static int siw_overlay = 0x7f0801f8;
        public static int siw_performance = 0x7f0801f9;
        public static int siw_resistance = 0x7f0801fa;
        public static int swt_filter = 0x7f080220;
        public static int title = 0x7f080243;
        public static int trainingFragment = 0x7f08024b;
        public static int twd_filter= 0x7f080257;
        public static int txtConnected = 0x7f080258;
        public static int txtConnecting = 0x7f080259;
        public static int txtDevice = 0x7f08025a;
        public static int txt_date = 0x7f08025b;
        public static int txt_name = 0x7f08025c;
        public static int txt_type = 0x7f08025d;
        public static int txw_desc = 0x7f08025e;
        public static int txw_rowerName = 0x7f08025f;
        public static int txw_text = 0x7f080260;
        public static int value = 0x7f080266;
        public static int view_elapsedTime = 0x7f080269;
        public static int view_pace = 0x7f08026b;
        public static int view_power = 0x7f08026c;
        public static int view_totalEnergy = 0x7f08026d;

        private id() {
        }
    }
    public static final class layout {
        /**  The main layout for the activity.

         */
        public static int activity_main = 0x7f0b001c;
        /**  Layout for the devices bottom sheet fragment.
         */
        public static int fragment_bottomsheet_connection = 0x7f0b002d;
        public static int fragment_free_workout = 0x7f0b002e;
        /**  Fragment for displaying session history.

         */
        public static int fragment_history = 0x7f0b002f;
        /**  Fragment for displaying a training summary

         */
        public static int fragment_session_summary = 0x7f0b0030;
        public static int fragment_settings = 0x7f0b0031;
        public static int fragment_training = 0x7f0b0032;
        /**  A simple XML layout for displaying a single Bluetooth Low Energy (BLE) device.

         */
        public static int item_device = 0x7f0b0035;
        public static int item_session = 0x7f0b0036;
        /**  Expandable Card View.

         */
        public static int view_expandable_card = 0x7f0b0076;
        public static int view_field_scale = 0x7f0b0077;
        public static int view_field_summary = 0x7f0b0078;
        public static int view_overlay = 0x7f0b0079;
        public static int view_rower_chart = 0x7f0b007a;
        public static int view_rower_data = 0x7f0b007b;
        public static int view_section_permissions = 0x7f0b007c;
        public static int view_section_scale = 0x7f0b007d;
        public static int view_section_threshold = 0x7f0b007e;
        public static int view_single_data = 0x7f0b007f;
        public static int view_text_with_desc = 0x7f0b0080;

        private layout() {
        }
    }
    public static final class menu {
        public static int menu_bottom_nav = 0x7f0d0000;

        private menu() {
        }
    }
    public static final class mipmap {
        /**  The launcher icon for the application.
         */
        public static int ic_launcher = 0x7f0e0000;
        /**  Round launcher icon for the application, typically used on devices that support round icons.
         */
        public static int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }
    public static final class drawable {
        public static int bkg_sum_cardio = 0x7f070079;
        public static int bkg_sum_energy = 0x7f07007a;
        public static int bkg_sum_performance = 0x7f07007b;
        public static int bkg_sum_resistance = 0x7f07007c;
        public static int bkg_sum_session = 0x7f07007d;
        public static int bkg_trn_free_workout = 0x7f07007e;
        public static int bkg_trn_overlay = 0x7f07007f;
        /**  Drawable for the close icon used in UI components.
         */
        public static int ic_close = 0x7f070097;
        public static int ic_arrow_drop_down = 0x7f07008e;
        public static int ic_delete = 0x7f070098;
        public static int ic_heart = 0x7f07009b;
        public static int ic_history = 0x7f07009c;
        public static int ic_info = 0x7f07009d;
        /**  Foreground drawable for the launcher icon.
         */
        public static int ic_launcher_foreground = 0x7f07009f;
        public static int ic_pause = 0x7f0700a8;
        public static int ic_play = 0x7f0700a9;
        public static int ic_rowing = 0x7f0700aa;
        public static int ic_search = 0x7f0700ab;
        public static int ic_settings = 0x7f0700ad;
        public static int ic_stop = 0x7f0700ae;
        public static int ic_visibility = 0x7f0700af;
        public static int ic_visibility_off = 0x7f0700b0;

        private drawable() {
        }
    }
    public static final class string {
        /**  The string indicating that the connection is disconnected.
         */
        public static int android_disconnected = 0x7f11001b;
        /**  The name of the application.
         */
        public static int app_name = 0x7f11001d;
        public static int average = 0x7f11001f;
        public static int average_heart_rate = 0x7f110020;
        public static int average_met = 0x7f110021;
        public static int average_pace = 0x7f110022;
        public static int average_power = 0x7f110023;
        public static int average_spm = 0x7f110024;
        public static int average_stroke_rate = 0x7f110025;
        /**  String constant for when BLE is enabling.
         */
        public static int ble_enabling = 0x7f110026;
        /**  String constant for when BLE is enabling description.
         */
        public static int ble_enabling_desc = 0x7f110027;
        /**  String constant for a BLE scan error.
         */
        public static int ble_scan_error = 0x7f110028;
        /**  String constant for a BLE scan failure.
         */
        public static int ble_scan_failed = 0x7f110029;
        public static int cardio = 0x7f110036;
        public static int communication_congestion = 0x7f11003b;
        public static int confirm_stop = 0x7f11003c;
        /**  String resource for the instruction to connect to a rowing machine.
         */
        public static int connect_rowing_machine = 0x7f11003d;
        /**  String constant for the instruction to connect to your rower.
         */
        public static int connect_your_rower = 0x7f11003e;
        public static int connected_to = 0x7f11003f;
        /**  The message to display when the connection process encounters a problem.
         */
        public static int connecting_process_error = 0x7f110040;
        /**  String constant for the message to display a connection attempt.
         */
        public static int connecting_to = 0x7f110041;
        /**  String for the connection error message.
         */
        public static int connection_error = 0x7f110042;
        public static int connection_timeout = 0x7f110043;
        public static int copy = 0x7f110044;
        /**  String constant for data filter.
         */
        public static int data_filter = 0x7f110045;
        /**  String constant for data filter description.
         */
        public static int data_filter_desc = 0x7f110046;
        public static int database_not_ready = 0x7f110047;
        public static int date = 0x7f110048;
        public static int delete = 0x7f110049;
        public static int delete_current_session = 0x7f11004a;
        public static int delete_current_session_desc = 0x7f11004b;
        public static int deleting_confirm = 0x7f11004c;
        public static int deleting_error_desc = 0x7f11004d;
        /**  Message when device is not found.
         */
        public static int device_not_found = 0x7f11004f;
        public static int distance = 0x7f110050;
        public static int elapsed = 0x7f110051;
        public static int elapsed_time = 0x7f110052;
        public static int enabling_bluetooth = 0x7f110053;
        public static int enabling_gps = 0x7f110054;
        public static int energy = 0x7f110055;
        public static int energy_per_hour = 0x7f110056;
        public static int energy_per_minute = 0x7f110057;
        public static int err_133 = 0x7f110058;
        public static int err_device_saved = 0x7f110059;
        public static int err_disconnected_sol = 0x7f11005a;
        public static int err_on_bond_failed = 0x7f11005b;
        public static int error = 0x7f11005c;
        /**  The name of the free workout
         */
        public static int free_workout = 0x7f110062;
        /**  String for the free workout description.
         */
        public static int free_workout_desc = 0x7f110063;
        /**  String for the general information message.
         */
        public static int general_info = 0x7f110064;
        /**  String constant for the general information message.
         */
        public static int general_info_desc = 0x7f110065;
        /**  String for the general information title.
         */
        public static int general_information = 0x7f110066;
        /**  String constant for when GPS is enabling.
         */
        public static int gps_enabling = 0x7f110067;
        public static int heart_rate = 0x7f110068;
        public static int hello_blank_fragment = 0x7f110069;
        public static int history = 0x7f11006b;
        public static int how_to_resolve = 0x7f11006c;
        public static int impostazioni_bluetooth = 0x7f11006e;
        /**  String for inconsistent connection
         */
        public static int inconsistent_connection = 0x7f11006f;
        /**  String for the instantaneous pace description.
         */
        public static int instantaneous_pace = 0x7f110070;
        /**  String for the instantaneous power description.
         */
        public static int instantaneous_power = 0x7f110071;
        public static int just_a_moment = 0x7f110073;
        public static int location = 0x7f110074;
        /**  String for the location enabled description.
         */
        public static int location_enabled_desc = 0x7f110075;
        /**  String constant for the message when location is not active.
         */
        public static int location_not_active = 0x7f110076;
        /**  String for the location permission description.
         */
        public static int location_perm_desc = 0x7f110077;
        /**  String for the location permission title.
         */
        public static int location_permission = 0x7f110078;
        /**  String for the Max Heart Rate threshold.
         */
        public static int max_heart_rate = 0x7f1100a0;
        /**  String for the Max Power threshold.
         */
        public static int max_power = 0x7f1100a1;
        /**  String for the Max SPM threshold.
         */
        public static int max_spm = 0x7f1100a2;
        /**  String constant for maximum thresholds.
         */
        public static int max_thresholds = 0x7f1100a3;
        /**  String constant for maximum thresholds description.
         */
        public static int max_thresholds_desc = 0x7f1100a4;
        public static int maximum = 0x7f1100a5;
        public static int metabolic_equivalent = 0x7f1100a6;
        public static int metrics = 0x7f1100a7;
        public static int no = 0x7f1100ee;
        public static int no_data = 0x7f1100ef;
        public static int no_data_rower = 0x7f1100f0;
        /**  String constant for when no device is available.
         */
        public static int no_device = 0x7f1100f1;
        /**  String for the no device found message.
         */
        public static int no_device_found = 0x7f1100f2;
        public static int no_recorded_sessions = 0x7f1100f3;
        /**  String for the OK button.
         */
        public static int ok = 0x7f1100f4;
        public static int overlay = 0x7f1100f5;
        public static int overlay_active = 0x7f1100f6;
        public static int overlay_desc = 0x7f1100f7;
        /**  String for the overlay permission description.
         */
        public static int overlay_perm_desc = 0x7f1100f8;
        /**  String for the overlay permission title.
         */
        public static int overlay_permission = 0x7f1100f9;
        /**  String for the overlay permission denied message.
         */
        public static int overlay_permission_denied = 0x7f1100fa;
        public static int pace = 0x7f1100fb;
        public static int paired_device = 0x7f1100fc;
        /**  Message when pairing fails.
         */
        public static int pairing_failed = 0x7f1100fd;
        /**  String for the pairing failed description.
         */
        public static int pairing_failed_desc = 0x7f1100fe;
        public static int pairing_in_progress = 0x7f1100ff;
        public static int pairing_successfully = 0x7f110100;
        public static int pause = 0x7f110106;
        public static int performance = 0x7f110107;
        public static int permission_denied = 0x7f110108;
        public static int permission_info = 0x7f110109;
        /**  String constant for the permission info description.
         */
        public static int permission_info_desc = 0x7f11010a;
        /**  String constant for Power description.
         */
        public static int power = 0x7f11010b;
        public static int reading_not_allowed = 0x7f11010c;
        public static int remaining_time = 0x7f11010d;
        public static int resistance = 0x7f11010e;
        public static int resistance_level = 0x7f11010f;
        public static int save_session = 0x7f110110;
        public static int saving_device_error = 0x7f110111;
        public static int saving_error_desc = 0x7f110112;
        /**  String constant for scale factors.
         */
        public static int scale_factors = 0x7f110113;
        /**  String constant for scale factors description.
         */
        public static int scale_factors_desc = 0x7f110114;
        /**  String for a scan operation.
         */
        public static int scan = 0x7f110115;
        /**  String for Session description
         */
        public static int session = 0x7f11011a;
        public static int session_deleted = 0x7f11011b;
        public static int session_saved = 0x7f11011c;
        public static int settings = 0x7f11011d;
        public static int something_went_wrong = 0x7f110120;
        /**  String for the SPM threshold hint.
         */
        public static int spm_threshold_hint = 0x7f110121;
        public static int start_session = 0x7f110122;
        public static int stop_session = 0x7f110124;
        public static int stop_session_desc = 0x7f110125;
        public static int stroke_count = 0x7f110126;
        public static int stroke_rate = 0x7f110127;
        public static int strokes = 0x7f110128;
        public static int text_copied_to_clipboard = 0x7f110129;
        public static int threshold_info = 0x7f11012a;
        /**  String constant for Threshold info description.
         */
        public static int threshold_info_desc = 0x7f11012b;
        public static int time = 0x7f11012c;
        public static int total = 0x7f11012d;
        public static int total_distance = 0x7f11012e;
        public static int total_energy = 0x7f11012f;
        public static int training = 0x7f110130;
        public static int type = 0x7f110131;
        public static int type_free_workout = 0x7f110132;
        public static int type_overlay = 0x7f110133;
        public static int writing_not_allowed = 0x7f110134;
        public static int yes = 0x7f110135;

        private string() {
        }
    }
    public static final class style {
        /**  Base application theme.
         */
        public static int Base_Theme_RowMate = 0x7f120077;
        /**  Card title for the session summary.
         */
        public static int SummaryCardTitle = 0x7f1201ba;
        public static int SummarySIW = 0x7f1201bb;
        public static int ThemeOverlay_AppTheme_HighContrast = 0x7f1202c5;
        public static int ThemeOverlay_AppTheme_MediumContrast = 0x7f1202c6;
        /**  Application theme.
         */
        public static int Theme_RowMate = 0x7f1202bb;

        private style() {
        }
    }
    public static final class styleable {
        /**  Attributes that can be used with a ExpandableCardView.
         */
        public static int[] ExpandableCardView = {
            0x7f010167
        };
        /**  Attributes that can be used with a GaugeView.
         */
        public static int[] GaugeView = {
            0x7f01025e, 0x7f0104e4, 0x7f010532, 0x7f01059a,
            0x7f01059b, 0x7f01059c, 0x7f01059d
        };
        /**  Attributes that can be used with a HeartRateView.
         */
        public static int[] HeartRateView = {
            0x7f010093, 0x7f010532
        };
        /**  Attributes that can be used with a OdometerView.
         */
        public static int[] OdometerView = {
            0x7f0104e4, 0x7f010532, 0x7f01059a, 0x7f01059d
        };
        /**  Attributes that can be used with a RowerChartView.
         */
        public static int[] RowerChartView = {
            0x7f01003b, 0x7f0100bc, 0x7f010197, 0x7f010199
        };
        /**  Attributes that can be used with a RowerDataView.
         */
        public static int[] RowerDataView = {
            0x7f010436
        };
        /**  Attributes that can be used with a SingleDataView.
         */
        public static int[] SingleDataView = {
            0x7f0102d5, 0x7f01059e
        };
        /**  Attributes that can be used with a TextWithDescView.
         */
        public static int[] TextWithDescView = {
            0x7f0101a7, 0x7f0101a8, 0x7f0104e4, 0x7f010520
        };
        public static int ExpandableCardView_contentLayout = 0;
        public static int GaugeView_gaugeWidth = 0;
        public static int GaugeView_text = 1;
        public static int GaugeView_textSize = 2;
        public static int GaugeView_value = 3;
        public static int GaugeView_valueMax = 4;
        public static int GaugeView_valueMin = 5;
        public static int GaugeView_valueSize = 6;
        public static int HeartRateView_bpm = 0;
        public static int HeartRateView_textSize = 1;
        public static int OdometerView_text = 0;
        public static int OdometerView_textSize = 1;
        public static int OdometerView_value = 2;
        public static int OdometerView_valueSize = 3;
        public static int RowerChartView_animated = 0;
        public static int RowerChartView_chartStyle = 1;
        public static int RowerChartView_dataListLegend = 2;
        public static int RowerChartView_dataType = 3;
        public static int RowerDataView_reservedSpace = 0;
        public static int SingleDataView_labelText = 0;
        public static int SingleDataView_valueText = 1;
        public static int TextWithDescView_description = 0;
        public static int TextWithDescView_descriptionColor = 1;
        public static int TextWithDescView_text = 2;
        public static int TextWithDescView_textColor = 3;

        private styleable() {
        }
    }
    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }
}
