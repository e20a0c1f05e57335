/*
 * Declares an empty class with no fields or methods.
 */
package com.cylavo.geego.mvp.util;

public class GradientTextHelper {

}
