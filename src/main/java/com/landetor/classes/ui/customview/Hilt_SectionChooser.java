/*
 * Supplies the section chooser view's dependencies. Each constructor calls inject once the
 * ConstraintLayout constructor has returned. inject gets the generated component through a
 * ViewComponentManager that is made on first use, then passes the view, cast to SectionChooser, to
 * the generated injector. The injected flag keeps injection to at most one run per instance.
 */
package com.landetor.classes.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SectionChooser. Every constructor injects the view before the subclass body runs, from a view
 * component made from the component of the Hilt activity the view's context belongs to.
 */
public abstract class Hilt_SectionChooser extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before injecting, so a repeated call to inject returns early.
   */
  private boolean injected;

  /**
   * The constructors are package-private, so only subclasses in this package can construct the
   * base.
   */
  Hilt_SectionChooser(Context context) {
    super(context);
    inject();
  }

  Hilt_SectionChooser(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_SectionChooser(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_SectionChooser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Without fragment bindings, only bindings available outside fragments can be injected into
    // this view.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and kept, so the injector and generatedComponent share one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SectionChooser_GeneratedInjector) this.generatedComponent()).injectSectionChooser(UnsafeCasts.<SectionChooser>unsafeCast(this));
    }
  }
}
