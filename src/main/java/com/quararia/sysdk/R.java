package com.quararia.sysdk;


public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int yhh_transparent=0x7f050000;
        public static final int yhh_white=0x7f050001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int login_bg=0x7f020001;
        public static final int yhh_btn=0x7f020002;
        public static final int yhh_dialog_bg=0x7f020003;
        public static final int yhh_progressbar=0x7f020004;
        public static final int yhh_progressbar_bg=0x7f020005;
        public static final int yhh_style_bar=0x7f020006;
    }
    public static final class id {
        public static final int lin_image_press_mark=0x7f080004;
        public static final int progress=0x7f080006;
        public static final int progress_message=0x7f080005;
        public static final int progress_number=0x7f080008;
        public static final int progress_percent=0x7f080007;
        public static final int zdialog_btn_cancle=0x7f080003;
        public static final int zdialog_btn_ok=0x7f080002;
        public static final int zdialog_btn_update=0x7f080001;
        public static final int zdialog_msg=0x7f080000;
    }
    public static final class layout {
        public static final int yhh_dialog=0x7f030000;
        public static final int yhh_progress_dialog=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
    public static final class style {
        public static final int yhh_CustomDialog=0x7f060001;
        public static final int yhh_CustomProgressDialog=0x7f060002;
        public static final int yhh_btn_style=0x7f060004;
        public static final int yhh_dialog=0x7f060003;
        public static final int yhh_myDialogTheme=0x7f060000;
    }
    public static final class xml {
        public static final int backup_descriptor=0x7f040000;
        public static final int file_paths=0x7f040001;
        public static final int nfc=0x7f040002;
    }
}
