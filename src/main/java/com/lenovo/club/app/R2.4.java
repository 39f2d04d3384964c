package com.lenovo.club.app;

// Resource identifier constants for text appearances and themes.
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. Such values can appear in annotation arguments and switch case
     * labels. They are also copied into each class that reads them, so changing a number here has
     * no effect on those classes until they are recompiled.
     */
    public static final class style {
        /**
         * The values run from 17743 to 18027 with no gaps: 285 fields and 285 distinct numbers, so
         * each number is used exactly once. A new entry has to take a number outside this range,
         * or every later value has to be renumbered, to keep them distinct.
         */
        public static final int TextAppearance_Compat_Notification_Media=17743;
        public static final int TextAppearance_Compat_Notification_Time=17744;
        public static final int TextAppearance_Compat_Notification_Time_Media=17745;
        public static final int TextAppearance_Compat_Notification_Title=17746;
        public static final int TextAppearance_Compat_Notification_Title_Media=17747;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=17748;
        public static final int TextAppearance_Design_Counter=17749;
        public static final int TextAppearance_Design_Counter_Overflow=17750;
        public static final int TextAppearance_Design_Error=17751;
        public static final int TextAppearance_Design_HelperText=17752;
        public static final int TextAppearance_Design_Hint=17753;
        public static final int TextAppearance_Design_Placeholder=17754;
        public static final int TextAppearance_Design_Prefix=17755;
        public static final int TextAppearance_Design_Snackbar_Message=17756;
        public static final int TextAppearance_Design_Suffix=17757;
        public static final int TextAppearance_Design_Tab=17758;
        public static final int TextAppearance_M3_Sys_Typescale_BodyLarge=17759;
        public static final int TextAppearance_M3_Sys_Typescale_BodyMedium=17760;
        public static final int TextAppearance_M3_Sys_Typescale_BodySmall=17761;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge=17762;
        public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium=17763;
        public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall=17764;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge=17765;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium=17766;
        public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall=17767;
        public static final int TextAppearance_M3_Sys_Typescale_LabelLarge=17768;
        public static final int TextAppearance_M3_Sys_Typescale_LabelMedium=17769;
        public static final int TextAppearance_M3_Sys_Typescale_LabelSmall=17770;
        public static final int TextAppearance_M3_Sys_Typescale_TitleLarge=17771;
        public static final int TextAppearance_M3_Sys_Typescale_TitleMedium=17772;
        public static final int TextAppearance_M3_Sys_Typescale_TitleSmall=17773;
        public static final int TextAppearance_Material3_ActionBar_Subtitle=17774;
        public static final int TextAppearance_Material3_ActionBar_Title=17775;
        public static final int TextAppearance_Material3_BodyLarge=17776;
        public static final int TextAppearance_Material3_BodyMedium=17777;
        public static final int TextAppearance_Material3_BodySmall=17778;
        public static final int TextAppearance_Material3_DisplayLarge=17779;
        public static final int TextAppearance_Material3_DisplayMedium=17780;
        public static final int TextAppearance_Material3_DisplaySmall=17781;
        public static final int TextAppearance_Material3_HeadlineLarge=17782;
        public static final int TextAppearance_Material3_HeadlineMedium=17783;
        public static final int TextAppearance_Material3_HeadlineSmall=17784;
        public static final int TextAppearance_Material3_LabelLarge=17785;
        public static final int TextAppearance_Material3_LabelMedium=17786;
        public static final int TextAppearance_Material3_LabelSmall=17787;
        public static final int TextAppearance_Material3_MaterialTimePicker_Title=17788;
        public static final int TextAppearance_Material3_TitleLarge=17789;
        public static final int TextAppearance_Material3_TitleMedium=17790;
        public static final int TextAppearance_Material3_TitleSmall=17791;
        public static final int TextAppearance_MaterialComponents_Badge=17792;
        public static final int TextAppearance_MaterialComponents_Body1=17793;
        public static final int TextAppearance_MaterialComponents_Body2=17794;
        public static final int TextAppearance_MaterialComponents_Button=17795;
        public static final int TextAppearance_MaterialComponents_Caption=17796;
        public static final int TextAppearance_MaterialComponents_Chip=17797;
        public static final int TextAppearance_MaterialComponents_Headline1=17798;
        public static final int TextAppearance_MaterialComponents_Headline2=17799;
        public static final int TextAppearance_MaterialComponents_Headline3=17800;
        public static final int TextAppearance_MaterialComponents_Headline4=17801;
        public static final int TextAppearance_MaterialComponents_Headline5=17802;
        public static final int TextAppearance_MaterialComponents_Headline6=17803;
        public static final int TextAppearance_MaterialComponents_Overline=17804;
        public static final int TextAppearance_MaterialComponents_Subtitle1=17805;
        public static final int TextAppearance_MaterialComponents_Subtitle2=17806;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title=17807;
        public static final int TextAppearance_MaterialComponents_Tooltip=17808;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=17809;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=17810;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=17811;
        /**
         * From here on, Theme_* entries are numbered straight on from the TextAppearance_* block,
         * 17811 followed by 17812. The two groups share one sequence rather than each starting at
         * its own base.
         */
        public static final int Theme_Activity_Translucent=17812;
        public static final int Theme_AppCompat=17813;
        public static final int Theme_AppCompat_CompactMenu=17814;
        public static final int Theme_AppCompat_DayNight=17815;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=17816;
        public static final int Theme_AppCompat_DayNight_Dialog=17817;
        /**
         * Numbering does not follow the order the fields are written in. This DialogWhenLarge
         * entry is 17820, after the Dialog_Alert (17818) and Dialog_MinWidth (17819) entries
         * listed below it. Code must not assume that a field's neighbour holds the next number.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=17820;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=17818;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=17819;
        public static final int Theme_AppCompat_DayNight_NoActionBar=17821;
        public static final int Theme_AppCompat_Dialog=17822;
        /**
         * Same out-of-order pattern: DialogWhenLarge is 17825, while the Dialog_Alert and
         * Dialog_MinWidth entries below it hold 17823 and 17824.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=17825;
        public static final int Theme_AppCompat_Dialog_Alert=17823;
        public static final int Theme_AppCompat_Dialog_MinWidth=17824;
        public static final int Theme_AppCompat_Empty=17826;
        public static final int Theme_AppCompat_Light=17827;
        public static final int Theme_AppCompat_Light_DarkActionBar=17828;
        public static final int Theme_AppCompat_Light_Dialog=17829;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=17832;
        public static final int Theme_AppCompat_Light_Dialog_Alert=17830;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=17831;
        public static final int Theme_AppCompat_Light_NoActionBar=17833;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen=17834;
        public static final int Theme_AppCompat_NoActionBar=17835;
        public static final int Theme_AppStartLoad=17836;
        public static final int Theme_Design=17837;
        public static final int Theme_Design_BottomSheetDialog=17838;
        public static final int Theme_Design_Light=17839;
        public static final int Theme_Design_Light_BottomSheetDialog=17840;
        public static final int Theme_Design_Light_NoActionBar=17841;
        public static final int Theme_Design_NoActionBar=17842;
        public static final int Theme_Material3_Dark=17843;
        public static final int Theme_Material3_Dark_BottomSheetDialog=17844;
        public static final int Theme_Material3_Dark_Dialog=17845;
        public static final int Theme_Material3_Dark_DialogWhenLarge=17848;
        public static final int Theme_Material3_Dark_Dialog_Alert=17846;
        public static final int Theme_Material3_Dark_Dialog_MinWidth=17847;
        public static final int Theme_Material3_Dark_NoActionBar=17849;
        public static final int Theme_Material3_DayNight=17850;
        public static final int Theme_Material3_DayNight_BottomSheetDialog=17851;
        public static final int Theme_Material3_DayNight_Dialog=17852;
        public static final int Theme_Material3_DayNight_DialogWhenLarge=17855;
        public static final int Theme_Material3_DayNight_Dialog_Alert=17853;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth=17854;
        public static final int Theme_Material3_DayNight_NoActionBar=17856;
        public static final int Theme_Material3_DynamicColors_Dark=17857;
        public static final int Theme_Material3_DynamicColors_DayNight=17858;
        public static final int Theme_Material3_DynamicColors_Light=17859;
        public static final int Theme_Material3_Light=17860;
        public static final int Theme_Material3_Light_BottomSheetDialog=17861;
        public static final int Theme_Material3_Light_Dialog=17862;
        public static final int Theme_Material3_Light_DialogWhenLarge=17865;
        public static final int Theme_Material3_Light_Dialog_Alert=17863;
        public static final int Theme_Material3_Light_Dialog_MinWidth=17864;
        public static final int Theme_Material3_Light_NoActionBar=17866;
        public static final int Theme_MaterialComponents=17867;
        public static final int Theme_MaterialComponents_BottomSheetDialog=17868;
        public static final int Theme_MaterialComponents_Bridge=17869;
        public static final int Theme_MaterialComponents_CompactMenu=17870;
        public static final int Theme_MaterialComponents_DayNight=17871;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=17872;
        public static final int Theme_MaterialComponents_DayNight_Bridge=17873;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=17874;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=17875;
        public static final int Theme_MaterialComponents_DayNight_Dialog=17876;
        /**
         * This DialogWhenLarge entry sits eight numbers past its textual neighbour. It is 17884,
         * after the seven DayNight_Dialog_* entries below it (17877 to 17883), which include the
         * Bridge and FixedSize variants.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=17884;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=17877;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=17878;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=17879;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=17880;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=17881;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=17882;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=17883;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=17885;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=17886;
        public static final int Theme_MaterialComponents_Dialog=17887;
        /**
         * Same eight-number offset: 17895 follows the seven Dialog_* entries below it (17888 to
         * 17894).
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=17895;
        public static final int Theme_MaterialComponents_Dialog_Alert=17888;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=17889;
        public static final int Theme_MaterialComponents_Dialog_Bridge=17890;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=17891;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=17892;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=17893;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=17894;
        public static final int Theme_MaterialComponents_Light=17896;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=17897;
        public static final int Theme_MaterialComponents_Light_Bridge=17898;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=17899;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=17900;
        public static final int Theme_MaterialComponents_Light_Dialog=17901;
        /**
         * Same offset again: 17909 follows the Light_Dialog_* entries below it (17902 to 17908).
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=17909;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=17902;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=17903;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=17904;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=17905;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=17906;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=17907;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=17908;
        public static final int Theme_MaterialComponents_Light_NoActionBar=17910;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=17911;
        public static final int Theme_MaterialComponents_NoActionBar=17912;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=17913;
        public static final int Theme_Transparent=17914;
        /**
         * The ThemeOverlay_* block continues the same sequence, 17914 followed by 17915. Inserting
         * a field earlier in the class would shift every number from that point down through this
         * block.
         */
        public static final int ThemeOverlay_AppCompat=17915;
        public static final int ThemeOverlay_AppCompat_ActionBar=17916;
        public static final int ThemeOverlay_AppCompat_Dark=17917;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=17918;
        public static final int ThemeOverlay_AppCompat_DayNight=17919;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=17920;
        public static final int ThemeOverlay_AppCompat_Dialog=17921;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=17922;
        public static final int ThemeOverlay_AppCompat_Light=17923;
        public static final int ThemeOverlay_Design_TextInputEditText=17924;
        public static final int ThemeOverlay_Material3=17925;
        public static final int ThemeOverlay_Material3_ActionBar=17926;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView=17927;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox=17928;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense=17929;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox=17930;
        public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense=17931;
        public static final int ThemeOverlay_Material3_BottomAppBar=17932;
        public static final int ThemeOverlay_Material3_BottomAppBar_Legacy=17933;
        public static final int ThemeOverlay_Material3_BottomSheetDialog=17934;
        public static final int ThemeOverlay_Material3_Button=17935;
        public static final int ThemeOverlay_Material3_Button_ElevatedButton=17936;
        public static final int ThemeOverlay_Material3_Button_IconButton=17937;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled=17938;
        public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal=17939;
        public static final int ThemeOverlay_Material3_Button_TextButton=17940;
        public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar=17941;
        public static final int ThemeOverlay_Material3_Button_TonalButton=17942;
        public static final int ThemeOverlay_Material3_Chip=17943;
        public static final int ThemeOverlay_Material3_Chip_Assist=17944;
        public static final int ThemeOverlay_Material3_Dark=17945;
        public static final int ThemeOverlay_Material3_Dark_ActionBar=17946;
        public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog=17947;
        public static final int ThemeOverlay_Material3_Dialog=17948;
        public static final int ThemeOverlay_Material3_Dialog_Alert=17949;
        public static final int ThemeOverlay_Material3_Dialog_Alert_Framework=17950;
        public static final int ThemeOverlay_Material3_DynamicColors_Dark=17951;
        public static final int ThemeOverlay_Material3_DynamicColors_DayNight=17952;
        public static final int ThemeOverlay_Material3_DynamicColors_Light=17953;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary=17954;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary=17955;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface=17956;
        public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary=17957;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Primary=17958;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary=17959;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Surface=17960;
        public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary=17961;
        public static final int ThemeOverlay_Material3_HarmonizedColors=17962;
        public static final int ThemeOverlay_Material3_HarmonizedColors_Empty=17963;
        public static final int ThemeOverlay_Material3_Light=17964;
        public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework=17965;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog=17966;
        public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered=17967;
        public static final int ThemeOverlay_Material3_MaterialCalendar=17968;
        public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen=17969;
        public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton=17970;
        public static final int ThemeOverlay_Material3_MaterialTimePicker=17971;
        public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText=17972;
        public static final int ThemeOverlay_Material3_NavigationView=17973;
        public static final int ThemeOverlay_Material3_Snackbar=17974;
        public static final int ThemeOverlay_Material3_TextInputEditText=17975;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox=17976;
        public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense=17977;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox=17978;
        public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense=17979;
        public static final int ThemeOverlay_Material3_Toolbar_Surface=17980;
        public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon=17981;
        public static final int ThemeOverlay_MaterialComponents=17982;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=17983;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=17984;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=17985;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=17986;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=17987;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=17988;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=17989;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=17990;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=17991;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=17992;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=17993;
        public static final int ThemeOverlay_MaterialComponents_Dark=17994;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=17995;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=17996;
        public static final int ThemeOverlay_MaterialComponents_Dialog=17997;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=17998;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=17999;
        public static final int ThemeOverlay_MaterialComponents_Light=18000;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=18001;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=18002;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=18003;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=18004;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=18005;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=18006;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=18007;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=18008;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=18009;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=18010;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=18011;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=18012;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=18013;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=18014;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=18015;
        public static final int ThemeOverlay_MaterialComponents_TimePicker=18016;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=18017;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=18018;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=18019;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=18020;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=18021;
        /**
         * The entries from here to the end do not follow the TextAppearance/Theme/ThemeOverlay
         * naming, but they still continue the same numbering, 18021 followed by 18022.
         */
        public static final int TitleStyle=18022;
        public static final int ToolbarStyle=18023;
        public static final int Translucent_NoTitle=18024;
        public static final int Transparent=18025;
        public static final int TransparentBottomSheetStyle=18026;
        /**
         * This is the highest value in the class, 18027. Any value above it is not yet taken by a
         * field in this class.
         */
        public static final int UMSAppBaseTheme=18027;

    }
}
