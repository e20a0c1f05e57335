package com.cylavo.geego.mcalendarview;

/**
 * A convenience class to access fields in the R class that were generated based on XML files defined
 * in your application or library.
 *
 * This instance of BR provides access to fields in your module, or in libraries your module depends
 * on. If you want to access fields from other modules, use the BR class in that module.
 *
 * Fields defined in XML files are static variables that have [package].R.[kind].[name] as their
 * value. This convenience class provides access to the same static variables, but without knowing
 * the correct package name.
 */
public class BR {
  /**
   * Generated data binding id; _all is 0 and means every bindable property at once, not one field.
   */
  public static final int _all = 0;
}
