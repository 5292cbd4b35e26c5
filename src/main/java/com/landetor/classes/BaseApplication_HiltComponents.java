/*
 * Declares, as Dagger annotations on nested types, the scoped component hierarchy used for
 * injection. Each small builder module names one subcomponent and binds its Builder to a Hilt
 * builder type, and a parent component lists that module, which is how children attach: SingletonC
 * includes the retained and service builders, ActivityRetainedC the activity and ViewModel
 * builders, ActivityC the fragment and view builders, and FragmentC the view-with-fragment
 * builder. App classes join a component by having their generated injector interface listed among
 * its supertypes, and Dagger code generation turns the whole graph into concrete classes.
 */
package com.landetor.classes;

import com.landetor.classes.di.DynamicModuleDependencies;
import com.landetor.classes.ui.customview.PromoNotificationView_GeneratedInjector;
import com.landetor.classes.ui.customview.SectionChooser_GeneratedInjector;
import com.landetor.classes.ui.dialog.DialogStillListening_GeneratedInjector;
import com.landetor.classes.ui.dialog.DialogWikipediaExternalData_GeneratedInjector;
import com.landetor.classes.ui.fragment.LanguagesFragment_GeneratedInjector;
import com.landetor.core.di.hilt.backgroundmusicplayer.AppModule;
import com.landetor.core.di.hilt.backgroundmusicplayer.BackgroundMusicPlayerModule;
import com.landetor.core.di.hilt.databases.CallScreenDatabaseModule;
import com.landetor.core.di.hilt.databases.ClassicalMusicDatabaseModule;
import com.landetor.core.di.hilt.databases.LiveWallpapersDatabaseModule;
import com.landetor.core.di.hilt.databases.NetworkServiceModule;
import com.landetor.core.di.hilt.databases.PurchasesDatabaseModule;
import com.landetor.core.di.hilt.databases.RingtonesDatabaseModule;
import com.landetor.core.di.hilt.databases.StickersDatabaseModule;
import com.landetor.core.di.hilt.databases.UnitConverterDatabaseModule;
import com.landetor.core.di.hilt.databases.WallpapersDatabaseModule;
import com.landetor.core.di.hilt.musicplayer.ExoPlayerModule;
import com.landetor.core.di.hilt.utils.UtilsModule;
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The component tree of the application: SingletonC at the root, then ActivityRetainedC,
 * ActivityC, FragmentC, ViewWithFragmentC, ViewC, ViewModelC and ServiceC. Each nested class
 * collects the entry points and generated injectors installed in its component;
 * DaggerBaseApplication_HiltComponents_SingletonC implements them. Each child component's Builder
 * is bound to the Hilt builder interface the runtime's component managers ask for.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Only a namespace for the nested declarations; it is never instantiated.
   */
  private BaseApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Requests for the generic ActivityComponentBuilder resolve to ActivityC.Builder; the activity
     * component manager reaches it through the builder entry point that ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Included by SingletonC, so the root component is what starts each retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Resolved inside ActivityC, whose FragmentComponentBuilderEntryPoint supertype lets fragments
     * reach this builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Included by SingletonC, so services get their component straight from the application
     * component, with no activity in between.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Bound in ActivityC, so views built by this builder see activity-scoped bindings.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Included by ActivityRetainedC rather than ActivityC, so a ViewModel's component hangs off
     * the retained component and can see its bindings but none from ActivityC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Included by FragmentC, the only component that lists this builder module.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BackgroundMusicPlayerModule.class,
          CallScreenDatabaseModule.class,
          ClassicalMusicDatabaseModule.class,
          ExoPlayerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LiveWallpapersDatabaseModule.class,
          NetworkServiceModule.class,
          PurchasesDatabaseModule.class,
          RingtonesDatabaseModule.class,
          StickersDatabaseModule.class,
          UnitConverterDatabaseModule.class,
          UtilsModule.class,
          WallpapersDatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      DynamicModuleDependencies,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * No modules of its own, so apart from its builder it sees only what SingletonC provides; its
   * one injector serves ForegroundMusicService.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ForegroundMusicService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Each Builder in this file extends the Hilt interface that its builder module binds it to.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Retained child of SingletonC; the lifecycle and SavedStateHandle modules come from Hilt's
   * runtime, and the two entry points let the activity component manager obtain an ActivityC
   * builder and the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects ConsentActivity and MainActivity; the ViewModel-factory entry points back
   * getDefaultViewModelProviderFactory in their Hilt_ bases, and the fragment and view builder
   * entry points let child components be created from an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ConsentActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Created under ActivityC for views whose context is the activity itself; injects
   * PromoNotificationView and SectionChooser.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements PromoNotificationView_GeneratedInjector,
      SectionChooser_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the two dialog fragments and LanguagesFragment; being below ActivityC, fragment code
   * can use activity-scoped bindings too.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements DialogStillListening_GeneratedInjector,
      DialogWikipediaExternalData_GeneratedInjector,
      LanguagesFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
