/*
 * Lets a list report item clicks and ask whether a row is selected.
 */
package com.cylavo.geego.listener;

public interface CelebrityListDataView {
    void onClickItem(int position);

    boolean isSelected(int position);
}
