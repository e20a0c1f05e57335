/*
 * Three click callbacks: typed with data, without arguments, and by task id.
 */
package com.cylavo.geego.baseInterface;

/**
 * The task card's buttons.
 */
public interface onClickLintener {
    void addOnClick(String type, Object data);

    void addOnClick();

    void addOnPrizeClick(String taskId);
}
