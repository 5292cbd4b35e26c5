package com.landetor.classes.ui.customview;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the ViewC class of BaseApplication_HiltComponents; Hilt_PromoNotificationView calls it once.
 */
@OriginatingElement(
    topLevelClass = PromoNotificationView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PromoNotificationView_GeneratedInjector {
  void injectPromoNotificationView(PromoNotificationView promoNotificationView);
}
