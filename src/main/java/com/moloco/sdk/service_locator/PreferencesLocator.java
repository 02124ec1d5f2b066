/*
 * Holds the SDK preferences, which case 28 builds over the moloco_sdk_preferences
 * SharedPreferences file.
 */
package com.moloco.sdk.service_locator;

import unnamed.LazyValue;

public abstract class PreferencesLocator {
   public static final LazyValue preferences;

   static {
      ServiceFactory preferencesFactory = new ServiceFactory(28);
      preferences = new LazyValue(preferencesFactory);
   }
}
