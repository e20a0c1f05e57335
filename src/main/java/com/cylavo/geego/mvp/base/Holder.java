/*
 * Empty package-private class with no members or behavior.
 */
package com.cylavo.geego.mvp.base;

class Holder {
}
