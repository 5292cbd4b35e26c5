/*
 * Each property pairs a key with a default that is a String, Boolean or Int. Settings with
 * structure, such as ad placements, notification periods and category lists, are JSON text held as
 * Strings. The context is stored, but no property reads it.
 */
package com.landetor.core.firebase

import android.content.Context

/**
 * The remote-config parameters: each key and the in-app default RemoteConfigHelper registers and
 * falls back to. The key is the property name without "_RParametar". JSON defaults are parsed
 * without a try, so they must stay valid.
 */
class RCParametars(val context: Context) {

    /**
     * defaultValue is typed Any, so the reader must cast it to the type its key uses here.
     */
    class RemoteParametar(val parametarKey: String, val defaultValue: Any)

    val revoke_consent_settings_required_RParametar = RemoteParametar("revoke_consent_settings_required", "true")
    val show_white_screen_on_start_RParametar = RemoteParametar("show_white_screen_on_start", false)
    val call_scr_permission_variant_RParametar = RemoteParametar("call_scr_permission_variant", "1")
    val max_cache_value_RParametar = RemoteParametar("max_cache_value", 200)
    val inapp_notificaiton_design_RParametar = RemoteParametar("inapp_notificaiton_design", 1)
    val force_update_ver_number_RParametar = RemoteParametar("force_update_ver_number", 0)
    /**
     * A JSON array of windows, each with a start_time and an end_time. Here there are two windows:
     * 24 to 48 and 72 to 96.
     */
    val promo_notif_periods_RParametar = RemoteParametar("promo_notif_periods", "[{\"start_time\":24,\"end_time\":48},{\"start_time\":72,\"end_time\":96}]")
    val purchase_offer_dialog_RParametar = RemoteParametar("purchase_offer_dialog", false)
    val reward_video_button_design_RParametar = RemoteParametar("reward_video_button_design", 1)
    /**
     * Ad placement shape: isEnabled, nativeFirst, and adIDS, which maps each ad format to an ad id
     * name.
     */
    val ads_onStart_RParametar = RemoteParametar("ads_onStart", "{\"isEnabled\":true,\"nativeFirst\":false,\"adIDS\":{\"interstitial\":\"on_start_interstitial\",\"native\":\"on_start_native\"}}")
    /**
     * Same shape as ads_onStart, plus capping and frequency numbers.
     */
    val ads_onSetAs_RParametar = RemoteParametar("ads_onSetAs", "{\"isEnabled\":true,\"nativeFirst\":false,\"capping\":10,\"frequency\":60,\"adIDS\":{\"interstitial\":\"on_set_as_interstitial\",\"native\":\"on_set_as_native\"}}")
    val ads_onBottomScreen_RParametar = RemoteParametar("ads_onBottomScreen", "{\"isEnabled\":true,\"nativeFirst\":true,\"adIDS\":{\"banner\":\"bottom_screen_banner\",\"native\":\"bottom_screen_native\"}}")
    /**
     * The only format in this entry is appOpen.
     */
    val ads_onResume_RParametar = RemoteParametar("ads_onResume", "{\"isEnabled\":true,\"capping\":5,\"frequency\":30,\"adIDS\":{\"appOpen\":\"on_resume_app_open\"}}")
    /**
     * No isEnabled flag here; only capping and a rewarded ad id.
     */
    val ads_onCategoryUnlock_RParametar = RemoteParametar("ads_onCategoryUnlock", "{\"capping\":10,\"adIDS\":{\"rewarded_ringtones\":\"category_unlock_rewarded\"}}")
    /**
     * List placements use an adIDS array, and each entry pairs an ad id with a position in the
     * list. This and every following list entry use position 3.
     */
    val ads_CategoryList_RParametar = RemoteParametar("ads_CategoryList", "{\"adIDS\":[{\"adID\":\"categorylist_native\",\"position\":3}]}")
    val ads_RingtoneList_RParametar = RemoteParametar("ads_RingtoneList", "{\"adIDS\":[{\"adID\":\"ringtonelist_native\",\"position\":3}]}")
    val ads_WallpaperList_RParametar = RemoteParametar("ads_WallpaperList", "{\"adIDS\":[{\"adID\":\"wallpaperlist_native\",\"position\":3}]}")
    val ads_WallpaperViewSlider_RParametar = RemoteParametar("ads_WallpaperViewSlider", "{\"adIDS\":[{\"adID\":\"wallpaperviewslider_native\",\"position\":3}]}")
    val ads_LiveWallpaperList_RParametar = RemoteParametar("ads_LiveWallpaperList", "{\"adIDS\":[{\"adID\":\"livewallpaperlist_native\",\"position\":3}]}")
    val ads_LiveWallpaperViewSlider_RParametar = RemoteParametar("ads_LiveWallpaperViewSlider", "{\"adIDS\":[{\"adID\":\"livewallpaperviewslider_native\",\"position\":3}]}")
    val ads_CallScreensList_RParametar = RemoteParametar("ads_CallScreensList", "{\"adIDS\":[{\"adID\":\"callscreenslist_native\",\"position\":3}]}")
    val ads_CallScreensViewSlider_RParametar = RemoteParametar("ads_CallScreensViewSlider", "{\"adIDS\":[{\"adID\":\"callscreensviewslider_native\",\"position\":3}]}")
    val ads_UnitConverterList_RParametar = RemoteParametar("ads_UnitConverterList", "{\"adIDS\":[{\"adID\":\"unitconverterlist_native\",\"position\":3}]}")
    val ads_ClassicalMusicList_RParametar = RemoteParametar("ads_ClassicalMusicList", "{\"adIDS\":[{\"adID\":\"classicalmusiclist_native\",\"position\":3}]}")
    val ads_StickerList_RParametar = RemoteParametar("ads_StickerList", "{\"adIDS\":[{\"adID\":\"stickerlist_native\",\"position\":3}]}")
    /**
     * A JSON array of category ids, with one id by default.
     */
    val premium_cats_RParametar = RemoteParametar("premium_cats", "[103]")
    /**
     * An empty JSON array, so no category is featured unless the remote value adds some.
     */
    val featured_cats_RParametar = RemoteParametar("featured_cats", "[]")
    /**
     * The defaults from here to the end are plain Ints or a Boolean, with no JSON to parse.
     */
    val in_app_type_RParametar = RemoteParametar("in_app_type", 2)
    val subs_montly_layer_RParametar = RemoteParametar("subs_montly_layer", 2)
    val subs_yearly_layer_RParametar = RemoteParametar("subs_yearly_layer", 2)
    val time_for_ltv_adrevenue_roas_event_RParametar = RemoteParametar("time_for_ltv_adrevenue_roas_event", 3)
    val section_chooser_colors_RParametar = RemoteParametar("section_chooser_colors", 1)
    val unlock_cat_with_choice_RParametar = RemoteParametar("unlock_cat_with_choice", false)
}
