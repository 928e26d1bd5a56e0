package com.custom.lwp.CuteTeddyBearLiveWallpaper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int color_names=0x7f050000;
        public static final int color_values=0x7f050001;
        public static final int quantity_values=0x7f050002;
        public static final int size_names=0x7f050003;
        public static final int size_values=0x7f050004;
        public static final int speed_names=0x7f050005;
        public static final int speed_values=0x7f050006;
        public static final int theme_names=0x7f050007;
        public static final int theme_values=0x7f050008;
    }
    public static final class attr {
        public static final int currentValue=0x7f010001;
        public static final int max=0x7f010000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg0=0x7f020001;
        public static final int bg1=0x7f020002;
        public static final int bg2=0x7f020003;
        public static final int bg3=0x7f020004;
        public static final int bg4=0x7f020005;
        public static final int bg5=0x7f020006;
        public static final int bg6=0x7f020007;
        public static final int blue=0x7f020008;
        public static final int fifty_percent_black=0x7f020009;
        public static final int green=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int lblue=0x7f02000c;
        public static final int orange=0x7f02000d;
        public static final int push_icon=0x7f02000e;
        public static final int red=0x7f02000f;
        public static final int yellow=0x7f020010;
    }
    public static final class id {
        public static final int TextView01=0x7f06000d;
        public static final int TextView02=0x7f060003;
        public static final int TextView03=0x7f060004;
        public static final int TextView04=0x7f060005;
        public static final int TextView05=0x7f060006;
        public static final int TextView06=0x7f060002;
        public static final int button_close=0x7f060009;
        public static final int button_takeme=0x7f060007;
        public static final int button_upgrade=0x7f060008;
        public static final int howto_description=0x7f060001;
        public static final int howto_landscape_column1=0x7f06000b;
        public static final int howto_landscape_column2=0x7f06000c;
        public static final int howto_landscape_columncontainer=0x7f06000a;
        public static final int howto_linearlayout=0x7f060000;
        public static final int imageView=0x7f06000e;
        public static final int seekBar=0x7f060012;
        public static final int textView=0x7f06000f;
        public static final int title=0x7f060010;
        public static final int value=0x7f060011;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int howto=0x7f030001;
        public static final int howto_landscape=0x7f030002;
        public static final int howto_nosupport=0x7f030003;
        public static final int seek_bar_preference_layout=0x7f030004;
        public static final int welcome_preference_layout=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int description=0x7f070001;
        public static final int howto_close=0x7f070004;
        public static final int howto_getdonation=0x7f07000b;
        public static final int howto_nosupport=0x7f070005;
        public static final int howto_nosupport_title=0x7f07000c;
        public static final int howto_takeme=0x7f070003;
        public static final int howto_text1=0x7f070006;
        public static final int howto_text2=0x7f070007;
        public static final int howto_text3=0x7f070008;
        public static final int howto_text4=0x7f070009;
        public static final int howto_text5=0x7f07000a;
        public static final int howto_title=0x7f070002;
        public static final int howto_toast1=0x7f07000d;
        public static final int howto_toast2=0x7f07000e;
        public static final int preference_CuteTeddyBearLiveWallpapers_title=0x7f070015;
        public static final int preference_accelarate_summary=0x7f07001b;
        public static final int preference_accelarate_title=0x7f07001a;
        public static final int preference_background_title=0x7f070012;
        public static final int preference_burst_summary=0x7f07001f;
        public static final int preference_burst_title=0x7f07001e;
        public static final int preference_color_summary=0x7f070021;
        public static final int preference_color_title=0x7f070020;
        public static final int preference_free_wallpapers_title=0x7f070011;
        public static final int preference_quantity_summary=0x7f070019;
        public static final int preference_quantity_title=0x7f070018;
        public static final int preference_reverse_accelarate_summary=0x7f07001d;
        public static final int preference_reverse_accelarate_title=0x7f07001c;
        public static final int preference_size_summary=0x7f070023;
        public static final int preference_size_title=0x7f070022;
        public static final int preference_speed_summary=0x7f070017;
        public static final int preference_speed_title=0x7f070016;
        public static final int preference_theme_summary=0x7f070014;
        public static final int preference_theme_title=0x7f070013;
        public static final int preference_welcome_title=0x7f070010;
        public static final int settings_title=0x7f07000f;
    }
    public static final class styleable {
        public static final int[] SeekBarPreferenceAttrs={ 0x7f010000, 0x7f010001 };
        public static final int SeekBarPreferenceAttrs_currentValue=1;
        public static final int SeekBarPreferenceAttrs_max=0;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
