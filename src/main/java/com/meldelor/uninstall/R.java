package com.meldelor.uninstall;

public final class R {
    private R() {
    }

    public static final class color {
        public static int exit_retention_exit = 2131099876;
        public static int exit_retention_keep_end = 2131099877;
        public static int exit_retention_keep_start = 2131099878;
        public static int exit_retention_message = 2131099879;
        public static int exit_retention_title = 2131099880;
        public static int uninstall_link = 2131100637;
        public static int uninstall_offer_badge_ads = 2131100638;
        public static int uninstall_offer_badge_feature = 2131100639;
        public static int uninstall_offer_badge_guide = 2131100640;
        public static int uninstall_page_bg = 2131100641;
        public static int uninstall_progress = 2131100642;
        public static int uninstall_progress_track = 2131100643;
        public static int uninstall_secondary_text = 2131100644;
        public static int uninstall_subtitle = 2131100645;
        public static int uninstall_title = 2131100646;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_exit_retention_card = 2131230950;
        public static int bg_exit_retention_keep_btn = 2131230951;
        public static int bg_uninstall_badge = 2131230971;
        public static int bg_uninstall_bullet_ads = 2131230972;
        public static int bg_uninstall_bullet_feature = 2131230973;
        public static int bg_uninstall_bullet_guide = 2131230974;
        public static int bg_uninstall_check_off = 2131230975;
        public static int bg_uninstall_check_on = 2131230976;
        public static int bg_uninstall_close = 2131230977;
        public static int bg_uninstall_keep_btn = 2131230978;
        public static int bg_uninstall_offer_ads = 2131230979;
        public static int bg_uninstall_offer_feature = 2131230980;
        public static int bg_uninstall_offer_guide = 2131230981;
        public static int bg_uninstall_page_gradient = 2131230982;
        public static int bg_uninstall_primary_btn = 2131230983;
        public static int bg_uninstall_progress_fill = 2131230984;
        public static int bg_uninstall_progress_track = 2131230985;
        public static int bg_uninstall_reason_selected = 2131230986;
        public static int bg_uninstall_reason_unselected = 2131230987;
        public static int bg_uninstall_secondary_btn = 2131230988;
        public static int ic_exit_retention = 2131231020;
        public static int ic_unapp = 2131231052;
        public static int ic_unapp_honor = 2131231053;
        public static int ic_unapp_huawei = 2131231054;
        public static int ic_unapp_oppo = 2131231055;
        public static int ic_unapp_vivo = 2131231056;
        public static int ic_unapp_xiaomi = 2131231057;
        public static int ic_uninstall_check_mark = 2131231058;
        public static int ic_uninstall_close = 2131231059;
        public static int ic_uninstall_shield = 2131231060;
        public static int ic_uninstall_trash = 2131231061;
        public static int img_uninstall_loading = 2131231091;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_container = 2131296334;
        public static int btn_direct_exit = 2131296391;
        public static int btn_direct_uninstall = 2131296392;
        public static int btn_keep_looking = 2131296398;
        public static int btn_keep_using = 2131296399;
        public static int btn_reason_close = 2131296403;
        public static int btn_retention_close = 2131296405;
        public static int btn_retention_primary = 2131296406;
        public static int btn_retention_secondary = 2131296407;
        public static int btn_see_solution = 2131296410;
        public static int btn_still_uninstall = 2131296413;
        public static int exit_native_ad_container = 2131296560;
        public static int iv_bullet = 2131296645;
        public static int iv_exit_retention = 2131296649;
        public static int iv_loading_illustration = 2131296652;
        public static int iv_reason_check = 2131296659;
        public static int iv_uninstall_trash = 2131296660;
        public static int layout_offer_bullets = 2131297380;
        public static int layout_offer_card = 2131297381;
        public static int layout_reason_options = 2131297385;
        public static int layout_selected_reason = 2131297392;
        public static int loading_progress_fill = 2131297419;
        public static int loading_progress_track = 2131297420;
        public static int page_confirm = 2131297539;
        public static int page_loading = 2131297540;
        public static int page_reason = 2131297541;
        public static int page_retention = 2131297542;
        public static int tv_bullet = 2131297861;
        public static int tv_exit_message = 2131297884;
        public static int tv_exit_title = 2131297885;
        public static int tv_loading_percent = 2131297908;
        public static int tv_loading_subtitle = 2131297909;
        public static int tv_loading_title = 2131297910;
        public static int tv_offer_badge = 2131297925;
        public static int tv_offer_desc = 2131297926;
        public static int tv_offer_title = 2131297927;
        public static int tv_reason_subtitle = 2131297933;
        public static int tv_reason_title = 2131297934;
        public static int tv_retention_subtitle = 2131297937;
        public static int tv_retention_title = 2131297938;
        public static int tv_selected_reason_title = 2131297942;
        public static int tv_uninstall_subtitle = 2131297966;
        public static int tv_uninstall_title = 2131297967;
        public static int uninstall_root = 2131297987;
        public static int view_flipper = 2131297999;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_uninstall_guide = 2131492917;
        public static int dialog_exit_retention = 2131492942;
        public static int item_uninstall_bullet = 2131492982;
        public static int item_uninstall_reason = 2131492983;
        public static int layout_uninstall_confirm = 2131493186;
        public static int layout_uninstall_loading = 2131493187;
        public static int layout_uninstall_reason = 2131493188;
        public static int layout_uninstall_retention = 2131493189;

        private layout() {
        }
    }

    public static final class string {
        public static int exit_retention_exit = 2131886201;
        public static int exit_retention_keep = 2131886202;
        public static int exit_retention_message = 2131886203;
        public static int exit_retention_title = 2131886204;
        public static int shortcut_quick_uninstall = 2131886547;
        public static int shortcut_uninstall = 2131886548;
        public static int uninstall_close = 2131886582;
        public static int uninstall_confirm_subtitle = 2131886583;
        public static int uninstall_confirm_title = 2131886584;
        public static int uninstall_direct = 2131886585;
        public static int uninstall_keep_looking = 2131886586;
        public static int uninstall_loading_percent = 2131886587;
        public static int uninstall_loading_percent_zero = 2131886588;
        public static int uninstall_loading_secure = 2131886589;
        public static int uninstall_loading_subtitle = 2131886590;
        public static int uninstall_loading_title = 2131886591;
        public static int uninstall_open_fail = 2131886592;
        public static int uninstall_reason_selected = 2131886593;
        public static int uninstall_reason_subtitle = 2131886594;
        public static int uninstall_reason_title = 2131886595;
        public static int uninstall_see_solution = 2131886596;
        public static int uninstall_still_uninstall = 2131886597;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_ExitRetentionDialog = 2131952191;
        public static int Theme_UninstallGuide = 2131952272;

        private style() {
        }
    }
}
