/*
 * Resolves Android data binding requests for this app's layouts. Given a layout resource ID and an
 * inflated root view, it picks and constructs the matching binding class. It also answers the
 * reverse question of which layout resource a view tag string names. Three static tables drive
 * this and must stay in step: the LAYOUT_ constants give each layout a dense index from 1 to 46,
 * INTERNAL_LAYOUT_ID_LOOKUP maps resource IDs to those indexes, and InnerLayoutIdLookup maps tag
 * strings back to resource IDs. getDataBinder turns a resource ID into an index, checks the root
 * view's tag against the string expected for that layout, then builds the binding, and yields null
 * for IDs it does not know.
 */
package com.cylavo.geego;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.databinding.ActivityAboutBindingImpl;
import com.cylavo.geego.databinding.ActivityEditPasswordBindingImpl;
import com.cylavo.geego.databinding.ActivityEditUserEmailBindingImpl;
import com.cylavo.geego.databinding.ActivityEditUserSpaceInfoBindingImpl;
import com.cylavo.geego.databinding.ActivityFeedbackBindingImpl;
import com.cylavo.geego.databinding.ActivityHelpBindingImpl;
import com.cylavo.geego.databinding.ActivityImageDisplayBindingImpl;
import com.cylavo.geego.databinding.ActivityMainBindingImpl;
import com.cylavo.geego.databinding.ActivityMainOgBindingImpl;
import com.cylavo.geego.databinding.ActivityResetPasswordBindingImpl;
import com.cylavo.geego.databinding.ActivitySettingBindingImpl;
import com.cylavo.geego.databinding.ActivityUserRegisterBindingImpl;
import com.cylavo.geego.databinding.ActivityVipOrderBindingImpl;
import com.cylavo.geego.databinding.ActivityWebviewBindingImpl;
import com.cylavo.geego.databinding.ActivityWorkBenchBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditEmailAlreadyBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditEmailEntryBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditEmailSmsCodeBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditFocusInfoBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditSpaceBigEventBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditSpaceEntryBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditSpaceInfoBindingImpl;
import com.cylavo.geego.databinding.FragmentCeditSpaceSnsAccountBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMainAuthgBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMainHomeChildBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMainMeBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMainSpaceChildBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMghomeGuideBindingImpl;
import com.cylavo.geego.databinding.FragmentTabMghomeHostBindingImpl;
import com.cylavo.geego.databinding.FragmentTabWorkbenchMeBindingImpl;
import com.cylavo.geego.databinding.LayoutBottomNavTabSimpleBindingImpl;
import com.cylavo.geego.databinding.LayoutInflateVipOrderChartsBindingImpl;
import com.cylavo.geego.databinding.LayoutInflateWebviewBindingImpl;
import com.cylavo.geego.databinding.ListItemBVipOrderListBindingImpl;
import com.cylavo.geego.databinding.ListItemBannerBindingImpl;
import com.cylavo.geego.databinding.ListItemCelebrityBigEventBindingImpl;
import com.cylavo.geego.databinding.ListItemDrawerFavoriteBindingImpl;
import com.cylavo.geego.databinding.ListItemDrawerFocusBindingImpl;
import com.cylavo.geego.databinding.ListItemDrawerMroleBindingImpl;
import com.cylavo.geego.databinding.ListItemDrawerMroleSectionBindingImpl;
import com.cylavo.geego.databinding.ListItemDrawerRoleBindingImpl;
import com.cylavo.geego.databinding.ListItemEditFocusTagBindingImpl;
import com.cylavo.geego.databinding.ListItemFocusIssueTagBindingImpl;
import com.cylavo.geego.databinding.ListItemFocusSearchHistoryBindingImpl;
import com.cylavo.geego.databinding.ListItemFocusSpaceTagBindingImpl;
import com.cylavo.geego.databinding.ListItemShareTaskReviewPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; every method reads only the static tables, so any instance answers every
 * call the same way. The tables are filled during class initialization and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private dense indexes, one per layout, numbered 1 to 46 with no gaps. Zero is deliberately
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats an
   * index of 0 as a layout this mapper does not own. Adding a layout takes four matching edits: a
   * new constant here, a put in the static block below, a case in the single-view switch, and an
   * entry in InnerLayoutIdLookup. Missing any one of them makes the lookups disagree.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYEDITUSEREMAIL = 3;

  private static final int LAYOUT_ACTIVITYEDITUSERSPACEINFO = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYHELP = 6;

  private static final int LAYOUT_ACTIVITYIMAGEDISPLAY = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMAINOG = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 12;

  private static final int LAYOUT_ACTIVITYVIPORDER = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYWORKBENCH = 15;

  /**
   * Indexes 16 to 30 belong to the fragment_ layouts, continuing the count without a break so the
   * switch keeps one case per integer.
   */
  private static final int LAYOUT_FRAGMENTCEDITEMAILALREADY = 16;

  private static final int LAYOUT_FRAGMENTCEDITEMAILENTRY = 17;

  private static final int LAYOUT_FRAGMENTCEDITEMAILSMSCODE = 18;

  private static final int LAYOUT_FRAGMENTCEDITFOCUSINFO = 19;

  private static final int LAYOUT_FRAGMENTCEDITSPACEBIGEVENT = 20;

  private static final int LAYOUT_FRAGMENTCEDITSPACEENTRY = 21;

  private static final int LAYOUT_FRAGMENTCEDITSPACEINFO = 22;

  private static final int LAYOUT_FRAGMENTCEDITSPACESNSACCOUNT = 23;

  private static final int LAYOUT_FRAGMENTTABMAINAUTHG = 24;

  private static final int LAYOUT_FRAGMENTTABMAINHOMECHILD = 25;

  private static final int LAYOUT_FRAGMENTTABMAINME = 26;

  private static final int LAYOUT_FRAGMENTTABMAINSPACECHILD = 27;

  private static final int LAYOUT_FRAGMENTTABMGHOMEGUIDE = 28;

  private static final int LAYOUT_FRAGMENTTABMGHOMEHOST = 29;

  private static final int LAYOUT_FRAGMENTTABWORKBENCHME = 30;

  /**
   * Indexes 31 to 46 cover the layout_ and list_item_ resources, finishing the sequence at 46.
   */
  private static final int LAYOUT_LAYOUTBOTTOMNAVTABSIMPLE = 31;

  private static final int LAYOUT_LAYOUTINFLATEVIPORDERCHARTS = 32;

  private static final int LAYOUT_LAYOUTINFLATEWEBVIEW = 33;

  private static final int LAYOUT_LISTITEMBVIPORDERLIST = 34;

  private static final int LAYOUT_LISTITEMBANNER = 35;

  private static final int LAYOUT_LISTITEMCELEBRITYBIGEVENT = 36;

  private static final int LAYOUT_LISTITEMDRAWERFAVORITE = 37;

  private static final int LAYOUT_LISTITEMDRAWERFOCUS = 38;

  private static final int LAYOUT_LISTITEMDRAWERMROLE = 39;

  private static final int LAYOUT_LISTITEMDRAWERMROLESECTION = 40;

  private static final int LAYOUT_LISTITEMDRAWERROLE = 41;

  private static final int LAYOUT_LISTITEMEDITFOCUSTAG = 42;

  private static final int LAYOUT_LISTITEMFOCUSISSUETAG = 43;

  private static final int LAYOUT_LISTITEMFOCUSSEARCHHISTORY = 44;

  private static final int LAYOUT_LISTITEMFOCUSSPACETAG = 45;

  private static final int LAYOUT_LISTITEMSHARETASKREVIEWPAGE = 46;

  /**
   * Maps R.layout resource IDs, which are large and arbitrary ints, to the small indexes above so
   * the switch can branch on compact constants. The initial capacity of 46 equals the number of
   * puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each resource ID must appear once, because a second put for the same key would overwrite the
    // first and silently point that layout at another binding. The order of the puts does not
    // matter, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_email, LAYOUT_ACTIVITYEDITUSEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_space_info, LAYOUT_ACTIVITYEDITUSERSPACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_display, LAYOUT_ACTIVITYIMAGEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_og, LAYOUT_ACTIVITYMAINOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_order, LAYOUT_ACTIVITYVIPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_bench, LAYOUT_ACTIVITYWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_email_already, LAYOUT_FRAGMENTCEDITEMAILALREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_email_entry, LAYOUT_FRAGMENTCEDITEMAILENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_email_sms_code, LAYOUT_FRAGMENTCEDITEMAILSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_focus_info, LAYOUT_FRAGMENTCEDITFOCUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_space_big_event, LAYOUT_FRAGMENTCEDITSPACEBIGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_space_entry, LAYOUT_FRAGMENTCEDITSPACEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_space_info, LAYOUT_FRAGMENTCEDITSPACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cedit_space_sns_account, LAYOUT_FRAGMENTCEDITSPACESNSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_main_authg, LAYOUT_FRAGMENTTABMAINAUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_main_home_child, LAYOUT_FRAGMENTTABMAINHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_main_me, LAYOUT_FRAGMENTTABMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_main_space_child, LAYOUT_FRAGMENTTABMAINSPACECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mghome_guide, LAYOUT_FRAGMENTTABMGHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mghome_host, LAYOUT_FRAGMENTTABMGHOMEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_workbench_me, LAYOUT_FRAGMENTTABWORKBENCHME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_nav_tab_simple, LAYOUT_LAYOUTBOTTOMNAVTABSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inflate_vip_order_charts, LAYOUT_LAYOUTINFLATEVIPORDERCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inflate_webview, LAYOUT_LAYOUTINFLATEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_b_vip_order_list, LAYOUT_LISTITEMBVIPORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_banner, LAYOUT_LISTITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_celebrity_big_event, LAYOUT_LISTITEMCELEBRITYBIGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_favorite, LAYOUT_LISTITEMDRAWERFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_focus, LAYOUT_LISTITEMDRAWERFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_mrole, LAYOUT_LISTITEMDRAWERMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_mrole_section, LAYOUT_LISTITEMDRAWERMROLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_role, LAYOUT_LISTITEMDRAWERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_edit_focus_tag, LAYOUT_LISTITEMEDITFOCUSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_focus_issue_tag, LAYOUT_LISTITEMFOCUSISSUETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_focus_search_history, LAYOUT_LISTITEMFOCUSSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_focus_space_tag, LAYOUT_LISTITEMFOCUSSPACETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_share_task_review_page, LAYOUT_LISTITEMSHARETASKREVIEWPAGE);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag does not match the layout. Example: layoutId =
   * R.layout.activity_help looks up index 6. The view's tag must then be the string
   * "layout/activity_help_0", and the result is a new ActivityHelpBindingImpl built over that
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception, and the following check turns
    // that 0 into the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check succeeds, so views of layouts this mapper does
      // not own are never required to carry a tag.
      final Object tag = view.getTag();
      // A view with no tag fails here with a generic RuntimeException before any per-layout check
      // runs. A missing tag therefore shows this message, while a wrong tag shows the
      // layout-specific one below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case covers exactly one index and either returns a binding or throws, so no case
      // falls into the next one. The 46 cases cover every value INTERNAL_LAYOUT_ID_LOOKUP can
      // produce.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal never dereferences tag. The result is true only when tag
          // is a String with exactly these characters. This literal must equal the key stored for
          // the same layout in InnerLayoutIdLookup so that getLayoutId and this check agree.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag's string form. That
          // combination shows up when a view inflated from one layout is passed together with
          // another layout's ID.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSEREMAIL: {
          if ("layout/activity_edit_user_email_0".equals(tag)) {
            return new ActivityEditUserEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERSPACEINFO: {
          if ("layout/activity_edit_user_space_info_0".equals(tag)) {
            return new ActivityEditUserSpaceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_space_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDISPLAY: {
          if ("layout/activity_image_display_0".equals(tag)) {
            return new ActivityImageDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_display is invalid. Received: " + tag);
        }
        // activity_main and activity_main_og are separate layouts with separate tags. Because
        // matching is exact, a tag for one never satisfies the other, even though one layout name
        // starts with the other.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 9 follows activity_main at 8. Its tag literal and binding class must stay paired,
        // just as in every other case.
        case  LAYOUT_ACTIVITYMAINOG: {
          if ("layout/activity_main_og_0".equals(tag)) {
            return new ActivityMainOgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_og is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREGISTER: {
          if ("layout/activity_user_register_0".equals(tag)) {
            return new ActivityUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPORDER: {
          if ("layout/activity_vip_order_0".equals(tag)) {
            return new ActivityVipOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKBENCH: {
          if ("layout/activity_work_bench_0".equals(tag)) {
            return new ActivityWorkBenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_bench is invalid. Received: " + tag);
        }
        // The first fragment case. Its tag has the same shape as the activity tags, the layout
        // name wrapped as "layout/<name>_0", and it is checked the same way.
        case  LAYOUT_FRAGMENTCEDITEMAILALREADY: {
          if ("layout/fragment_cedit_email_already_0".equals(tag)) {
            return new FragmentCeditEmailAlreadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_email_already is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITEMAILENTRY: {
          if ("layout/fragment_cedit_email_entry_0".equals(tag)) {
            return new FragmentCeditEmailEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_email_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITEMAILSMSCODE: {
          if ("layout/fragment_cedit_email_sms_code_0".equals(tag)) {
            return new FragmentCeditEmailSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_email_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITFOCUSINFO: {
          if ("layout/fragment_cedit_focus_info_0".equals(tag)) {
            return new FragmentCeditFocusInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_focus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITSPACEBIGEVENT: {
          if ("layout/fragment_cedit_space_big_event_0".equals(tag)) {
            return new FragmentCeditSpaceBigEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_space_big_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITSPACEENTRY: {
          if ("layout/fragment_cedit_space_entry_0".equals(tag)) {
            return new FragmentCeditSpaceEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_space_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITSPACEINFO: {
          if ("layout/fragment_cedit_space_info_0".equals(tag)) {
            return new FragmentCeditSpaceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_space_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEDITSPACESNSACCOUNT: {
          if ("layout/fragment_cedit_space_sns_account_0".equals(tag)) {
            return new FragmentCeditSpaceSnsAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cedit_space_sns_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMAINAUTHG: {
          if ("layout/fragment_tab_main_authg_0".equals(tag)) {
            return new FragmentTabMainAuthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_main_authg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMAINHOMECHILD: {
          if ("layout/fragment_tab_main_home_child_0".equals(tag)) {
            return new FragmentTabMainHomeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_main_home_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMAINME: {
          if ("layout/fragment_tab_main_me_0".equals(tag)) {
            return new FragmentTabMainMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_main_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMAINSPACECHILD: {
          if ("layout/fragment_tab_main_space_child_0".equals(tag)) {
            return new FragmentTabMainSpaceChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_main_space_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMGHOMEGUIDE: {
          if ("layout/fragment_tab_mghome_guide_0".equals(tag)) {
            return new FragmentTabMghomeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mghome_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMGHOMEHOST: {
          if ("layout/fragment_tab_mghome_host_0".equals(tag)) {
            return new FragmentTabMghomeHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mghome_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWORKBENCHME: {
          if ("layout/fragment_tab_workbench_me_0".equals(tag)) {
            return new FragmentTabWorkbenchMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_workbench_me is invalid. Received: " + tag);
        }
        // Index 31 starts the layout_ resources. The pattern of exact tag check, then construct or
        // throw, is unchanged.
        case  LAYOUT_LAYOUTBOTTOMNAVTABSIMPLE: {
          if ("layout/layout_bottom_nav_tab_simple_0".equals(tag)) {
            return new LayoutBottomNavTabSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_nav_tab_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFLATEVIPORDERCHARTS: {
          if ("layout/layout_inflate_vip_order_charts_0".equals(tag)) {
            return new LayoutInflateVipOrderChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inflate_vip_order_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFLATEWEBVIEW: {
          if ("layout/layout_inflate_webview_0".equals(tag)) {
            return new LayoutInflateWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inflate_webview is invalid. Received: " + tag);
        }
        // The list_item_ cases run from index 34 to 46 in the same order as their puts in the
        // static block above.
        case  LAYOUT_LISTITEMBVIPORDERLIST: {
          if ("layout/list_item_b_vip_order_list_0".equals(tag)) {
            return new ListItemBVipOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_b_vip_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBANNER: {
          if ("layout/list_item_banner_0".equals(tag)) {
            return new ListItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCELEBRITYBIGEVENT: {
          if ("layout/list_item_celebrity_big_event_0".equals(tag)) {
            return new ListItemCelebrityBigEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_celebrity_big_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRAWERFAVORITE: {
          if ("layout/list_item_drawer_favorite_0".equals(tag)) {
            return new ListItemDrawerFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drawer_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRAWERFOCUS: {
          if ("layout/list_item_drawer_focus_0".equals(tag)) {
            return new ListItemDrawerFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drawer_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRAWERMROLE: {
          if ("layout/list_item_drawer_mrole_0".equals(tag)) {
            return new ListItemDrawerMroleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drawer_mrole is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRAWERMROLESECTION: {
          if ("layout/list_item_drawer_mrole_section_0".equals(tag)) {
            return new ListItemDrawerMroleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drawer_mrole_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRAWERROLE: {
          if ("layout/list_item_drawer_role_0".equals(tag)) {
            return new ListItemDrawerRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drawer_role is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEDITFOCUSTAG: {
          if ("layout/list_item_edit_focus_tag_0".equals(tag)) {
            return new ListItemEditFocusTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_focus_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOCUSISSUETAG: {
          if ("layout/list_item_focus_issue_tag_0".equals(tag)) {
            return new ListItemFocusIssueTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_focus_issue_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOCUSSEARCHHISTORY: {
          if ("layout/list_item_focus_search_history_0".equals(tag)) {
            return new ListItemFocusSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_focus_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOCUSSPACETAG: {
          if ("layout/list_item_focus_space_tag_0".equals(tag)) {
            return new ListItemFocusSpaceTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_focus_space_tag is invalid. Received: " + tag);
        }
        // Last index, 46. A layout added after this one would take 47 and need its own case here,
        // as well as entries in both lookup tables.
        case  LAYOUT_LISTITEMSHARETASKREVIEWPAGE: {
          if ("layout/list_item_share_task_review_page_0".equals(tag)) {
            return new ListItemShareTaskReviewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_share_task_review_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no index in INTERNAL_LAYOUT_ID_LOOKUP, since every owned
    // index either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root inflates into several views. A null or empty array returns
   * null before any lookup. For an index this mapper owns, only views[0] needs a tag, and a
   * missing tag throws RuntimeException. The switch below has no cases, so once the tag check
   * passes the method returns null whatever the layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-ID-to-index lookup as the single-view variant; unknown IDs give 0 and skip
    // straight to the null return without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not inspected
      // at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch at once, whatever localizedLayoutId holds.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that does not throw: an empty or null array, an unknown layoutId,
    // or a known layoutId whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout ID. Example: "layout/activity_main_0" returns
   * R.layout.activity_main. Both null and any string absent from InnerLayoutIdLookup return 0, the
   * same value SparseIntArray uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization
    // and fills its map. The string table is therefore built only when a tag is first looked up,
    // not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing the Integer to int, which would otherwise throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable ID to its name through InnerBrLookup. Only ID 0 is registered, as "_all";
   * SparseArray.get returns null for any other ID, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on every call, one per package listed. The first
   * comes from the androidx data binding base adapters library, the other three from the packages
   * named below. The list capacity of 4 matches the four adds, and the list order is the order of
   * the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.antonyt.infiniteviewpager.DataBinderMapperImpl());
    result.add(new com.cylavo.geego.mcalendarview.DataBinderMapperImpl());
    result.add(new com.viewpagerindicator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR name table. As a nested class it is initialized on the first call to
   * convertBrIdToString rather than with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by BR ID. Lookups are by int key, with no boxing of the ID.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to resource-ID table, read only by getLayoutId. Every key must equal the literal
   * that the single-view getDataBinder compares for the same layout, and every value must also be
   * a key of INTERNAL_LAYOUT_ID_LOOKUP. Together these keep the forward and reverse lookups
   * consistent.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string. It holds 46 entries, one per layout, and the initial
     * capacity is set to that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys are the exact tag strings, so lookups are case-sensitive and whitespace-sensitive. A
      // duplicate key would replace the earlier value, and getLayoutId would then return the later
      // layout for that tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_edit_user_email_0", R.layout.activity_edit_user_email);
      sKeys.put("layout/activity_edit_user_space_info_0", R.layout.activity_edit_user_space_info);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_image_display_0", R.layout.activity_image_display);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_og_0", R.layout.activity_main_og);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_register_0", R.layout.activity_user_register);
      sKeys.put("layout/activity_vip_order_0", R.layout.activity_vip_order);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_work_bench_0", R.layout.activity_work_bench);
      sKeys.put("layout/fragment_cedit_email_already_0", R.layout.fragment_cedit_email_already);
      sKeys.put("layout/fragment_cedit_email_entry_0", R.layout.fragment_cedit_email_entry);
      sKeys.put("layout/fragment_cedit_email_sms_code_0", R.layout.fragment_cedit_email_sms_code);
      sKeys.put("layout/fragment_cedit_focus_info_0", R.layout.fragment_cedit_focus_info);
      sKeys.put("layout/fragment_cedit_space_big_event_0", R.layout.fragment_cedit_space_big_event);
      sKeys.put("layout/fragment_cedit_space_entry_0", R.layout.fragment_cedit_space_entry);
      sKeys.put("layout/fragment_cedit_space_info_0", R.layout.fragment_cedit_space_info);
      sKeys.put("layout/fragment_cedit_space_sns_account_0", R.layout.fragment_cedit_space_sns_account);
      sKeys.put("layout/fragment_tab_main_authg_0", R.layout.fragment_tab_main_authg);
      sKeys.put("layout/fragment_tab_main_home_child_0", R.layout.fragment_tab_main_home_child);
      sKeys.put("layout/fragment_tab_main_me_0", R.layout.fragment_tab_main_me);
      sKeys.put("layout/fragment_tab_main_space_child_0", R.layout.fragment_tab_main_space_child);
      sKeys.put("layout/fragment_tab_mghome_guide_0", R.layout.fragment_tab_mghome_guide);
      sKeys.put("layout/fragment_tab_mghome_host_0", R.layout.fragment_tab_mghome_host);
      sKeys.put("layout/fragment_tab_workbench_me_0", R.layout.fragment_tab_workbench_me);
      sKeys.put("layout/layout_bottom_nav_tab_simple_0", R.layout.layout_bottom_nav_tab_simple);
      sKeys.put("layout/layout_inflate_vip_order_charts_0", R.layout.layout_inflate_vip_order_charts);
      sKeys.put("layout/layout_inflate_webview_0", R.layout.layout_inflate_webview);
      sKeys.put("layout/list_item_b_vip_order_list_0", R.layout.list_item_b_vip_order_list);
      sKeys.put("layout/list_item_banner_0", R.layout.list_item_banner);
      sKeys.put("layout/list_item_celebrity_big_event_0", R.layout.list_item_celebrity_big_event);
      sKeys.put("layout/list_item_drawer_favorite_0", R.layout.list_item_drawer_favorite);
      sKeys.put("layout/list_item_drawer_focus_0", R.layout.list_item_drawer_focus);
      sKeys.put("layout/list_item_drawer_mrole_0", R.layout.list_item_drawer_mrole);
      sKeys.put("layout/list_item_drawer_mrole_section_0", R.layout.list_item_drawer_mrole_section);
      sKeys.put("layout/list_item_drawer_role_0", R.layout.list_item_drawer_role);
      sKeys.put("layout/list_item_edit_focus_tag_0", R.layout.list_item_edit_focus_tag);
      sKeys.put("layout/list_item_focus_issue_tag_0", R.layout.list_item_focus_issue_tag);
      sKeys.put("layout/list_item_focus_search_history_0", R.layout.list_item_focus_search_history);
      sKeys.put("layout/list_item_focus_space_tag_0", R.layout.list_item_focus_space_tag);
      // Last of the 46 entries, mirroring the final put in INTERNAL_LAYOUT_ID_LOOKUP and the final
      // case of the single-view switch.
      sKeys.put("layout/list_item_share_task_review_page_0", R.layout.list_item_share_task_review_page);
    }
  }
}
