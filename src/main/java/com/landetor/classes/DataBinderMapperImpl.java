/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small internal constant from 1 to 10 through a static table. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. The reverse direction, from a tag string to a resource id, uses a separate
 * string-keyed table, and numeric binding-variable ids are turned back into names by a third
 * table. Only the ten layouts listed here are handled; the mappers returned by collectDependencies
 * are consulted alongside this one.
 */
package com.landetor.classes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.databinding.ActivityMainBindingImpl;
import com.landetor.classes.databinding.DialogStillListeningBindingImpl;
import com.landetor.classes.databinding.DialogSystemThemeBindingImpl;
import com.landetor.classes.databinding.DialogUserSubscribedBindingImpl;
import com.landetor.classes.databinding.DialogWikipediaExternalDataBindingImpl;
import com.landetor.classes.databinding.FragmentEntryActivityBindingImpl;
import com.landetor.classes.databinding.FragmentLanguagesBindingImpl;
import com.landetor.classes.databinding.FragmentSettingsBindingImpl;
import com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBindingImpl;
import com.landetor.classes.databinding.LanguageListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGSTILLLISTENING = 2;

  private static final int LAYOUT_DIALOGSYSTEMTHEME = 3;

  private static final int LAYOUT_DIALOGUSERSUBSCRIBED = 4;

  private static final int LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA = 5;

  private static final int LAYOUT_FRAGMENTENTRYACTIVITY = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGES = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION = 9;

  private static final int LAYOUT_LANGUAGELISTITEM = 10;

  /**
   * Keyed by R.layout resource id and valued by the constants above; sized for the ten entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_still_listening, LAYOUT_DIALOGSTILLLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_system_theme, LAYOUT_DIALOGSYSTEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_subscribed, LAYOUT_DIALOGUSERSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wikipedia_external_data, LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_activity, LAYOUT_FRAGMENTENTRYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view_feature_modules_navigation, LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table yields 0, the check below fails, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs its root view to carry a tag; a null tag is reported before any
      // case is tried, so it never reaches the string comparisons.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the exact "_0" tag for this layout is accepted; any other value, for instance the
          // tag of a different layout, throws rather than building the wrong binding class. The
          // nine cases below follow the same pattern.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTILLLISTENING: {
          if ("layout/dialog_still_listening_0".equals(tag)) {
            return new DialogStillListeningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_still_listening is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSTEMTHEME: {
          if ("layout/dialog_system_theme_0".equals(tag)) {
            return new DialogSystemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_system_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSUBSCRIBED: {
          if ("layout/dialog_user_subscribed_0".equals(tag)) {
            return new DialogUserSubscribedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_subscribed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIKIPEDIAEXTERNALDATA: {
          if ("layout/dialog_wikipedia_external_data_0".equals(tag)) {
            return new DialogWikipediaExternalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wikipedia_external_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYACTIVITY: {
          if ("layout/fragment_entry_activity_0".equals(tag)) {
            return new FragmentEntryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGES: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new FragmentLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION: {
          if ("layout/header_view_feature_modules_navigation_0".equals(tag)) {
            return new HeaderViewFeatureModulesNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_view_feature_modules_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEM: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new LanguageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; for a known layout a null tag throws, and every
      // other path ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for an absent layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 5 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; each of them covers layouts that this
    // class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landetor.common.DataBinderMapperImpl());
    result.add(new com.landetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class, so by Java's class-initialization rules its table is filled
   * only when convertBrIdToString first touches it. Entry 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "imageUrl");
      sKeys.put(3, "language");
      sKeys.put(4, "nativeItemTag");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holds the same ten layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead; it is
   * likewise filled on first use, by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_still_listening_0", R.layout.dialog_still_listening);
      sKeys.put("layout/dialog_system_theme_0", R.layout.dialog_system_theme);
      sKeys.put("layout/dialog_user_subscribed_0", R.layout.dialog_user_subscribed);
      sKeys.put("layout/dialog_wikipedia_external_data_0", R.layout.dialog_wikipedia_external_data);
      sKeys.put("layout/fragment_entry_activity_0", R.layout.fragment_entry_activity);
      sKeys.put("layout/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/header_view_feature_modules_navigation_0", R.layout.header_view_feature_modules_navigation);
      sKeys.put("layout/language_list_item_0", R.layout.language_list_item);
    }
  }
}
