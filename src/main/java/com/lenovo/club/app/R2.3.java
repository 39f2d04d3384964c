package com.lenovo.club.app;

/**
 * Each constant is a compile-time constant, so classes that use it copy the number into their own
 * bytecode at compile time. After any value here changes, every class that reads it must be
 * recompiled, or it keeps using the old number.
 */
public final class R2 {
  /**
   * Every value in this class is distinct, and each one grows by one from the previous value,
   * apart from the gap noted below. If two names shared a value, code that branches on the number
   * could not tell the two styles apart. That includes a switch, which would also fail to compile
   * with duplicate case labels.
   */
  public static final class style {
    /**
     * The values run from 0x4425 to 0x454e. Hex arithmetic on a value works only where the step of
     * one holds. For example, 0x4425 + 3 is 0x4428, which is Base_V28_Theme_AppCompat_Light.
     */
    public static final int Base_V26_Theme_AppCompat_Light=0x4425;

    public static final int Base_V26_Widget_AppCompat_Toolbar=0x4426;

    public static final int Base_V28_Theme_AppCompat=0x4427;

    public static final int Base_V28_Theme_AppCompat_Light=0x4428;

    public static final int Base_V7_Theme_AppCompat=0x4429;

    public static final int Base_V7_Theme_AppCompat_Dialog=0x442a;

    public static final int Base_V7_Theme_AppCompat_Light=0x442b;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x442c;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x442d;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x442e;

    public static final int Base_V7_Widget_AppCompat_EditText=0x442f;

    public static final int Base_V7_Widget_AppCompat_Toolbar=0x4430;

    public static final int Base_Widget_AppCompat_ActionBar=0x4431;

    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x4432;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x4433;

    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x4434;

    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x4435;

    public static final int Base_Widget_AppCompat_ActionButton=0x4436;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x4437;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x4438;

    public static final int Base_Widget_AppCompat_ActionMode=0x4439;

    public static final int Base_Widget_AppCompat_ActivityChooserView=0x443a;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x443b;

    public static final int Base_Widget_AppCompat_Button=0x443c;

    /**
     * The value order does not follow the line order. ButterKnife-style code uses R2 values as
     * annotation arguments, which must be constants. ButtonBar is 0x4442 and its AlertDialog
     * variant is 0x4443. They sit above the Button_ variants, which hold 0x443d through 0x4441. Do
     * not work out a value from the line above or below it.
     */
    public static final int Base_Widget_AppCompat_ButtonBar=0x4442;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x4443;

    /**
     * The Button_ run, from Borderless at 0x443d to Small at 0x4441, is five values. It fills the
     * gap between Button at 0x443c and ButtonBar at 0x4442. A new Button_ entry cannot slot in
     * here without renumbering the entries that follow.
     */
    public static final int Base_Widget_AppCompat_Button_Borderless=0x443d;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x443e;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x443f;

    public static final int Base_Widget_AppCompat_Button_Colored=0x4440;

    public static final int Base_Widget_AppCompat_Button_Small=0x4441;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x4444;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x4445;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x4446;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x4447;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x4448;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x4449;

    public static final int Base_Widget_AppCompat_EditText=0x444a;

    public static final int Base_Widget_AppCompat_ImageButton=0x444b;

    public static final int Base_Widget_AppCompat_Light_ActionBar=0x444c;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x444d;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x444e;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x444f;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x4450;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x4451;

    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x4452;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x4453;

    public static final int Base_Widget_AppCompat_ListMenuView=0x4454;

    public static final int Base_Widget_AppCompat_ListPopupWindow=0x4455;

    public static final int Base_Widget_AppCompat_ListView=0x4456;

    public static final int Base_Widget_AppCompat_ListView_DropDown=0x4457;

    public static final int Base_Widget_AppCompat_ListView_Menu=0x4458;

    public static final int Base_Widget_AppCompat_PopupMenu=0x4459;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x445a;

    public static final int Base_Widget_AppCompat_PopupWindow=0x445b;

    public static final int Base_Widget_AppCompat_ProgressBar=0x445c;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x445d;

    public static final int Base_Widget_AppCompat_RatingBar=0x445e;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x445f;

    public static final int Base_Widget_AppCompat_RatingBar_Small=0x4460;

    public static final int Base_Widget_AppCompat_SearchView=0x4461;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x4462;

    public static final int Base_Widget_AppCompat_SeekBar=0x4463;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x4464;

    public static final int Base_Widget_AppCompat_Spinner=0x4465;

    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x4466;

    public static final int Base_Widget_AppCompat_TextView=0x4467;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x4468;

    public static final int Base_Widget_AppCompat_Toolbar=0x4469;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x446a;

    public static final int Base_Widget_Design_TabLayout=0x446b;

    /**
     * The Material3 base styles continue the same sequence. They do not start a new range, so the
     * MaterialComponents entries below them move whenever one is added or removed here.
     */
    public static final int Base_Widget_Material3_ActionBar_Solid=0x446c;

    public static final int Base_Widget_Material3_ActionMode=0x446d;

    public static final int Base_Widget_Material3_CardView=0x446e;

    public static final int Base_Widget_Material3_Chip=0x446f;

    public static final int Base_Widget_Material3_CollapsingToolbar=0x4470;

    public static final int Base_Widget_Material3_CompoundButton_CheckBox=0x4471;

    public static final int Base_Widget_Material3_CompoundButton_RadioButton=0x4472;

    public static final int Base_Widget_Material3_CompoundButton_Switch=0x4473;

    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=0x4474;

    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=0x4475;

    public static final int Base_Widget_Material3_FloatingActionButton=0x4476;

    public static final int Base_Widget_Material3_FloatingActionButton_Large=0x4477;

    public static final int Base_Widget_Material3_FloatingActionButton_Small=0x4478;

    public static final int Base_Widget_Material3_Light_ActionBar_Solid=0x4479;

    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=0x447a;

    public static final int Base_Widget_Material3_Snackbar=0x447b;

    public static final int Base_Widget_Material3_TabLayout=0x447c;

    public static final int Base_Widget_Material3_TabLayout_OnSurface=0x447d;

    public static final int Base_Widget_Material3_TabLayout_Secondary=0x447e;

    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x447f;

    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x4480;

    public static final int Base_Widget_MaterialComponents_Chip=0x4481;

    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x4482;

    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x4483;

    public static final int Base_Widget_MaterialComponents_PopupMenu=0x4484;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x4485;

    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x4486;

    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x4487;

    public static final int Base_Widget_MaterialComponents_Slider=0x4488;

    public static final int Base_Widget_MaterialComponents_Snackbar=0x4489;

    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x448a;

    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x448b;

    public static final int Base_Widget_MaterialComponents_TextView=0x448c;

    /**
     * No constant in this class holds 0x448d. The sequence jumps from
     * Base_Widget_MaterialComponents_TextView at 0x448c to BlueTheme at 0x448e. Code that loops
     * over the range cannot assume every value in it has a name here.
     */
    public static final int BlueTheme=0x448e;

    public static final int CardView=0x448f;

    public static final int CardView_Dark=0x4490;

    public static final int CardView_Light=0x4491;

    public static final int CircleShapeableImageView=0x4492;

    public static final int CustomProgressDialog=0x4493;

    public static final int CustomSubmitProgressDialog=0x4494;

    public static final int Custom_Progress=0x4495;

    public static final int Dislpay_View_Setting=0x4496;

    public static final int HomePageLinearLayoutItem=0x4497;

    public static final int JPushTheme=0x4498;

    public static final int LenovoSDKDialog=0x4499;

    public static final int ListLineBgTheme=0x449a;

    public static final int ListLineBgThemeBlue=0x449b;

    public static final int ListLineBgThemeRed=0x449c;

    public static final int LoadingDialog=0x449d;

    public static final int MaterialAlertDialog_Material3=0x449e;

    public static final int MaterialAlertDialog_Material3_Body_Text=0x449f;

    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=0x44a0;

    public static final int MaterialAlertDialog_Material3_Title_Icon=0x44a1;

    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=0x44a2;

    public static final int MaterialAlertDialog_Material3_Title_Panel=0x44a3;

    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=0x44a4;

    public static final int MaterialAlertDialog_Material3_Title_Text=0x44a5;

    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=0x44a6;

    public static final int MaterialAlertDialog_MaterialComponents=0x44a7;

    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x44a8;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x44a9;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x44aa;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x44ab;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x44ac;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x44ad;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x44ae;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x44af;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x44b0;

    public static final int MyDialogStyle=0x44b1;

    public static final int OverflowButton=0x44b2;

    public static final int PageMainBgTheme=0x44b3;

    public static final int PageMainBgThemeBlue=0x44b4;

    public static final int PageMainBgThemeRed=0x44b5;

    public static final int PageTopTitleImageViewTheme=0x44b6;

    public static final int PageTopTitleImageViewThemeBlack=0x44b7;

    public static final int PageTopTitleLayoutTheme=0x44b8;

    public static final int PageTopTitleLayoutThemeBlack=0x44b9;

    public static final int PageTopTitleLayoutThemeBlue=0x44ba;

    public static final int PageTopTitleLayoutThemeRed=0x44bb;

    public static final int PageTopTitleSegmentTheme=0x44bc;

    public static final int PageTopTitleSegmentThemeBlue=0x44bd;

    public static final int PersonalNickImgDialogStyle=0x44be;

    public static final int Platform_AppCompat=0x44bf;

    public static final int Platform_AppCompat_Light=0x44c0;

    public static final int Platform_MaterialComponents=0x44c1;

    public static final int Platform_MaterialComponents_Dialog=0x44c2;

    public static final int Platform_MaterialComponents_Light=0x44c3;

    public static final int Platform_MaterialComponents_Light_Dialog=0x44c4;

    public static final int Platform_ThemeOverlay_AppCompat=0x44c5;

    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x44c6;

    public static final int Platform_ThemeOverlay_AppCompat_Light=0x44c7;

    public static final int Platform_V21_AppCompat=0x44c8;

    public static final int Platform_V21_AppCompat_Light=0x44c9;

    public static final int Platform_V25_AppCompat=0x44ca;

    public static final int Platform_V25_AppCompat_Light=0x44cb;

    public static final int Platform_Widget_AppCompat_Spinner=0x44cc;

    public static final int PopupAnimation=0x44cd;

    public static final int PopupAnimationScale=0x44ce;

    public static final int PopupAnimationSlide=0x44cf;

    public static final int PopupAnimationTop=0x44d0;

    public static final int PopupAnimationZoom=0x44d1;

    /**
     * PopupAnimation_Live is 0x44d2. That is one above PopupAnimationZoom, even though its name
     * shares the prefix of PopupAnimation at 0x44cd. Names that look related do not hold adjacent
     * values.
     */
    public static final int PopupAnimation_Live=0x44d2;

    public static final int PopupMenu_ListPopupWindow=0x44d3;

    public static final int ProcessAwakenDialog=0x44d4;

    public static final int RedTheme=0x44d5;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x44d6;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x44d7;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x44d8;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x44d9;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x44da;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x44db;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x44dc;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x44dd;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x44de;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x44df;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x44e0;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x44e1;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x44e2;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x44e3;

    /**
     * SearchView_MagIcon is 0x44e4. It follows the Search_DropDown entries, which hold 0x44df to
     * 0x44e3. The Search_DropDown group is contiguous, so a range check over it must stop at
     * 0x44e3.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x44e4;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x44e5;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x44e6;

    /**
     * The ShapeAppearance_ entries hold 0x44e7 through 0x4502. The ShapeAppearanceOverlay_ entries
     * follow directly, from 0x4503 to 0x4513. A test of whether a value falls in either group
     * needs those two bounds, not a check on the name prefix.
     */
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape=0x44e7;

    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape=0x44e8;

    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape=0x44e9;

    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape=0x44ea;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=0x44eb;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=0x44ec;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=0x44ed;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=0x44ee;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=0x44ef;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=0x44f0;

    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=0x44f1;

    public static final int ShapeAppearance_Material3_Corner_ExtraLarge=0x44f2;

    public static final int ShapeAppearance_Material3_Corner_ExtraSmall=0x44f3;

    public static final int ShapeAppearance_Material3_Corner_Full=0x44f4;

    public static final int ShapeAppearance_Material3_Corner_Large=0x44f5;

    public static final int ShapeAppearance_Material3_Corner_Medium=0x44f6;

    public static final int ShapeAppearance_Material3_Corner_None=0x44f7;

    public static final int ShapeAppearance_Material3_Corner_Small=0x44f8;

    public static final int ShapeAppearance_Material3_LargeComponent=0x44f9;

    public static final int ShapeAppearance_Material3_MediumComponent=0x44fa;

    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=0x44fb;

    public static final int ShapeAppearance_Material3_SmallComponent=0x44fc;

    public static final int ShapeAppearance_Material3_Tooltip=0x44fd;

    public static final int ShapeAppearance_MaterialComponents=0x44fe;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x44ff;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x4500;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x4501;

    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x4502;

    public static final int ShapeAppearanceOverlay_Material3_Button=0x4503;

    public static final int ShapeAppearanceOverlay_Material3_Chip=0x4504;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom=0x4505;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Left=0x4506;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Right=0x4507;

    public static final int ShapeAppearanceOverlay_Material3_Corner_Top=0x4508;

    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=0x4509;

    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=0x450a;

    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=0x450b;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x450c;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x450d;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x450e;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x450f;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x4510;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x4511;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x4512;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x4513;

    public static final int SheetStyle=0x4514;

    public static final int SlideInOut=0x4515;

    public static final int SmartRefreshStyle=0x4516;

    public static final int SpinnerDropDownListView=0x4517;

    public static final int SubTitle=0x4518;

    public static final int TabLayoutTextStyle=0x4519;

    /**
     * The TextAppearance_AppCompat entries begin at 0x451a, and the Compat_Notification entries
     * end the class at 0x454e. A new constant added after the last line would take the next free
     * value, 0x454f. That holds only if nothing above it moves.
     */
    public static final int TextAppearance_AppCompat=0x451a;

    public static final int TextAppearance_AppCompat_Body1=0x451b;

    public static final int TextAppearance_AppCompat_Body2=0x451c;

    public static final int TextAppearance_AppCompat_Button=0x451d;

    public static final int TextAppearance_AppCompat_Caption=0x451e;

    public static final int TextAppearance_AppCompat_Display1=0x451f;

    public static final int TextAppearance_AppCompat_Display2=0x4520;

    public static final int TextAppearance_AppCompat_Display3=0x4521;

    public static final int TextAppearance_AppCompat_Display4=0x4522;

    public static final int TextAppearance_AppCompat_Headline=0x4523;

    public static final int TextAppearance_AppCompat_Inverse=0x4524;

    public static final int TextAppearance_AppCompat_Large=0x4525;

    public static final int TextAppearance_AppCompat_Large_Inverse=0x4526;

    /**
     * Light_SearchResult_Subtitle is 0x4527 and comes right after Large_Inverse at 0x4526. The
     * Light entries sort between Large and Medium, not next to the other SearchResult entries at
     * 0x452e and 0x452f.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x4527;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x4528;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x4529;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x452a;

    public static final int TextAppearance_AppCompat_Medium=0x452b;

    public static final int TextAppearance_AppCompat_Medium_Inverse=0x452c;

    public static final int TextAppearance_AppCompat_Menu=0x452d;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x452e;

    public static final int TextAppearance_AppCompat_SearchResult_Title=0x452f;

    public static final int TextAppearance_AppCompat_Small=0x4530;

    public static final int TextAppearance_AppCompat_Small_Inverse=0x4531;

    public static final int TextAppearance_AppCompat_Subhead=0x4532;

    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x4533;

    public static final int TextAppearance_AppCompat_Title=0x4534;

    public static final int TextAppearance_AppCompat_Title_Inverse=0x4535;

    public static final int TextAppearance_AppCompat_Tooltip=0x4536;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x4537;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x4538;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x4539;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x453a;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x453b;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x453c;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x453d;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x453e;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x453f;

    public static final int TextAppearance_AppCompat_Widget_Button=0x4540;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x4541;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x4542;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x4543;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x4544;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x4545;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x4546;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x4547;

    public static final int TextAppearance_AppCompat_Widget_Switch=0x4548;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x4549;

    public static final int TextAppearance_Compat_Notification=0x454a;

    public static final int TextAppearance_Compat_Notification_Info=0x454b;

    public static final int TextAppearance_Compat_Notification_Info_Media=0x454c;

    public static final int TextAppearance_Compat_Notification_Line2=0x454d;

    /**
     * This is the highest value in the class. Code that sizes a lookup from the lowest to the
     * highest value needs 0x454e - 0x4425 + 1 = 298 slots. One slot, the one at 0x448d, has no
     * name here.
     */
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x454e;
  }
}
