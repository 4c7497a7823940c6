/*
 * Maps this app's layout resources to their binding classes and back for the Android data binding
 * library. A layout resource id passes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local number
 * from 1 to 42. The single-view getDataBinder switches on that number, checks the root view's tag
 * against the one string that layout expects, and builds the matching BindingImpl. getLayoutId
 * runs the other way, from such a tag string back to the resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a numeric binding variable id into its name through InnerBrLookup.
 * All tables are static, filled once in static initializers and only read afterwards.
 * collectDependencies returns one further mapper, from the library's base adapters.
 */
package com.galmeno.thefamilynexus;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeno.thefamilynexus.databinding.ActivityDetailBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityEditLocationBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityEditLocationDialogBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityHistoricDetailBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityLocationBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityMainBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityNotificationsBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityOnboardingBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityPermissionBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityRegisterBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivitySettingsBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivitySubscriptionBindingImpl;
import com.galmeno.thefamilynexus.databinding.ActivityVerifyEmailBindingImpl;
import com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBindingImpl;
import com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBindingImpl;
import com.galmeno.thefamilynexus.databinding.ContainerSearchViewBindingImpl;
import com.galmeno.thefamilynexus.databinding.DialogDownloadFinishedBindingImpl;
import com.galmeno.thefamilynexus.databinding.DialogShareBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentDetailsFamilyBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentDetailsMemoriesBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentDetailsPersonalBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentHistoricDetailsBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentHistoricLocationBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentHistoricPhotoBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentOnboardingBindingImpl;
import com.galmeno.thefamilynexus.databinding.FragmentPermissionBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemCardOptionBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemDetailsEventBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemHistoricsiteTableBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemLayersBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemLayoutScheduleBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemLifeeventTableBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemNotificationBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemNotificationNumberBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemOptionsBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemSearchResultPersonBindingImpl;
import com.galmeno.thefamilynexus.databinding.ItemSearchResultPlaceBindingImpl;
import com.galmeno.thefamilynexus.databinding.NavHeaderMainBindingImpl;
import com.galmeno.thefamilynexus.databinding.ToolbarBindingImpl;
import com.galmeno.thefamilynexus.databinding.ToolbarMainBindingImpl;
import com.galmeno.thefamilynexus.databinding.ToolbarTittledBindingImpl;
import com.galmeno.thefamilynexus.databinding.ToolbarTittledWithColorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a key in
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all four, plus the import of its
 * BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as an unknown layout. The constants are private and only used inside
   * this class, so renumbering stays local as long as every value stays unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYEDITLOCATION = 2;

  private static final int LAYOUT_ACTIVITYEDITLOCATIONDIALOG = 3;

  private static final int LAYOUT_ACTIVITYHISTORICDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLOCATION = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPERMISSION = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 12;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 13;

  /**
   * Each constant is also a switch label, so two constants with the same value would stop the
   * class from compiling rather than silently sharing a case.
   */
  private static final int LAYOUT_CONTAINERHISTORICSITEDETAILCARDVIEW = 14;

  private static final int LAYOUT_CONTAINERMAPDETAILCARDVIEW = 15;

  private static final int LAYOUT_CONTAINERSEARCHVIEW = 16;

  private static final int LAYOUT_DIALOGDOWNLOADFINISHED = 17;

  private static final int LAYOUT_DIALOGSHARE = 18;

  private static final int LAYOUT_FRAGMENTDETAILSFAMILY = 19;

  private static final int LAYOUT_FRAGMENTDETAILSMEMORIES = 20;

  private static final int LAYOUT_FRAGMENTDETAILSPERSONAL = 21;

  private static final int LAYOUT_FRAGMENTHISTORICDETAILS = 22;

  private static final int LAYOUT_FRAGMENTHISTORICLOCATION = 23;

  private static final int LAYOUT_FRAGMENTHISTORICPHOTO = 24;

  private static final int LAYOUT_FRAGMENTONBOARDING = 25;

  private static final int LAYOUT_FRAGMENTPERMISSION = 26;

  private static final int LAYOUT_ITEMCARDOPTION = 27;

  private static final int LAYOUT_ITEMDETAILSEVENT = 28;

  private static final int LAYOUT_ITEMHISTORICSITETABLE = 29;

  private static final int LAYOUT_ITEMLAYERS = 30;

  private static final int LAYOUT_ITEMLAYOUTSCHEDULE = 31;

  private static final int LAYOUT_ITEMLIFEEVENTTABLE = 32;

  private static final int LAYOUT_ITEMNOTIFICATION = 33;

  private static final int LAYOUT_ITEMNOTIFICATIONNUMBER = 34;

  private static final int LAYOUT_ITEMOPTIONS = 35;

  private static final int LAYOUT_ITEMSEARCHRESULTPERSON = 36;

  private static final int LAYOUT_ITEMSEARCHRESULTPLACE = 37;

  private static final int LAYOUT_NAVHEADERMAIN = 38;

  private static final int LAYOUT_TOOLBAR = 39;

  private static final int LAYOUT_TOOLBARMAIN = 40;

  private static final int LAYOUT_TOOLBARTITTLED = 41;

  /**
   * 42 is both the highest value and the number of layouts, which matches the initial capacity of
   * 42 given to the lookup tables below.
   */
  private static final int LAYOUT_TOOLBARTITTLEDWITHCOLOR = 42;

  /**
   * Resource id to local number. A resource id that was never put here yields 0 from get, and
   * getDataBinder then returns null for it. The capacity of 42 is only a starting size; put grows
   * the array if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs an R.layout id with its constant. Android gives distinct layouts distinct
    // resource ids, so none of the 42 puts overwrites another; an equal key would keep only the
    // later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_edit_location, LAYOUT_ACTIVITYEDITLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_edit_location_dialog, LAYOUT_ACTIVITYEDITLOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_historic_detail, LAYOUT_ACTIVITYHISTORICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.container_historic_site_detail_card_view, LAYOUT_CONTAINERHISTORICSITEDETAILCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.container_map_detail_card_view, LAYOUT_CONTAINERMAPDETAILCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.container_search_view, LAYOUT_CONTAINERSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.dialog_download_finished, LAYOUT_DIALOGDOWNLOADFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_details_family, LAYOUT_FRAGMENTDETAILSFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_details_memories, LAYOUT_FRAGMENTDETAILSMEMORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_details_personal, LAYOUT_FRAGMENTDETAILSPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_historic_details, LAYOUT_FRAGMENTHISTORICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_historic_location, LAYOUT_FRAGMENTHISTORICLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_historic_photo, LAYOUT_FRAGMENTHISTORICPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_card_option, LAYOUT_ITEMCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_details_event, LAYOUT_ITEMDETAILSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_historicsite_table, LAYOUT_ITEMHISTORICSITETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_layers, LAYOUT_ITEMLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_layout_schedule, LAYOUT_ITEMLAYOUTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_lifeevent_table, LAYOUT_ITEMLIFEEVENTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_notification_number, LAYOUT_ITEMNOTIFICATIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_options, LAYOUT_ITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_search_result_person, LAYOUT_ITEMSEARCHRESULTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.item_search_result_place, LAYOUT_ITEMSEARCHRESULTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.toolbar_tittled, LAYOUT_TOOLBARTITTLED);
    // The static block runs once, when the class initializes, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmeno.thefamilynexus.R.layout.toolbar_tittled_with_color, LAYOUT_TOOLBARTITTLEDWITHCOLOR);
  }

  /**
   * Builds the binding for a single-root layout, with three outcomes. It returns null when
   * layoutId is not in the table. It throws when the root view has no tag or the wrong tag.
   * Otherwise it returns a new BindingImpl built on component and view. Worked example:
   * R.layout.dialog_share looks up to 18, the LAYOUT_DIALOGSHARE case compares the tag with
   * "layout/dialog_share_0", and on a match it returns a new DialogShareBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the key is missing, since no constant uses 0; that is why the test below
    // is "> 0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layoutId returns null even when the
      // view has no tag.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException before any per-layout comparison.
      // Callers that catch only IllegalArgumentException, the type thrown for a wrong tag, will
      // not see this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default label. Every value the table can return, 1 to 42, has a case, and each
      // case either returns or throws, so the final return null is reached only for unknown
      // layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAIL: {
          // Every case has this shape. The literal is the receiver of equals, so a tag that is not
          // a String, or a String that differs in any character, simply fails the test instead of
          // throwing a ClassCastException.
          if ("layout/activity_detail_0".equals(tag)) {
            // A new binding object is built on each matching call; nothing is cached or reused by
            // this mapper.
            return new ActivityDetailBindingImpl(component, view);
          }
          // Reaching this throw means the view carries some other layout's tag or an unrelated
          // one. The message appends the tag's toString so the mismatch can be read from the log,
          // and the view is left untouched.
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITLOCATION: {
          if ("layout/activity_edit_location_0".equals(tag)) {
            return new ActivityEditLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITLOCATIONDIALOG: {
          if ("layout/activity_edit_location_dialog_0".equals(tag)) {
            return new ActivityEditLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICDETAIL: {
          if ("layout/activity_historic_detail_0".equals(tag)) {
            return new ActivityHistoricDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // Only the exact "layout/activity_main_0" string is accepted; any other suffix or spelling
        // falls through to the throw below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        // The tag is the layout name wrapped as "layout/<name>_0". Renaming this layout requires
        // changing this literal, the message, the constant and the InnerLayoutIdLookup key
        // together.
        case  LAYOUT_CONTAINERHISTORICSITEDETAILCARDVIEW: {
          if ("layout/container_historic_site_detail_card_view_0".equals(tag)) {
            return new ContainerHistoricSiteDetailCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_historic_site_detail_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERMAPDETAILCARDVIEW: {
          if ("layout/container_map_detail_card_view_0".equals(tag)) {
            return new ContainerMapDetailCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_map_detail_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSEARCHVIEW: {
          if ("layout/container_search_view_0".equals(tag)) {
            return new ContainerSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADFINISHED: {
          if ("layout/dialog_download_finished_0".equals(tag)) {
            return new DialogDownloadFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // The three details fragments, 19 to 21, share a name prefix but get separate binding
        // classes. The comparison is whole-string and never a prefix match, so each tag reaches
        // only its own class.
        case  LAYOUT_FRAGMENTDETAILSFAMILY: {
          if ("layout/fragment_details_family_0".equals(tag)) {
            return new FragmentDetailsFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSMEMORIES: {
          if ("layout/fragment_details_memories_0".equals(tag)) {
            return new FragmentDetailsMemoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_memories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSPERSONAL: {
          if ("layout/fragment_details_personal_0".equals(tag)) {
            return new FragmentDetailsPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICDETAILS: {
          if ("layout/fragment_historic_details_0".equals(tag)) {
            return new FragmentHistoricDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICLOCATION: {
          if ("layout/fragment_historic_location_0".equals(tag)) {
            return new FragmentHistoricLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historic_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICPHOTO: {
          if ("layout/fragment_historic_photo_0".equals(tag)) {
            return new FragmentHistoricPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historic_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDOPTION: {
          if ("layout/item_card_option_0".equals(tag)) {
            return new ItemCardOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSEVENT: {
          if ("layout/item_details_event_0".equals(tag)) {
            return new ItemDetailsEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORICSITETABLE: {
          if ("layout/item_historicsite_table_0".equals(tag)) {
            return new ItemHistoricsiteTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historicsite_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYERS: {
          if ("layout/item_layers_0".equals(tag)) {
            return new ItemLayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSCHEDULE: {
          if ("layout/item_layout_schedule_0".equals(tag)) {
            return new ItemLayoutScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFEEVENTTABLE: {
          if ("layout/item_lifeevent_table_0".equals(tag)) {
            return new ItemLifeeventTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lifeevent_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONNUMBER: {
          if ("layout/item_notification_number_0".equals(tag)) {
            return new ItemNotificationNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONS: {
          if ("layout/item_options_0".equals(tag)) {
            return new ItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTPERSON: {
          if ("layout/item_search_result_person_0".equals(tag)) {
            return new ItemSearchResultPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTPLACE: {
          if ("layout/item_search_result_place_0".equals(tag)) {
            return new ItemSearchResultPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_place is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // "layout/toolbar_0" differs from the toolbar_main and toolbar_tittled tags before the
        // "_0", so equals keeps them apart. Those layouts reach their own cases by layoutId
        // anyway.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMAIN: {
          if ("layout/toolbar_main_0".equals(tag)) {
            return new ToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARTITTLED: {
          if ("layout/toolbar_tittled_0".equals(tag)) {
            return new ToolbarTittledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_tittled is invalid. Received: " + tag);
        }
        // This is the highest local number, 42. A layout put into the table without a matching
        // case here would fall out of the switch and get null back instead of a binding.
        case  LAYOUT_TOOLBARTITTLEDWITHCOLOR: {
          if ("layout/toolbar_tittled_with_color_0".equals(tag)) {
            return new ToolbarTittledWithColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_tittled_with_color is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layouts end here with null rather than an exception.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array returns null
   * before any lookup. For a known layout, the first view must have a non-null tag, or a
   * RuntimeException is thrown; the other views are not inspected. Every path that does not throw
   * returns null, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same membership test as in the single-view method: 0 means the layout is absent
    // from the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, and calling getTag on a null element at index 0 throws
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. A null or unknown tag returns 0,
   * the same "absent" value the SparseIntArray uses. Example: "layout/toolbar_0" gives
   * R.layout.toolbar, while "layout/toolbar" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would just return null when no null key is stored, so this early return
    // mainly skips the lookup. It also means a null tag does not force InnerLayoutIdLookup to
    // initialize.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test. Returning the map result directly as an int would
    // throw NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 39 are filled, so 13 gives "title" and 0
   * gives "_all". Any other id, such as 40 or a negative one, returns null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a fresh list holding one new instance of the base adapters mapper. The list
   * is sized 1 because exactly one dependency is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs the first time sKeys is read, which here is the first
   * convertBrIdToString call, so the table is built only when a name is first needed.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 41, while 40 keys, 0 through 39, are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Entries are listed by id, not by name. Lookup goes by id only, and a second put with the
      // same id would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "lifeEventJoin");
      sKeys.put(2, "historicSiteDetailCardViewModel");
      sKeys.put(3, "color");
      sKeys.put(4, "receiveUpdates");
      sKeys.put(5, "distance");
      sKeys.put(6, "searchView");
      sKeys.put(7, "placeAutoComplete");
      sKeys.put(8, "lifeEventTableModel");
      sKeys.put(9, "acceptTerms");
      sKeys.put(10, "listener");
      sKeys.put(11, "description");
      sKeys.put(12, "colorTitle");
      sKeys.put(13, "title");
      sKeys.put(14, "layer");
      sKeys.put(15, "shimmerFrameLayout");
      sKeys.put(16, "notification");
      sKeys.put(17, "onItemSearchPlaceListener");
      sKeys.put(18, "model");
      sKeys.put(19, "personDetailCardViewModel");
      sKeys.put(20, "historicSiteId");
      sKeys.put(21, "cardOption");
      sKeys.put(22, "email");
      sKeys.put(23, "historicSitesTableModel");
      sKeys.put(24, "viewmodel");
      sKeys.put(25, "currentPosition");
      sKeys.put(26, "downloadModel");
      sKeys.put(27, "photoId");
      sKeys.put(28, "lifeEventWrapper");
      sKeys.put(29, "historicDetailCardViewModel");
      sKeys.put(30, "onStreetViewPanoramaReadyCallback");
      sKeys.put(31, "mainViewModel");
      sKeys.put(32, "historicSite");
      sKeys.put(33, "url");
      sKeys.put(34, "schedule");
      sKeys.put(35, "person");
      sKeys.put(36, "subtitle");
      sKeys.put(37, "name");
      sKeys.put(38, "callback");
      // 39 is the highest id filled. A variable with a higher id gets null from
      // convertBrIdToString until it is put here.
      sKeys.put(39, "mainModel");
    }
  }

  /**
   * Holder for tag to resource id. It is initialized on first use, which is the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Requesting capacity 42 makes HashMap round its table up to 64 buckets with a resize
     * threshold of 48, so all 42 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Keys are exactly the strings the single-view getDataBinder compares against. Each key and
      // its literal in the switch must change together, or getLayoutId and getDataBinder would
      // disagree about which tags are valid.
      sKeys.put("layout/activity_detail_0", com.galmeno.thefamilynexus.R.layout.activity_detail);
      sKeys.put("layout/activity_edit_location_0", com.galmeno.thefamilynexus.R.layout.activity_edit_location);
      sKeys.put("layout/activity_edit_location_dialog_0", com.galmeno.thefamilynexus.R.layout.activity_edit_location_dialog);
      sKeys.put("layout/activity_historic_detail_0", com.galmeno.thefamilynexus.R.layout.activity_historic_detail);
      sKeys.put("layout/activity_location_0", com.galmeno.thefamilynexus.R.layout.activity_location);
      sKeys.put("layout/activity_main_0", com.galmeno.thefamilynexus.R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", com.galmeno.thefamilynexus.R.layout.activity_notifications);
      sKeys.put("layout/activity_onboarding_0", com.galmeno.thefamilynexus.R.layout.activity_onboarding);
      sKeys.put("layout/activity_permission_0", com.galmeno.thefamilynexus.R.layout.activity_permission);
      sKeys.put("layout/activity_register_0", com.galmeno.thefamilynexus.R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", com.galmeno.thefamilynexus.R.layout.activity_settings);
      sKeys.put("layout/activity_subscription_0", com.galmeno.thefamilynexus.R.layout.activity_subscription);
      sKeys.put("layout/activity_verify_email_0", com.galmeno.thefamilynexus.R.layout.activity_verify_email);
      sKeys.put("layout/container_historic_site_detail_card_view_0", com.galmeno.thefamilynexus.R.layout.container_historic_site_detail_card_view);
      sKeys.put("layout/container_map_detail_card_view_0", com.galmeno.thefamilynexus.R.layout.container_map_detail_card_view);
      sKeys.put("layout/container_search_view_0", com.galmeno.thefamilynexus.R.layout.container_search_view);
      sKeys.put("layout/dialog_download_finished_0", com.galmeno.thefamilynexus.R.layout.dialog_download_finished);
      sKeys.put("layout/dialog_share_0", com.galmeno.thefamilynexus.R.layout.dialog_share);
      sKeys.put("layout/fragment_details_family_0", com.galmeno.thefamilynexus.R.layout.fragment_details_family);
      sKeys.put("layout/fragment_details_memories_0", com.galmeno.thefamilynexus.R.layout.fragment_details_memories);
      sKeys.put("layout/fragment_details_personal_0", com.galmeno.thefamilynexus.R.layout.fragment_details_personal);
      sKeys.put("layout/fragment_historic_details_0", com.galmeno.thefamilynexus.R.layout.fragment_historic_details);
      sKeys.put("layout/fragment_historic_location_0", com.galmeno.thefamilynexus.R.layout.fragment_historic_location);
      sKeys.put("layout/fragment_historic_photo_0", com.galmeno.thefamilynexus.R.layout.fragment_historic_photo);
      sKeys.put("layout/fragment_onboarding_0", com.galmeno.thefamilynexus.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_permission_0", com.galmeno.thefamilynexus.R.layout.fragment_permission);
      sKeys.put("layout/item_card_option_0", com.galmeno.thefamilynexus.R.layout.item_card_option);
      sKeys.put("layout/item_details_event_0", com.galmeno.thefamilynexus.R.layout.item_details_event);
      sKeys.put("layout/item_historicsite_table_0", com.galmeno.thefamilynexus.R.layout.item_historicsite_table);
      sKeys.put("layout/item_layers_0", com.galmeno.thefamilynexus.R.layout.item_layers);
      sKeys.put("layout/item_layout_schedule_0", com.galmeno.thefamilynexus.R.layout.item_layout_schedule);
      sKeys.put("layout/item_lifeevent_table_0", com.galmeno.thefamilynexus.R.layout.item_lifeevent_table);
      sKeys.put("layout/item_notification_0", com.galmeno.thefamilynexus.R.layout.item_notification);
      sKeys.put("layout/item_notification_number_0", com.galmeno.thefamilynexus.R.layout.item_notification_number);
      sKeys.put("layout/item_options_0", com.galmeno.thefamilynexus.R.layout.item_options);
      sKeys.put("layout/item_search_result_person_0", com.galmeno.thefamilynexus.R.layout.item_search_result_person);
      sKeys.put("layout/item_search_result_place_0", com.galmeno.thefamilynexus.R.layout.item_search_result_place);
      sKeys.put("layout/nav_header_main_0", com.galmeno.thefamilynexus.R.layout.nav_header_main);
      // HashMap lookup is exact, so "layout/toolbar_0" never matches the longer toolbar_main or
      // toolbar_tittled keys.
      sKeys.put("layout/toolbar_0", com.galmeno.thefamilynexus.R.layout.toolbar);
      sKeys.put("layout/toolbar_main_0", com.galmeno.thefamilynexus.R.layout.toolbar_main);
      sKeys.put("layout/toolbar_tittled_0", com.galmeno.thefamilynexus.R.layout.toolbar_tittled);
      // This is the last of 42 entries, one per LAYOUT_ constant. A tag here leads to a resource
      // id, which INTERNAL_LAYOUT_ID_LOOKUP maps to the very case that tests that same tag, so the
      // two tables stay inverse.
      sKeys.put("layout/toolbar_tittled_with_color_0", com.galmeno.thefamilynexus.R.layout.toolbar_tittled_with_color);
    }
  }
}
