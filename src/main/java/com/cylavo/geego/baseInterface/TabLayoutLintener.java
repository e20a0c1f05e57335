package com.cylavo.geego.baseInterface;

/**
 * A tab was chosen (type = its position).
 */
public interface TabLayoutLintener {
    /**
     * Called once for each chosen tab, with that tab's position as type.
     */
    void onClickLintener(int type);
}
