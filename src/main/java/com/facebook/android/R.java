package com.facebook.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int chr_1=0x7f020000;
        public static final int chr_2=0x7f020001;
        public static final int chr_3=0x7f020002;
        public static final int close=0x7f020003;
        public static final int edittext_bg=0x7f020004;
        public static final int f_icon=0x7f020005;
        public static final int facebook_icon=0x7f020006;
        public static final int fb=0x7f020007;
        public static final int field=0x7f020008;
        public static final int fieldquestion=0x7f020009;
        public static final int fully_setting=0x7f02000a;
        public static final int obdavel_journey=0x7f02000b;
        public static final int header=0x7f02000c;
        public static final int home=0x7f02000d;
        public static final int i_know=0x7f02000e;
        public static final int ic_action_search=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int mainmenu=0x7f020012;
        public static final int menu_back=0x7f020013;
        public static final int next_button=0x7f020014;
        public static final int question_back=0x7f020015;
        public static final int question_header=0x7f020016;
        public static final int share=0x7f020017;
        public static final int share_menu=0x7f020018;
        public static final int share_que=0x7f020019;
        public static final int splash=0x7f02001a;
        public static final int updates=0x7f02001b;
    }
    public static final class id {
        public static final int FacebookShareButton=0x7f070002;
        public static final int FacebookShareNotButton=0x7f070003;
        public static final int buttonCheckUpdatesOfList=0x7f07001b;
        public static final int buttonFBStatus=0x7f07001d;
        public static final int buttonFacebookGameQuest=0x7f07000f;
        public static final int buttonFaltuJourney=0x7f07001c;
        public static final int buttonFaltuSettings=0x7f07001e;
        public static final int buttonGameNextAnswers=0x7f070009;
        public static final int buttonHomeGameAnswer=0x7f07000b;
        public static final int buttonHomeGameQuest=0x7f070014;
        public static final int buttonHomeOfList=0x7f07001a;
        public static final int buttonHomeShareBakwas=0x7f070022;
        public static final int buttonIKnowGameQuest=0x7f070011;
        public static final int buttonShareBakwas=0x7f07001f;
        public static final int buttonShareBakwasGameAnswer=0x7f07000a;
        public static final int buttonShareBakwasGameQuest=0x7f070010;
        public static final int buttonSubmitShare=0x7f070028;
        public static final int editTextAnswerShare=0x7f070027;
        public static final int editTextEmailShare=0x7f070025;
        public static final int editTextNameShare=0x7f070024;
        public static final int editTextQuestionShare=0x7f070026;
        public static final int imageView1=0x7f070013;
        public static final int imageView2=0x7f070029;
        public static final int imageViewAnswerChr1=0x7f070008;
        public static final int imageViewShareBakwas=0x7f070021;
        public static final int imageViewShareBakwasChr1=0x7f070023;
        public static final int imageViewgameAnswer=0x7f070005;
        public static final int imageViewgameQuest=0x7f07000c;
        public static final int linearBanner=0x7f070001;
        public static final int linearLayout2=0x7f070017;
        public static final int listMe=0x7f070019;
        public static final int menu_settings=0x7f07002a;
        public static final int relativeGameQuestion=0x7f070015;
        public static final int relativeLayout1=0x7f07000d;
        public static final int relativeLayoutAnswer1=0x7f070006;
        public static final int relativeMainMenu=0x7f070020;
        public static final int scrollViewFront=0x7f070004;
        public static final int textQuestionGameAnswer=0x7f070007;
        public static final int textQuestionGameQuest=0x7f07000e;
        public static final int textView=0x7f070016;
        public static final int textViewMain=0x7f070000;
        public static final int textViewSetNameList=0x7f070018;
        public static final int textViewTimeGameQuest=0x7f070012;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int banner=0x7f030001;
        public static final int facebook_dialog=0x7f030002;
        public static final int gameanswers=0x7f030003;
        public static final int gamequestions=0x7f030004;
        public static final int listitem=0x7f030005;
        public static final int listview=0x7f030006;
        public static final int main=0x7f030007;
        public static final int mainmenu=0x7f030008;
        public static final int sharebakwas=0x7f030009;
        public static final int simple_list_item_obdavel=0x7f03000a;
        public static final int splashscreen=0x7f03000b;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int hello_world=0x7f040002;
        public static final int menu_settings=0x7f040003;
        public static final int title_activity_main=0x7f040004;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
