/*
 * Turns off the shifting behavior of a Material BottomNavigationView by reflection. The menu view,
 * taken as the navigation view's first child, has its private boolean field mShiftingMode set to
 * false. Then every item view gets its checked state set again from its menu item, so each one
 * redraws under the new mode. If the field is missing or access is refused, the stack trace is
 * printed and the view is left as it was.
 */
package com.cylavo.geego.control.bottomNavigationMenu;

import android.annotation.SuppressLint;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView) {
        BottomNavigationMenuView bottomNavigationMenuView
                = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field mShiftingModle = bottomNavigationMenuView.getClass().getDeclaredField("mShiftingMode");
            mShiftingModle.setAccessible(true);
            mShiftingModle.setBoolean(bottomNavigationMenuView, false);
            mShiftingModle.setAccessible(false);
            for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
