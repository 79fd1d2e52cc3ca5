/*
 * Turns a view that was inflated from one of fourteen layouts into the binding object for that
 * layout, and offers the reverse lookups the data binding library asks a mapper for. A layout
 * resource id is first mapped to a small internal index. The view's tag string then picks the
 * concrete binding class, which lets the portrait and default variants of view_rower_data get
 * different classes. getLayoutId goes from tag back to resource id, and convertBrIdToString goes
 * from BR id back to variable name. collectDependencies adds the base adapters mapper as the only
 * extra mapper.
 */
package org.solvofen.rowmate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.solvofen.rowmate.databinding.FragmentBottomsheetConnectionBindingImpl;
import org.solvofen.rowmate.databinding.FragmentFreeWorkoutBindingImpl;
import org.solvofen.rowmate.databinding.FragmentHistoryBindingImpl;
import org.solvofen.rowmate.databinding.FragmentSessionSummaryBindingImpl;
import org.solvofen.rowmate.databinding.FragmentSettingsBindingImpl;
import org.solvofen.rowmate.databinding.FragmentTrainingBindingImpl;
import org.solvofen.rowmate.databinding.ItemSessionBindingImpl;
import org.solvofen.rowmate.databinding.ViewExpandableCardBindingImpl;
import org.solvofen.rowmate.databinding.ViewFieldScaleBindingImpl;
import org.solvofen.rowmate.databinding.ViewFieldSummaryBindingImpl;
import org.solvofen.rowmate.databinding.ViewRowerDataBindingImpl;
import org.solvofen.rowmate.databinding.ViewRowerDataBindingPortImpl;
import org.solvofen.rowmate.databinding.ViewSectionPermissionsBindingImpl;
import org.solvofen.rowmate.databinding.ViewSectionScaleBindingImpl;
import org.solvofen.rowmate.databinding.ViewSectionThresholdBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "layout not handled here". Every index must stay positive and distinct.
   */
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCONNECTION = 1;

  private static final int LAYOUT_FRAGMENTFREEWORKOUT = 2;

  private static final int LAYOUT_FRAGMENTHISTORY = 3;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARY = 4;

  private static final int LAYOUT_FRAGMENTSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTTRAINING = 6;

  private static final int LAYOUT_ITEMSESSION = 7;

  private static final int LAYOUT_VIEWEXPANDABLECARD = 8;

  private static final int LAYOUT_VIEWFIELDSCALE = 9;

  private static final int LAYOUT_VIEWFIELDSUMMARY = 10;

  private static final int LAYOUT_VIEWROWERDATA = 11;

  private static final int LAYOUT_VIEWSECTIONPERMISSIONS = 12;

  private static final int LAYOUT_VIEWSECTIONSCALE = 13;

  private static final int LAYOUT_VIEWSECTIONTHRESHOLD = 14;

  /**
   * Sized for the fourteen layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets one entry, including view_rower_data, even though two tag variants exist
    // for it. Those variants are told apart later by the tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_connection, LAYOUT_FRAGMENTBOTTOMSHEETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_workout, LAYOUT_FRAGMENTFREEWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary, LAYOUT_FRAGMENTSESSIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training, LAYOUT_FRAGMENTTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session, LAYOUT_ITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_card, LAYOUT_VIEWEXPANDABLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_field_scale, LAYOUT_VIEWFIELDSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_field_summary, LAYOUT_VIEWFIELDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rower_data, LAYOUT_VIEWROWERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section_permissions, LAYOUT_VIEWSECTIONPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section_scale, LAYOUT_VIEWSECTIONSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section_threshold, LAYOUT_VIEWSECTIONTHRESHOLD);
  }

  /**
   * Returns null for any layout id absent from the lookup. For a known layout it throws if the
   * view has no tag or if the tag matches none of that layout's expected strings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table reads back as 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that tells which layout variant was inflated, so a missing tag
      // is treated as an error rather than falling back to a default.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOTTOMSHEETCONNECTION: {
          // Expected tags have the form "layout/<layout name>_0", matching the keys in
          // InnerLayoutIdLookup.
          if ("layout/fragment_bottomsheet_connection_0".equals(tag)) {
            return new FragmentBottomsheetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottomsheet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWORKOUT: {
          if ("layout/fragment_free_workout_0".equals(tag)) {
            return new FragmentFreeWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSUMMARY: {
          if ("layout/fragment_session_summary_0".equals(tag)) {
            return new FragmentSessionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINING: {
          if ("layout/fragment_training_0".equals(tag)) {
            return new FragmentTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSION: {
          if ("layout/item_session_0".equals(tag)) {
            return new ItemSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLECARD: {
          if ("layout/view_expandable_card_0".equals(tag)) {
            return new ViewExpandableCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFIELDSCALE: {
          if ("layout/view_field_scale_0".equals(tag)) {
            return new ViewFieldScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_field_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFIELDSUMMARY: {
          if ("layout/view_field_summary_0".equals(tag)) {
            return new ViewFieldSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_field_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWERDATA: {
          // Both variants share one layout id, so the tag decides the class.
          // "layout-port/view_rower_data_0" yields ViewRowerDataBindingPortImpl,
          // "layout/view_rower_data_0" yields ViewRowerDataBindingImpl, and anything else throws.
          if ("layout-port/view_rower_data_0".equals(tag)) {
            return new ViewRowerDataBindingPortImpl(component, view);
          }
          if ("layout/view_rower_data_0".equals(tag)) {
            return new ViewRowerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rower_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONPERMISSIONS: {
          if ("layout/view_section_permissions_0".equals(tag)) {
            return new ViewSectionPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONSCALE: {
          if ("layout/view_section_scale_0".equals(tag)) {
            return new ViewSectionScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONTHRESHOLD: {
          if ("layout/view_section_threshold_0".equals(tag)) {
            return new ViewSectionThresholdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_threshold is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null.
   * For a known layout a null tag on the first view throws, and otherwise the result is null
   * because no layout has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every known layout with a tag falls through to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a null tag or an unknown tag gives 0. Both
   * "layout-port/view_rower_data_0" and "layout/view_rower_data_0" give R.layout.view_rower_data.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for an id not in InnerBrLookup, since SparseArray.get returns null for a missing
   * key. For example, 5 gives "rowerViewClickHandler".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The result holds exactly one mapper, for the library's base adapters, alongside this module's
   * own lookups.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its table is built the first time sKeys is read rather than when
   * DataBinderMapperImpl loads. Capacity 10 matches the ten ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Each key and name pair must stay equal to the matching constant in BR, for example 0 with
      // "_all" and 9 with "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "dataList");
      sKeys.put(3, "label");
      sKeys.put(4, "lifecycleOwner");
      sKeys.put(5, "rowerViewClickHandler");
      sKeys.put(6, "session");
      sKeys.put(7, "summary");
      sKeys.put(8, "value");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Holds fifteen tags for fourteen layouts because two tags lead to view_rower_data. Like
   * InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/fragment_bottomsheet_connection_0", R.layout.fragment_bottomsheet_connection);
      sKeys.put("layout/fragment_free_workout_0", R.layout.fragment_free_workout);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_session_summary_0", R.layout.fragment_session_summary);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_training_0", R.layout.fragment_training);
      sKeys.put("layout/item_session_0", R.layout.item_session);
      sKeys.put("layout/view_expandable_card_0", R.layout.view_expandable_card);
      sKeys.put("layout/view_field_scale_0", R.layout.view_field_scale);
      sKeys.put("layout/view_field_summary_0", R.layout.view_field_summary);
      // The portrait tag and the default tag below map to the same resource id, so getLayoutId
      // cannot tell the two variants apart.
      sKeys.put("layout-port/view_rower_data_0", R.layout.view_rower_data);
      sKeys.put("layout/view_rower_data_0", R.layout.view_rower_data);
      sKeys.put("layout/view_section_permissions_0", R.layout.view_section_permissions);
      sKeys.put("layout/view_section_scale_0", R.layout.view_section_scale);
      sKeys.put("layout/view_section_threshold_0", R.layout.view_section_threshold);
    }
  }
}
