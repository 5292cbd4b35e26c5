/*
 * Declares a typed holder for the set-as options layout: twenty-seven public final view
 * references, plus static factories that inflate the layout or bind an existing view and return
 * this type. Every field is assigned once in the protected constructor, from arguments a concrete
 * subclass supplies in declared order. The factories without a component argument forward to the
 * deprecated overloads with DataBindingUtil's default component. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.view_single_ringtone_set_as_options.
 */
package com.landetor.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landetor.ringtones.R;

/**
 * Typed holder for R.layout.view_single_ringtone_set_as_options.
 */
public abstract class ViewSingleRingtoneSetAsOptionsBinding extends ViewDataBinding {
  /**
   * Each view field here is non-null and final. The Impl fills this one from bindings[10], the
   * slot its table gives R.id.alarm_check.
   */
  @NonNull
  public final android.widget.ImageView alarmCheck;

  @NonNull
  public final android.widget.ImageView alarmIcon;

  @NonNull
  public final android.widget.ImageView contactCheck;

  @NonNull
  public final android.widget.ImageView contactIcon;

  @NonNull
  public final android.widget.ImageView downloadCheck;

  @NonNull
  public final android.widget.ImageView downloadIcon;

  @NonNull
  public final android.widget.LinearLayout downloadPopup;

  /**
   * downloadProgressBar comes from bindings[23]. The four downloadProgressSatAs fields below come
   * from slots 8, 18, 13 and 3, in that order.
   */
  @NonNull
  public final android.widget.ProgressBar downloadProgressBar;

  @NonNull
  public final android.widget.ProgressBar downloadProgressSatAsAlarm;

  @NonNull
  public final android.widget.ProgressBar downloadProgressSatAsContact;

  @NonNull
  public final android.widget.ProgressBar downloadProgressSatAsNotif;

  @NonNull
  public final android.widget.ProgressBar downloadProgressSatAsRt;

  @NonNull
  public final android.widget.TextView downloadTv;

  @NonNull
  public final android.widget.LinearLayout downloadWrap;

  @NonNull
  public final android.widget.ImageView notificationCheck;

  @NonNull
  public final android.widget.ImageView notificationIcon;

  /**
   * Filled from bindings[27], the highest slot the Impl maps.
   */
  @NonNull
  public final android.widget.TextView popupText;

  @NonNull
  public final android.widget.ImageView ringtoneCheck;

  @NonNull
  public final android.widget.ImageView ringtoneIcon;

  @NonNull
  public final android.widget.TextView setAsAlarmTv;

  @NonNull
  public final android.widget.LinearLayout setAsAlarmWrap;

  @NonNull
  public final android.widget.TextView setAsContactTv;

  @NonNull
  public final android.widget.LinearLayout setAsContactWrap;

  @NonNull
  public final android.widget.TextView setAsNotificationSoundTv;

  @NonNull
  public final android.widget.TextView setAsRingtoneTv;

  @NonNull
  public final android.widget.LinearLayout setAsRingtoneWrap;

  @NonNull
  public final android.widget.LinearLayout setAsSmsNotifWrap;

  /**
   * Arguments must arrive in the declared order. Many share a type, so swapping two ImageView
   * arguments still compiles but points a field at the wrong view. The Impl passes 0 as
   * _localFieldCount.
   */
  protected ViewSingleRingtoneSetAsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView alarmCheck,
      android.widget.ImageView alarmIcon,
      android.widget.ImageView contactCheck,
      android.widget.ImageView contactIcon,
      android.widget.ImageView downloadCheck,
      android.widget.ImageView downloadIcon,
      android.widget.LinearLayout downloadPopup,
      android.widget.ProgressBar downloadProgressBar,
      android.widget.ProgressBar downloadProgressSatAsAlarm,
      android.widget.ProgressBar downloadProgressSatAsContact,
      android.widget.ProgressBar downloadProgressSatAsNotif,
      android.widget.ProgressBar downloadProgressSatAsRt,
      android.widget.TextView downloadTv,
      android.widget.LinearLayout downloadWrap,
      android.widget.ImageView notificationCheck,
      android.widget.ImageView notificationIcon,
      android.widget.TextView popupText,
      android.widget.ImageView ringtoneCheck,
      android.widget.ImageView ringtoneIcon,
      android.widget.TextView setAsAlarmTv,
      android.widget.LinearLayout setAsAlarmWrap,
      android.widget.TextView setAsContactTv,
      android.widget.LinearLayout setAsContactWrap,
      android.widget.TextView setAsNotificationSoundTv,
      android.widget.TextView setAsRingtoneTv,
      android.widget.LinearLayout setAsRingtoneWrap,
      android.widget.LinearLayout setAsSmsNotifWrap) {
    // Hands the root and the count of observed fields to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCheck = alarmCheck;
    this.alarmIcon = alarmIcon;
    this.contactCheck = contactCheck;
    this.contactIcon = contactIcon;
    this.downloadCheck = downloadCheck;
    this.downloadIcon = downloadIcon;
    this.downloadPopup = downloadPopup;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressSatAsAlarm = downloadProgressSatAsAlarm;
    this.downloadProgressSatAsContact = downloadProgressSatAsContact;
    this.downloadProgressSatAsNotif = downloadProgressSatAsNotif;
    this.downloadProgressSatAsRt = downloadProgressSatAsRt;
    this.downloadTv = downloadTv;
    this.downloadWrap = downloadWrap;
    this.notificationCheck = notificationCheck;
    this.notificationIcon = notificationIcon;
    this.popupText = popupText;
    this.ringtoneCheck = ringtoneCheck;
    this.ringtoneIcon = ringtoneIcon;
    this.setAsAlarmTv = setAsAlarmTv;
    this.setAsAlarmWrap = setAsAlarmWrap;
    this.setAsContactTv = setAsContactTv;
    this.setAsContactWrap = setAsContactWrap;
    this.setAsNotificationSoundTv = setAsNotificationSoundTv;
    this.setAsRingtoneTv = setAsRingtoneTv;
    this.setAsRingtoneWrap = setAsRingtoneWrap;
    this.setAsSmsNotifWrap = setAsSmsNotifWrap;
  }

  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ViewSingleRingtoneSetAsOptionsBinding>inflateInternal(inflater, R.layout.view_single_ringtone_set_as_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSingleRingtoneSetAsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ViewSingleRingtoneSetAsOptionsBinding>inflateInternal(inflater, R.layout.view_single_ringtone_set_as_options, null, false, component);
  }

  public static ViewSingleRingtoneSetAsOptionsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSingleRingtoneSetAsOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the layout id resolves to. The id must be this layout's for the cast
    // to hold.
    return (ViewSingleRingtoneSetAsOptionsBinding)bind(component, view, R.layout.view_single_ringtone_set_as_options);
  }
}
