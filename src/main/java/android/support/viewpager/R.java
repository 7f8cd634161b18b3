package android.support.viewpager;

public final class R {
  
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2131099792;
    public static final int notification_icon_bg_color = 2131099793;
    public static final int ripple_material_light = 2131099804;
    public static final int secondary_text_default_material_light = 2131099806;
    
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165265;
    public static final int compat_button_inset_vertical_material = 2131165266;
    public static final int compat_button_padding_horizontal_material = 2131165267;
    public static final int compat_button_padding_vertical_material = 2131165268;
    public static final int compat_control_corner_material = 2131165269;
    public static final int notification_action_icon_size = 2131165385;
    public static final int notification_action_text_size = 2131165386;
    public static final int notification_big_circle_margin = 2131165387;
    public static final int notification_content_margin_start = 2131165388;
    public static final int notification_large_icon_height = 2131165389;
    public static final int notification_large_icon_width = 2131165390;
    public static final int notification_main_column_padding_top = 2131165391;
    public static final int notification_media_narrow_margin = 2131165392;
    public static final int notification_right_icon_size = 2131165393;
    public static final int notification_right_side_padding_top = 2131165394;
    public static final int notification_small_icon_background_padding = 2131165395;
    public static final int notification_small_icon_size_as_large = 2131165396;
    public static final int notification_subtext_size = 2131165397;
    public static final int notification_top_pad = 2131165398;
    public static final int notification_top_pad_large_text = 2131165399;
    
  }
  
  public static final class drawable {
    public static final int notification_action_background = 2131230855;
    public static final int notification_bg = 2131230856;
    public static final int notification_bg_low = 2131230857;
    public static final int notification_bg_low_normal = 2131230858;
    public static final int notification_bg_low_pressed = 2131230859;
    public static final int notification_bg_normal = 2131230860;
    public static final int notification_bg_normal_pressed = 2131230861;
    public static final int notification_icon_background = 2131230862;
    public static final int notification_template_icon_bg = 2131230863;
    public static final int notification_template_icon_low_bg = 2131230864;
    public static final int notification_tile_bg = 2131230865;
    public static final int notify_panel_notification_icon_bg = 2131230866;
    
  }
  
  public static final class id {
    public static final int action_container = 2131361806;
    public static final int action_divider = 2131361808;
    public static final int action_image = 2131361809;
    public static final int action_text = 2131361815;
    public static final int actions = 2131361816;
    public static final int async = 2131361824;
    public static final int blocking = 2131361829;
    public static final int chronometer = 2131361841;
    public static final int forever = 2131361883;
    public static final int icon = 2131361893;
    public static final int icon_group = 2131361894;
    public static final int info = 2131361899;
    public static final int italic = 2131361902;
    public static final int line1 = 2131361908;
    public static final int line3 = 2131361909;
    public static final int normal = 2131361932;
    public static final int notification_background = 2131361933;
    public static final int notification_main_column = 2131361934;
    public static final int notification_main_column_container = 2131361935;
    public static final int right_icon = 2131361952;
    public static final int right_side = 2131361953;
    public static final int tag_transition_group = 2131361999;
    public static final int text = 2131362000;
    public static final int text2 = 2131362001;
    public static final int time = 2131362009;
    public static final int title = 2131362010;
    
  }
  
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427341;
    
  }
  
  public static final class layout {
    public static final int notification_action = 2131558450;
    public static final int notification_action_tombstone = 2131558451;
    public static final int notification_template_custom_big = 2131558458;
    public static final int notification_template_icon_group = 2131558459;
    public static final int notification_template_part_chronometer = 2131558463;
    public static final int notification_template_part_time = 2131558464;
    
  }
  
  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131755105;
    
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131820818;
    public static final int TextAppearance_Compat_Notification_Info = 2131820819;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820821;
    public static final int TextAppearance_Compat_Notification_Time = 2131820824;
    public static final int TextAppearance_Compat_Notification_Title = 2131820826;
    public static final int Widget_Compat_NotificationActionContainer = 2131820991;
    public static final int Widget_Compat_NotificationActionText = 2131820992;
    
  }
  
  public static final class styleable {
    public static final int[] FontFamily = {
      2130968829, 2130968830, 2130968831, 2130968832, 
      2130968833, 2130968834
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 
      16844144, 2130968827, 2130968835, 2130968836, 
      2130968837, 2130969135
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    
  }
  
  public static final class attr {
    public static final int font = 2130968827;
    public static final int fontProviderAuthority = 2130968829;
    public static final int fontProviderCerts = 2130968830;
    public static final int fontProviderFetchStrategy = 2130968831;
    public static final int fontProviderFetchTimeout = 2130968832;
    public static final int fontProviderPackage = 2130968833;
    public static final int fontProviderQuery = 2130968834;
    public static final int fontStyle = 2130968835;
    public static final int fontVariationSettings = 2130968836;
    public static final int fontWeight = 2130968837;
    public static final int ttcIndex = 2130969135;
    
  }
  
}
