/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * 28 data-bound layouts, and turns binding-variable ids back into their names. A call to
 * getDataBinder first translates the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * local number from 1 to 28. It then switches on that number and checks that the root view's tag
 * equals the expected "layout/<name>_0" string before building the matching *BindingImpl.
 * getLayoutId goes the opposite way, from tag string to resource id, through InnerLayoutIdLookup,
 * while convertBrIdToString reads InnerBrLookup. All three tables are filled once in static
 * initializers and only read afterwards; collectDependencies hands back one extra mapper from the
 * library's baseAdapters package.
 */
package com.jaldario.easychecktr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.databinding.AccountItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.ActivityMainBindingImpl;
import com.jaldario.easychecktr.databinding.ActivityPhoneNumberBindingImpl;
import com.jaldario.easychecktr.databinding.EmailAttachmentGridItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentAuthBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentBottomNavDrawerBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentHomeBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentScenicBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentScenicDetailBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentScenicShareBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentSearchBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentTicketOrderBindingImpl;
import com.jaldario.easychecktr.databinding.FragmentTimeTableBindingImpl;
import com.jaldario.easychecktr.databinding.NavDividerItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.NavMenuItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.NavTimeTableFolderItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.OrderDetailsCustomDialogBindingImpl;
import com.jaldario.easychecktr.databinding.ScenicHotspotAttachmentGridItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.ScenicHotspotAttachmentPreviewItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.ScenicHotspotItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.SearchRecordItemBindingImpl;
import com.jaldario.easychecktr.databinding.SearchRecordTitleBindingImpl;
import com.jaldario.easychecktr.databinding.StationSelectionDialogBindingImpl;
import com.jaldario.easychecktr.databinding.TimeTableAttachmentGridItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.TimeTableAttachmentPreviewItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.TimeTableItemLayoutBindingImpl;
import com.jaldario.easychecktr.databinding.TransferDialogBindingImpl;
import com.jaldario.easychecktr.databinding.TransferDialogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * free to mean "not one of these layouts" and getDataBinder tests for > 0. Each constant must
   * stay unique and match exactly one case label in the switch below.
   */
  private static final int LAYOUT_ACCOUNTITEMLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPHONENUMBER = 3;

  private static final int LAYOUT_EMAILATTACHMENTGRIDITEMLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTAUTH = 5;

  private static final int LAYOUT_FRAGMENTBOTTOMNAVDRAWER = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTSCENIC = 8;

  private static final int LAYOUT_FRAGMENTSCENICDETAIL = 9;

  private static final int LAYOUT_FRAGMENTSCENICSHARE = 10;

  private static final int LAYOUT_FRAGMENTSEARCH = 11;

  private static final int LAYOUT_FRAGMENTTICKETORDER = 12;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 13;

  private static final int LAYOUT_NAVDIVIDERITEMLAYOUT = 14;

  private static final int LAYOUT_NAVMENUITEMLAYOUT = 15;

  private static final int LAYOUT_NAVTIMETABLEFOLDERITEMLAYOUT = 16;

  private static final int LAYOUT_ORDERDETAILSCUSTOMDIALOG = 17;

  private static final int LAYOUT_SCENICHOTSPOTATTACHMENTGRIDITEMLAYOUT = 18;

  private static final int LAYOUT_SCENICHOTSPOTATTACHMENTPREVIEWITEMLAYOUT = 19;

  private static final int LAYOUT_SCENICHOTSPOTITEMLAYOUT = 20;

  private static final int LAYOUT_SEARCHRECORDITEM = 21;

  private static final int LAYOUT_SEARCHRECORDTITLE = 22;

  private static final int LAYOUT_STATIONSELECTIONDIALOG = 23;

  private static final int LAYOUT_TIMETABLEATTACHMENTGRIDITEMLAYOUT = 24;

  private static final int LAYOUT_TIMETABLEATTACHMENTPREVIEWITEMLAYOUT = 25;

  private static final int LAYOUT_TIMETABLEITEMLAYOUT = 26;

  private static final int LAYOUT_TRANSFERDIALOG = 27;

  private static final int LAYOUT_TRANSFERDIALOGITEM = 28;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 28 equals the number of entries put in the static block. A new layout needs a constant, an
   * entry here, a switch case and a tag entry in InnerLayoutIdLookup, or lookups for it silently
   * return null or 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once at class initialization, so the table is complete before any getDataBinder call
    // reads it, and nothing writes to it afterwards; entries follow the same order as the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_layout, LAYOUT_ACCOUNTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_attachment_grid_item_layout, LAYOUT_EMAILATTACHMENTGRIDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_nav_drawer, LAYOUT_FRAGMENTBOTTOMNAVDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic, LAYOUT_FRAGMENTSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_detail, LAYOUT_FRAGMENTSCENICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scenic_share, LAYOUT_FRAGMENTSCENICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_order, LAYOUT_FRAGMENTTICKETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_table, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_divider_item_layout, LAYOUT_NAVDIVIDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu_item_layout, LAYOUT_NAVMENUITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_time_table_folder_item_layout, LAYOUT_NAVTIMETABLEFOLDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_custom_dialog, LAYOUT_ORDERDETAILSCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenic_hotspot_attachment_grid_item_layout, LAYOUT_SCENICHOTSPOTATTACHMENTGRIDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenic_hotspot_attachment_preview_item_layout, LAYOUT_SCENICHOTSPOTATTACHMENTPREVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenic_hotspot_item_layout, LAYOUT_SCENICHOTSPOTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_record_item, LAYOUT_SEARCHRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_record_title, LAYOUT_SEARCHRECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_selection_dialog, LAYOUT_STATIONSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_table_attachment_grid_item_layout, LAYOUT_TIMETABLEATTACHMENTGRIDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_table_attachment_preview_item_layout, LAYOUT_TIMETABLEATTACHMENTPREVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_table_item_layout, LAYOUT_TIMETABLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_dialog, LAYOUT_TRANSFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_dialog_item, LAYOUT_TRANSFERDIALOGITEM);
  }

  /**
   * Builds the binding for a single root view. It returns null only for layout ids that are not in
   * the table; for every listed id it either returns a new binding built from the given component
   * and view, or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips straight to return null; for example
    // R.layout.fragment_home gives 7 and reaches the LAYOUT_FRAGMENTHOME case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant the root view came from; a listed layout whose view
      // has no tag cannot be matched, so it fails with a RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag; any other value, for example
      // "layout/fragment_home_1" for local number 7, throws IllegalArgumentException naming the
      // tag received. equals is called on the literal, so a tag that is not a String simply fails
      // the comparison and also throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTITEMLAYOUT: {
          // Each tag literal here must equal the key stored for the same layout in
          // InnerLayoutIdLookup, so that getLayoutId and this check accept the same strings.
          if ("layout/account_item_layout_0".equals(tag)) {
            return new AccountItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUMBER: {
          if ("layout/activity_phone_number_0".equals(tag)) {
            return new ActivityPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILATTACHMENTGRIDITEMLAYOUT: {
          if ("layout/email_attachment_grid_item_layout_0".equals(tag)) {
            return new EmailAttachmentGridItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_attachment_grid_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMNAVDRAWER: {
          if ("layout/fragment_bottom_nav_drawer_0".equals(tag)) {
            return new FragmentBottomNavDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_nav_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENIC: {
          if ("layout/fragment_scenic_0".equals(tag)) {
            return new FragmentScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICDETAIL: {
          if ("layout/fragment_scenic_detail_0".equals(tag)) {
            return new FragmentScenicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENICSHARE: {
          if ("layout/fragment_scenic_share_0".equals(tag)) {
            return new FragmentScenicShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scenic_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETORDER: {
          if ("layout/fragment_ticket_order_0".equals(tag)) {
            return new FragmentTicketOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_time_table_0".equals(tag)) {
            return new FragmentTimeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_table is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDIVIDERITEMLAYOUT: {
          if ("layout/nav_divider_item_layout_0".equals(tag)) {
            return new NavDividerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_divider_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVMENUITEMLAYOUT: {
          if ("layout/nav_menu_item_layout_0".equals(tag)) {
            return new NavMenuItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_menu_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVTIMETABLEFOLDERITEMLAYOUT: {
          if ("layout/nav_time_table_folder_item_layout_0".equals(tag)) {
            return new NavTimeTableFolderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_time_table_folder_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSCUSTOMDIALOG: {
          if ("layout/order_details_custom_dialog_0".equals(tag)) {
            return new OrderDetailsCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENICHOTSPOTATTACHMENTGRIDITEMLAYOUT: {
          if ("layout/scenic_hotspot_attachment_grid_item_layout_0".equals(tag)) {
            return new ScenicHotspotAttachmentGridItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scenic_hotspot_attachment_grid_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENICHOTSPOTATTACHMENTPREVIEWITEMLAYOUT: {
          if ("layout/scenic_hotspot_attachment_preview_item_layout_0".equals(tag)) {
            return new ScenicHotspotAttachmentPreviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scenic_hotspot_attachment_preview_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENICHOTSPOTITEMLAYOUT: {
          if ("layout/scenic_hotspot_item_layout_0".equals(tag)) {
            return new ScenicHotspotItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scenic_hotspot_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECORDITEM: {
          if ("layout/search_record_item_0".equals(tag)) {
            return new SearchRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECORDTITLE: {
          if ("layout/search_record_title_0".equals(tag)) {
            return new SearchRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_record_title is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONSELECTIONDIALOG: {
          if ("layout/station_selection_dialog_0".equals(tag)) {
            return new StationSelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_selection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMETABLEATTACHMENTGRIDITEMLAYOUT: {
          if ("layout/time_table_attachment_grid_item_layout_0".equals(tag)) {
            return new TimeTableAttachmentGridItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_table_attachment_grid_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMETABLEATTACHMENTPREVIEWITEMLAYOUT: {
          if ("layout/time_table_attachment_preview_item_layout_0".equals(tag)) {
            return new TimeTableAttachmentPreviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_table_attachment_preview_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMETABLEITEMLAYOUT: {
          if ("layout/time_table_item_layout_0".equals(tag)) {
            return new TimeTableItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_table_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERDIALOG: {
          if ("layout/transfer_dialog_0".equals(tag)) {
            return new TransferDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERDIALOGITEM: {
          if ("layout/transfer_dialog_item_0".equals(tag)) {
            return new TransferDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_dialog_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the 28
    // cases above ends in either a return or a throw.
    return null;
  }

  /**
   * Array version of getDataBinder: it applies the same id translation and the same tag
   * requirement, but only to views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which also guards the views[0] access
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The switch that follows has no cases, so for a
      // listed layout with a tagged first view the method falls through to return null, and an
      // untagged first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root-view tag string to its R.layout id,
   * with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers need to handle only one
    // "no layout" value.
    if (tag == null) {
      return 0;
    }
    // For example "layout/transfer_dialog_0" yields R.layout.transfer_dialog; a missing key gives
    // null, and the check below turns it into 0 instead of unboxing null and throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id without any range check of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 18, so an unknown id produces null rather
    // than an exception; for example 16 gives "timetable".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding exactly one mapper from
   * androidx.databinding.library.baseAdapters; this class adds no other dependency mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the JVM initializes this table only when convertBrIdToString first reads
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 equals the entries for ids 0 to 18 below; the ids are dense, so an id is also
     * its position in the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Every name after index 0 comes in alphabetical order of its id, from "account" at 1 to
      // "transfer" at 18; renumbering an id changes what convertBrIdToString returns for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountListener");
      sKeys.put(3, "alarm");
      sKeys.put(4, "currentUserAccount");
      sKeys.put(5, "emailAttachment");
      sKeys.put(6, "home");
      sKeys.put(7, "hotspotAttachment");
      sKeys.put(8, "info");
      sKeys.put(9, "listener");
      sKeys.put(10, "main");
      sKeys.put(11, "navDivider");
      sKeys.put(12, "navListener");
      sKeys.put(13, "navMenuItem");
      sKeys.put(14, "navRailTimeTableFolder");
      sKeys.put(15, "suggestion");
      sKeys.put(16, "timetable");
      sKeys.put(17, "title");
      sKeys.put(18, "transfer");
    }
  }

  /**
   * Nested holder, initialized on the first getLayoutId call; it is the reverse of the tag check
   * in getDataBinder, from tag string to resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its 28 keys are the same tag literals that the switch cases in getDataBinder accept, and
     * each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/account_item_layout_0", R.layout.account_item_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_phone_number_0", R.layout.activity_phone_number);
      sKeys.put("layout/email_attachment_grid_item_layout_0", R.layout.email_attachment_grid_item_layout);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_bottom_nav_drawer_0", R.layout.fragment_bottom_nav_drawer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_scenic_0", R.layout.fragment_scenic);
      sKeys.put("layout/fragment_scenic_detail_0", R.layout.fragment_scenic_detail);
      sKeys.put("layout/fragment_scenic_share_0", R.layout.fragment_scenic_share);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_ticket_order_0", R.layout.fragment_ticket_order);
      sKeys.put("layout/fragment_time_table_0", R.layout.fragment_time_table);
      sKeys.put("layout/nav_divider_item_layout_0", R.layout.nav_divider_item_layout);
      sKeys.put("layout/nav_menu_item_layout_0", R.layout.nav_menu_item_layout);
      sKeys.put("layout/nav_time_table_folder_item_layout_0", R.layout.nav_time_table_folder_item_layout);
      sKeys.put("layout/order_details_custom_dialog_0", R.layout.order_details_custom_dialog);
      sKeys.put("layout/scenic_hotspot_attachment_grid_item_layout_0", R.layout.scenic_hotspot_attachment_grid_item_layout);
      sKeys.put("layout/scenic_hotspot_attachment_preview_item_layout_0", R.layout.scenic_hotspot_attachment_preview_item_layout);
      sKeys.put("layout/scenic_hotspot_item_layout_0", R.layout.scenic_hotspot_item_layout);
      sKeys.put("layout/search_record_item_0", R.layout.search_record_item);
      sKeys.put("layout/search_record_title_0", R.layout.search_record_title);
      sKeys.put("layout/station_selection_dialog_0", R.layout.station_selection_dialog);
      sKeys.put("layout/time_table_attachment_grid_item_layout_0", R.layout.time_table_attachment_grid_item_layout);
      sKeys.put("layout/time_table_attachment_preview_item_layout_0", R.layout.time_table_attachment_preview_item_layout);
      sKeys.put("layout/time_table_item_layout_0", R.layout.time_table_item_layout);
      sKeys.put("layout/transfer_dialog_0", R.layout.transfer_dialog);
      sKeys.put("layout/transfer_dialog_item_0", R.layout.transfer_dialog_item);
    }
  }
}
