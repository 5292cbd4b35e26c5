/*
 * Lets the data-binding runtime turn an inflated layout of the ringtones feature into its typed
 * binding, and convert between layout tags, layout ids and binding-variable names. A layout
 * resource id is first narrowed to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that number then checks the root view's tag and builds the matching binding.
 * getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names BR ids through InnerBrLookup. Every table is static and filled once,
 * and the layout tables and the switch must list the same 22 layouts.
 */
package com.landetor.ringtones;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.databinding.BottomSheetPermissionsItemsBindingImpl;
import com.landetor.ringtones.databinding.FragmentCategoriesBindingImpl;
import com.landetor.ringtones.databinding.FragmentFavoritesBindingImpl;
import com.landetor.ringtones.databinding.FragmentHomeBindingImpl;
import com.landetor.ringtones.databinding.FragmentLoadingBindingImpl;
import com.landetor.ringtones.databinding.FragmentRingtonesBindingImpl;
import com.landetor.ringtones.databinding.FragmentSearchBindingImpl;
import com.landetor.ringtones.databinding.FragmentSingleRingtoneBindingImpl;
import com.landetor.ringtones.databinding.FullscreenPremiumBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsEmptyQueryStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsFoundResultsStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsInitialStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsNoResultsStateBindingImpl;
import com.landetor.ringtones.databinding.ViewCategoriesListBindingImpl;
import com.landetor.ringtones.databinding.ViewFavoriteListEmptyBindingImpl;
import com.landetor.ringtones.databinding.ViewFavoritesListBindingImpl;
import com.landetor.ringtones.databinding.ViewRingtonesListBindingImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtonePlayerBindingImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBindingImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar1BindingImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar2BindingImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the ringtones layouts to their binding classes, accepting a view only when its tag has the
 * form "layout/<name>_0" for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder, one per layout, running from 1 to 22 in the
   * order of the layout names. They start at 1 because SparseIntArray.get returns 0 for a missing
   * key, so 0 has to stay free to mean a layout that does not belong to this feature.
   */
  private static final int LAYOUT_BOTTOMSHEETPERMISSIONSITEMS = 1;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 2;

  private static final int LAYOUT_FRAGMENTFAVORITES = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTLOADING = 5;

  private static final int LAYOUT_FRAGMENTRINGTONES = 6;

  private static final int LAYOUT_FRAGMENTSEARCH = 7;

  private static final int LAYOUT_FRAGMENTSINGLERINGTONE = 8;

  private static final int LAYOUT_FULLSCREENPREMIUM = 9;

  private static final int LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE = 10;

  private static final int LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE = 11;

  private static final int LAYOUT_SEARCHRESULTSINITIALSTATE = 12;

  private static final int LAYOUT_SEARCHRESULTSNORESULTSSTATE = 13;

  private static final int LAYOUT_VIEWCATEGORIESLIST = 14;

  private static final int LAYOUT_VIEWFAVORITELISTEMPTY = 15;

  private static final int LAYOUT_VIEWFAVORITESLIST = 16;

  private static final int LAYOUT_VIEWRINGTONESLIST = 17;

  private static final int LAYOUT_VIEWSINGLERINGTONEPLAYER = 18;

  private static final int LAYOUT_VIEWSINGLERINGTONESETASOPTIONS = 19;

  private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1 = 20;

  private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2 = 21;

  /**
   * The highest local number, 22, equals the layout count and the initial capacity of both layout
   * tables. A new layout would take 23 and needs a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3 = 22;

  /**
   * Maps each R.layout id of this module to its local constant. It is filled in the static
   * initializer below, so it is complete before any getDataBinder call reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its constant. If a layout is left out here,
    // getDataBinder returns null for it even when its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.bottom_sheet_permissions_items, LAYOUT_BOTTOMSHEETPERMISSIONSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_ringtones, LAYOUT_FRAGMENTRINGTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fragment_single_ringtone, LAYOUT_FRAGMENTSINGLERINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.fullscreen_premium, LAYOUT_FULLSCREENPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.search_results_empty_query_state, LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.search_results_found_results_state, LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.search_results_initial_state, LAYOUT_SEARCHRESULTSINITIALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.search_results_no_results_state, LAYOUT_SEARCHRESULTSNORESULTSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_categories_list, LAYOUT_VIEWCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_favorite_list_empty, LAYOUT_VIEWFAVORITELISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_favorites_list, LAYOUT_VIEWFAVORITESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_ringtones_list, LAYOUT_VIEWRINGTONESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_single_ringtone_player, LAYOUT_VIEWSINGLERINGTONEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options, LAYOUT_VIEWSINGLERINGTONESETASOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_1, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_2, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_3, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3);
  }

  /**
   * Takes a root view and the layout resource it came from, and returns that layout's typed
   * binding. It returns null when the layout is not one of this feature's, and throws when the tag
   * is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, for example a layout from another module. It
    // fails the check below and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch. For any layout of this feature, a missing tag is
      // an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag. For example, layoutId
      // R.layout.fragment_home gives local number 4, and a view tagged "layout/fragment_home_0"
      // yields FragmentHomeBindingImpl. The same call on a view tagged "layout/fragment_search_0"
      // throws IllegalArgumentException naming fragment_home.
      switch(localizedLayoutId) {
        // This case creates the binding that BottomSheetPermissionsItemsBinding.bind casts its
        // result to, so that cast depends on the class constructed here.
        case  LAYOUT_BOTTOMSHEETPERMISSIONSITEMS: {
          if ("layout/bottom_sheet_permissions_items_0".equals(tag)) {
            return new BottomSheetPermissionsItemsBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view really came
          // from when it is bound under the wrong layout id.
          throw new IllegalArgumentException("The tag for bottom_sheet_permissions_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGTONES: {
          if ("layout/fragment_ringtones_0".equals(tag)) {
            return new FragmentRingtonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ringtones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLERINGTONE: {
          if ("layout/fragment_single_ringtone_0".equals(tag)) {
            return new FragmentSingleRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENPREMIUM: {
          if ("layout/fullscreen_premium_0".equals(tag)) {
            return new FullscreenPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fullscreen_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE: {
          if ("layout/search_results_empty_query_state_0".equals(tag)) {
            return new SearchResultsEmptyQueryStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_results_empty_query_state is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE: {
          if ("layout/search_results_found_results_state_0".equals(tag)) {
            return new SearchResultsFoundResultsStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_results_found_results_state is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSINITIALSTATE: {
          if ("layout/search_results_initial_state_0".equals(tag)) {
            return new SearchResultsInitialStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_results_initial_state is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSNORESULTSSTATE: {
          if ("layout/search_results_no_results_state_0".equals(tag)) {
            return new SearchResultsNoResultsStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_results_no_results_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORIESLIST: {
          if ("layout/view_categories_list_0".equals(tag)) {
            return new ViewCategoriesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_categories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVORITELISTEMPTY: {
          if ("layout/view_favorite_list_empty_0".equals(tag)) {
            return new ViewFavoriteListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_favorite_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVORITESLIST: {
          if ("layout/view_favorites_list_0".equals(tag)) {
            return new ViewFavoritesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_favorites_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRINGTONESLIST: {
          if ("layout/view_ringtones_list_0".equals(tag)) {
            return new ViewRingtonesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ringtones_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSINGLERINGTONEPLAYER: {
          if ("layout/view_single_ringtone_player_0".equals(tag)) {
            return new ViewSingleRingtonePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_ringtone_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSINGLERINGTONESETASOPTIONS: {
          if ("layout/view_single_ringtone_set_as_options_0".equals(tag)) {
            return new ViewSingleRingtoneSetAsOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_ringtone_set_as_options is invalid. Received: " + tag);
        }
        // The three rewarded-video layouts get three separate cases. Their tags differ only in the
        // digit before the final "_0", so each binding class accepts only its own variant's view.
        case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1: {
          if ("layout/view_watch_rewarded_video_var_1_0".equals(tag)) {
            return new ViewWatchRewardedVideoVar1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2: {
          if ("layout/view_watch_rewarded_video_var_2_0".equals(tag)) {
            return new ViewWatchRewardedVideoVar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3: {
          if ("layout/view_watch_rewarded_video_var_3_0".equals(tag)) {
            return new ViewWatchRewardedVideoVar3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. Every local number 1 to
    // 22 has a case above that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The variant for bindings built from several root views. A null or empty array gives null
    // before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this feature, only the first view's tag is checked for null. After that
    // check the method returns null for every layout, so no binding comes from this variant.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gives, so a caller tests for 0 rather
    // than null.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is built on the first call here rather
    // than when this mapper loads. For example, "layout/fragment_home_0" gives
    // R.layout.fragment_home, while "layout/fragment_home" without the suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id, or null for an id without an entry. The table holds
    // six of the nine BR ids, so BR.imageUrl (2), BR.language (3) and BR.nativeItemTag (4) all
    // give null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added, the androidx base-adapters mapper. It is
    // handed to the data-binding runtime as the one mapper this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used only by convertBrIdToString. As a nested class it is
   * initialized on first use, and its capacity of 6 matches its six entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys are the BR constants themselves, so if a BR value changes, its entry here moves with
      // it.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.isFavorite, "isFavorite");
      sKeys.put(BR.ringtone, "ringtone");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, the reverse of the tag checks in getDataBinder. Each
   * key must be exactly the string its case compares against, so renaming a layout means changing
   * both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/bottom_sheet_permissions_items_0", com.landetor.ringtones.R.layout.bottom_sheet_permissions_items);
      sKeys.put("layout/fragment_categories_0", com.landetor.ringtones.R.layout.fragment_categories);
      sKeys.put("layout/fragment_favorites_0", com.landetor.ringtones.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_home_0", com.landetor.ringtones.R.layout.fragment_home);
      sKeys.put("layout/fragment_loading_0", com.landetor.ringtones.R.layout.fragment_loading);
      sKeys.put("layout/fragment_ringtones_0", com.landetor.ringtones.R.layout.fragment_ringtones);
      sKeys.put("layout/fragment_search_0", com.landetor.ringtones.R.layout.fragment_search);
      sKeys.put("layout/fragment_single_ringtone_0", com.landetor.ringtones.R.layout.fragment_single_ringtone);
      sKeys.put("layout/fullscreen_premium_0", com.landetor.ringtones.R.layout.fullscreen_premium);
      sKeys.put("layout/search_results_empty_query_state_0", com.landetor.ringtones.R.layout.search_results_empty_query_state);
      sKeys.put("layout/search_results_found_results_state_0", com.landetor.ringtones.R.layout.search_results_found_results_state);
      sKeys.put("layout/search_results_initial_state_0", com.landetor.ringtones.R.layout.search_results_initial_state);
      sKeys.put("layout/search_results_no_results_state_0", com.landetor.ringtones.R.layout.search_results_no_results_state);
      sKeys.put("layout/view_categories_list_0", com.landetor.ringtones.R.layout.view_categories_list);
      sKeys.put("layout/view_favorite_list_empty_0", com.landetor.ringtones.R.layout.view_favorite_list_empty);
      sKeys.put("layout/view_favorites_list_0", com.landetor.ringtones.R.layout.view_favorites_list);
      sKeys.put("layout/view_ringtones_list_0", com.landetor.ringtones.R.layout.view_ringtones_list);
      sKeys.put("layout/view_single_ringtone_player_0", com.landetor.ringtones.R.layout.view_single_ringtone_player);
      sKeys.put("layout/view_single_ringtone_set_as_options_0", com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options);
      sKeys.put("layout/view_watch_rewarded_video_var_1_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_1);
      sKeys.put("layout/view_watch_rewarded_video_var_2_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_2);
      sKeys.put("layout/view_watch_rewarded_video_var_3_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_3);
    }
  }
}
