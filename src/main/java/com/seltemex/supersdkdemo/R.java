package com.seltemex.supersdkdemo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int seltemex_loading_01=0x7f020001;
        public static final int seltemex_loading_02=0x7f020002;
        public static final int seltemex_loading_03=0x7f020003;
        public static final int seltemex_loading_04=0x7f020004;
        public static final int seltemex_loading_05=0x7f020005;
        public static final int seltemex_loading_06=0x7f020006;
        public static final int seltemex_loading_07=0x7f020007;
        public static final int seltemex_loading_08=0x7f020008;
        public static final int seltemex_loading_09=0x7f020009;
        public static final int seltemex_updata_background=0x7f02000a;
        public static final int seltemex_updata_bt=0x7f02000b;
        public static final int seltemex_updata_icon=0x7f02000c;
        public static final int seltemex_updata_loading=0x7f02000d;
        public static final int seltemex_updata_loading1=0x7f02000e;
        public static final int seltemex_updata_loading2=0x7f02000f;
        public static final int seltemex_upload_loading=0x7f020010;
        public static final int seltemex_upload_loading_bg=0x7f020011;
    }
    public static final class id {
        public static final int ScrollView1=0x7f080000;
        public static final int amount=0x7f08000b;
        public static final int bag_title=0x7f08000c;
        public static final int button_apk=0x7f080015;
        public static final int button_auth=0x7f08000f;
        public static final int button_checklogion=0x7f080014;
        public static final int button_collect=0x7f080012;
        public static final int button_hotfiox=0x7f080016;
        public static final int button_login=0x7f080010;
        public static final int button_logout=0x7f080013;
        public static final int button_pay=0x7f080011;
        public static final int et_order_id=0x7f080002;
        public static final int et_player_id=0x7f080006;
        public static final int et_player_name=0x7f080007;
        public static final int et_product_content=0x7f080009;
        public static final int et_product_name=0x7f080008;
        public static final int et_server_name=0x7f080005;
        public static final int et_server_num=0x7f080004;
        public static final int et_username=0x7f080003;
        public static final int extra=0x7f08000d;
        public static final int gameBg=0x7f080019;
        public static final int mainActivity=0x7f080017;
        public static final int root_web_view=0x7f080018;
        public static final int textView44=0x7f08000a;
        public static final int textView_channel=0x7f08000e;
        public static final int tv_order_id=0x7f080001;
        public static final int seltemex_auth_bottom_tip1=0x7f080023;
        public static final int seltemex_auth_bottom_tip2=0x7f080024;
        public static final int seltemex_auth_bottom_tip3=0x7f080025;
        public static final int seltemex_auth_bottom_tip4=0x7f080026;
        public static final int seltemex_auth_logo=0x7f08001c;
        public static final int seltemex_auth_logolayout=0x7f08001b;
        public static final int seltemex_auth_rootlayout=0x7f08001a;
        public static final int seltemex_auth_tip1=0x7f08001e;
        public static final int seltemex_auth_tip2=0x7f08001f;
        public static final int seltemex_auth_tip3=0x7f080020;
        public static final int seltemex_auth_tip4=0x7f080021;
        public static final int seltemex_auth_tiplayout=0x7f08001d;
        public static final int seltemex_auth_tiplayout_bottom=0x7f080022;
        public static final int seltemex_updata_content=0x7f080027;
        public static final int seltemex_updata_download=0x7f080028;
        public static final int seltemex_updata_loading_img=0x7f080029;
        public static final int seltemex_updata_real=0x7f08002c;
        public static final int seltemex_updata_speed=0x7f08002a;
        public static final int seltemex_updata_sum=0x7f08002b;
        public static final int seltemex_upload_loading_iv=0x7f08002e;
        public static final int seltemex_upload_loading_llay=0x7f08002d;
        public static final int seltemex_upload_loading_tv=0x7f08002f;
    }
    public static final class layout {
        public static final int layout_recharge=0x7f040000;
        public static final int main_layout=0x7f040001;
        public static final int my_activity_main=0x7f040002;
        public static final int seltemex_auth_layout=0x7f040003;
        public static final int seltemex_updata_layout=0x7f040004;
        public static final int seltemex_upload_loading_view=0x7f040005;
    }
    public static final class string {
        public static final int ChannelKey=0x7f060000;
        public static final int Debug=0x7f060001;
        public static final int DeepChannel=0x7f060002;
        public static final int FullScreen=0x7f060003;
        public static final int GameId=0x7f060004;
        public static final int GameName=0x7f060005;
        public static final int PKey=0x7f060006;
        public static final int Pid=0x7f060007;
        public static final int ScreenType=0x7f060008;
        public static final int Switch=0x7f060009;
        public static final int app_name=0x7f06000a;
        public static final int zy_app_name=0x7f06000b;
        public static final int zy_app_orientation=0x7f06000c;
        public static final int zy_app_url=0x7f06000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int seltemex_file_paths=0x7f050000;
    }

    public static final class mipmap {
        public static final int bg=0x7f030000;
        public static final int by=0x7f030001;
    }
}
