package com.cylavo.geego.mvp.activity;

/**
 * The space home page editor: HomePageOgActivity, which reads the same extras ("focusIndexId",
 * "readOnly"), under the name its callers start.
 */
public class HomePageActivity extends HomePageOgActivity {
}
