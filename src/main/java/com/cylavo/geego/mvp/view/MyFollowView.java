/*
 * Declares no methods of its own and inherits only what BaseView has.
 */
package com.cylavo.geego.mvp.view;

import com.cylavo.geego.base.BaseView;

public interface MyFollowView extends BaseView {
}
