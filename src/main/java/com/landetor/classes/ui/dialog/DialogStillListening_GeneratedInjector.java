/*
 * Code that holds the fragment component only as an Object injects a DialogStillListening by
 * casting that component to this interface and calling its single method.
 */
package com.landetor.classes.ui.dialog;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the FragmentC class of BaseApplication_HiltComponents; Hilt_DialogStillListening calls it once.
 */
@OriginatingElement(
    topLevelClass = DialogStillListening.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogStillListening_GeneratedInjector {
  void injectDialogStillListening(DialogStillListening dialogStillListening);
}
