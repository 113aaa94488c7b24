package com.quasano.and.godyssey.ea.resources;

/**
 * R资源ID映射，要和res目录下的资源保持一致
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int huchi_close = 0x7f060099;
        public static final int huchi_ui_logo = 0x7f06009a;

        public static final int foreign_acconut = 0x7f060085;
        public static final int foreign_back = 0x7f060086;
        public static final int foreign_btn_facebook_shape = 0x7f060087;
        public static final int foreign_btn_google_shape = 0x7f060088;
        public static final int foreign_btn_shape = 0x7f060089;
        public static final int foreign_btn_white_shape = 0x7f06008a;
        public static final int foreign_facebook_bind = 0x7f06008b;
        public static final int foreign_facebook_unbind = 0x7f06008c;
        public static final int foreign_fb_bind_en = 0x7f06008d;
        public static final int foreign_fb_bind_zh = 0x7f06008e;
        public static final int foreign_fb_login = 0x7f06008f;
        public static final int foreign_google_bind_en = 0x7f060090;
        public static final int foreign_google_bind_zh = 0x7f060091;
        public static final int foreign_google_login = 0x7f060092;
        public static final int foreign_google_unbind = 0x7f060093;
        public static final int foreign_layout_shape = 0x7f060094;
        public static final int foreign_next = 0x7f060095;
        public static final int foreign_switch = 0x7f060096;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int foreign_activity_main = 0x7f0a0024;
        public static final int foreign_dialog_announcement = 0x7f0a0027;
        public static final int foreign_dialog_kefu = 0x7f0a002a;
        public static final int foreign_dialog_show_pay = 0x7f0a002c;

        public static final int foreign_dialog_account_setting = 0x7f0a0025;
        public static final int foreign_dialog_agreement = 0x7f0a0026;
        public static final int foreign_dialog_bind_account = 0x7f0a0028;
        public static final int foreign_dialog_getui = 0x7f0a0029;
        public static final int foreign_dialog_login = 0x7f0a002b;
        public static final int foreign_dialog_show_rules = 0x7f0a002d;
        public static final int foreign_dialog_switch_account = 0x7f0a002e;

        private layout() {
        }
    }

    public static final class id {
        public static final int huchi_webview = 0x7f070099;
        public static final int huchi_relativeLayout1 = 0x7f070098;
        public static final int huchi_prl_contentt = 0x7f070097;
        public static final int huchi_et_account = 0x7f070095;
        public static final int huchi_btn_login = 0x7f070093;
        public static final int huchi_btn_register = 0x7f070094;
        public static final int huchi_et_password = 0x7f070096;
        public static final int et_id = 0x7f070072;
        public static final int tv_user = 0x7f0700f8;
        public static final int relativeLayout1 = 0x7f0700bd;


        public static final int foreign_account = 0x7f070078;
        public static final int foreign_account_id = 0x7f070079;
        public static final int foreign_back = 0x7f07007a;
        public static final int foreign_bind_account = 0x7f07007b;
        public static final int foreign_bind_content = 0x7f07007c;

        public static final int foreign_bind_facebook = 0x7f07007d;
        public static final int foreign_bind_goolge = 0x7f07007e;
        public static final int foreign_btn_refuse = 0x7f070080;
        public static final int foreign_btn_agree = 0x7f07007f;
        public static final int foreign_close = 0x7f070081;
        public static final int foreign_logo = 0x7f070082;
        public static final int foreign_privacy = 0x7f070083;
        public static final int foreign_rule = 0x7f070084;
        public static final int foreign_switch = 0x7f070085;
        public static final int foreign_switch_account = 0x7f070086;
        public static final int foreign_switch_content = 0x7f070087;
        public static final int foreign_switch_facebook = 0x7f070088;
        public static final int foreign_switch_goolge = 0x7f070089;
        public static final int foreign_tiitle = 0x7f07008a;
        public static final int foreign_tv_agreement = 0x7f07008b;
        public static final int foreign_tv_content = 0x7f07008c;
        public static final int foreign_web = 0x7f07008d;
        public static final int foreign_webveiw = 0x7f07008e;

        private id() {
        }
    }

    public static final class color {
        public static final int foreign_gray = 0x7f04004e;
        public static final int foreign_unclick_content = 0x7f04004f;
        public static final int foreign_white = 0x7f040050;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0c0024;

        public static final int facebook_app_id = 0x7f0c0052;
        public static final int fb_login_protocol_scheme = 0x7f0c0056;
        public static final int foreign_account_id = 0x7f0c0057;
        public static final int foreign_account_setting = 0x7f0c0058;
        public static final int foreign_agreement_content = 0x7f0c0059;
        public static final int foreign_bind_account = 0x7f0c005a;
        public static final int foreign_bind_account_content = 0x7f0c005b;
        public static final int foreign_btn_accept = 0x7f0c005c;
        public static final int foreign_btn_agreement = 0x7f0c005d;
        public static final int foreign_btn_refuse = 0x7f0c005e;
        public static final int foreign_fbUnbind_content = 0x7f0c005f;
        public static final int foreign_fbbind_content = 0x7f0c0060;
        public static final int foreign_ggUnbind_content = 0x7f0c0061;
        public static final int foreign_ggbind_content = 0x7f0c0062;
        public static final int foreign_is_bind = 0x7f0c0063;
        public static final int foreign_privacy = 0x7f0c0064;
        public static final int foreign_rule = 0x7f0c0065;
        public static final int foreign_switch_account = 0x7f0c0066;
        public static final int foreign_switch_account_content = 0x7f0c0067;
        public static final int foreign_switch_content = 0x7f0c0068;


        private string() {
        }
    }

    public static final class style {
        public static final int huchi_ui_dialog = 0x7f0d0171;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f0f0001;
        private xml() {
        }
    }
}
