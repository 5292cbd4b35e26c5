package com.landetor.classes.ui.customview;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the ViewC class of BaseApplication_HiltComponents; Hilt_SectionChooser calls it once.
 */
@OriginatingElement(
    topLevelClass = SectionChooser.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SectionChooser_GeneratedInjector {
  void injectSectionChooser(SectionChooser sectionChooser);
}
