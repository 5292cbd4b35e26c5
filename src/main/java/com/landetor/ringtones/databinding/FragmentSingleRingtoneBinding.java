/*
 * Gives typed access to R.layout.fragment_single_ringtone: two included child bindings, the text,
 * image and favorite views, and three variables, viewModel, ringtone and isFavorite. The concrete
 * subclass implements the setters and derives the view state from ringtone and isFavorite. Every
 * inflate and bind overload ends in ViewDataBinding with this one layout id, and the overloads
 * without a component use DataBindingUtil's default one.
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
 * Typed holder for R.layout.fragment_single_ringtone: name, image and duration of the ringtone, the favorite toggle, the player and the set-as options.
 */
public abstract class FragmentSingleRingtoneBinding extends ViewDataBinding {
  /**
   * Child binding of the included player layout; its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final ViewSingleRingtonePlayerBinding includePlayer;

  /**
   * Child binding of the included set-as options layout, run in the same passes as this binding.
   */
  @NonNull
  public final ViewSingleRingtoneSetAsOptionsBinding includeSetAsOptions;

  /**
   * A plain view found by its id; this binding sets neither value nor listener on it.
   */
  @NonNull
  public final android.view.View popUpColliderForClick;

  /**
   * Receives the image_url of ringtone.ringtone on each pass where ringtone changed.
   */
  @NonNull
  public final android.widget.ImageView ringtoneHeaderImage;

  /**
   * Text is the ringtone's duration string, shown as given; null when ringtone is null.
   */
  @NonNull
  public final android.widget.TextView ringtoneSingleDuration;

  /**
   * Text is the ringtone's name; cleared to null when ringtone is null.
   */
  @NonNull
  public final android.widget.TextView ringtoneSingleName;

  /**
   * Wrapper view that holds both included layouts.
   */
  @NonNull
  public final android.widget.LinearLayout singleRtWrapper;

  /**
   * The click target for toggling favorite; its listener is attached once on the first full bind.
   */
  @NonNull
  public final android.widget.FrameLayout updateFavorite;

  /**
   * Shown when isFavorite unboxes to false, so always the opposite of updateFavoriteFull.
   */
  @NonNull
  public final android.widget.ImageView updateFavoriteEmpty;

  /**
   * Shown only when isFavorite is TRUE; a null isFavorite shows the empty icon instead.
   */
  @NonNull
  public final android.widget.ImageView updateFavoriteFull;

  /**
   * Receives onFavoriteClicked when updateFavorite is clicked; while null, clicks do nothing.
   */
  @Bindable
  protected com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel mViewModel;

  /**
   * Source of name, duration and image URL through getRingtone(), and passed whole to
   * onFavoriteClicked.
   */
  @Bindable
  protected com.landetor.core.database.ringtones.relations.RingtoneFullData mRingtone;

  /**
   * Boxed, so it can be null; the bindings treat null as false, but the click forwards it
   * unchanged.
   */
  @Bindable
  protected java.lang.Boolean mIsFavorite;

  /**
   * The subclass passes each view from its slot: player 8, options 9, collider 10, then slots 2,
   * 4, 3, 1, 5, 6 and 7 in parameter order.
   */
  protected FragmentSingleRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSingleRingtonePlayerBinding includePlayer,
      ViewSingleRingtoneSetAsOptionsBinding includeSetAsOptions,
      android.view.View popUpColliderForClick,
      android.widget.ImageView ringtoneHeaderImage,
      android.widget.TextView ringtoneSingleDuration,
      android.widget.TextView ringtoneSingleName,
      android.widget.LinearLayout singleRtWrapper,
      android.widget.FrameLayout updateFavorite,
      android.widget.ImageView updateFavoriteEmpty,
      android.widget.ImageView updateFavoriteFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePlayer = includePlayer;
    this.includeSetAsOptions = includeSetAsOptions;
    this.popUpColliderForClick = popUpColliderForClick;
    this.ringtoneHeaderImage = ringtoneHeaderImage;
    this.ringtoneSingleDuration = ringtoneSingleDuration;
    this.ringtoneSingleName = ringtoneSingleName;
    this.singleRtWrapper = singleRtWrapper;
    this.updateFavorite = updateFavorite;
    this.updateFavoriteEmpty = updateFavoriteEmpty;
    this.updateFavoriteFull = updateFavoriteFull;
  }

  public abstract void setViewModel(@Nullable com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel viewModel);

  @Nullable
  public com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone);

  @Nullable
  public com.landetor.core.database.ringtones.relations.RingtoneFullData getRingtone() {
    return mRingtone;
  }

  public abstract void setIsFavorite(@Nullable java.lang.Boolean isFavorite);

  @Nullable
  public java.lang.Boolean getIsFavorite() {
    return mIsFavorite;
  }

  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root itself.
    return ViewDataBinding.<FragmentSingleRingtoneBinding>inflateInternal(inflater, R.layout.fragment_single_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleRingtoneBinding>inflateInternal(inflater, R.layout.fragment_single_ringtone, null, false, component);
  }

  public static FragmentSingleRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_single_ringtone, since the layout id decides
    // how the tree is mapped.
    return (FragmentSingleRingtoneBinding)bind(component, view, R.layout.fragment_single_ringtone);
  }
}
