/*
 * Collects string constants for statistics events: event names, numbered keys and values, with no
 * behavior attached. Each Key_ value begins with the text of one Event_ constant, for example
 * Key_space003 is "space003" under Event_space "space". The one exception is Key_open001, whose
 * "open" prefix has no Event_ constant. Every field is a static final String literal, so the
 * compiler inlines it into callers, and changing a value means recompiling those callers.
 */
package com.cylavo.geego.bean.statevent;

public class StatEventConst {

    public final static String Event_empty = "";
    public final static String Event_space = "space";
    public final static String Event_workbench = "workbench";
    public final static String Event_login = "login";
    public final static String Event_issue = "issue";
    public final static String Event_share = "share";

    /**
     * Key numbers are zero-padded to three digits, so "space001" through "space007" sort in
     * numeric order even as plain text.
     */
    public final static String Key_space001 = "space001";
    public final static String Key_space002 = "space002";
    public final static String Key_space003 = "space003";
    public final static String Key_space004 = "space004";
    public final static String Key_space005 = "space005";
    public final static String Key_space006 = "space006";
    public final static String Key_space007 = "space007";
    /**
     * The padding keeps "workbench010" and "workbench011" after "workbench009" in text order.
     * Without it, "workbench10" would sort before "workbench9".
     */
    public final static String Key_workbench001 = "workbench001";
    public final static String Key_workbench002 = "workbench002";
    public final static String Key_workbench003 = "workbench003";
    public final static String Key_workbench004 = "workbench004";
    public final static String Key_workbench005 = "workbench005";
    public final static String Key_workbench006 = "workbench006";
    public final static String Key_workbench007 = "workbench007";
    public final static String Key_workbench008 = "workbench008";
    public final static String Key_workbench009 = "workbench009";
    public final static String Key_workbench010 = "workbench010";
    public final static String Key_workbench011 = "workbench011";
    public final static String Key_login001 = "login001";
    public final static String Key_login002 = "login002";
    public final static String Key_login003 = "login003";
    public final static String Key_login004 = "login004";
    public final static String Key_login005 = "login005";
    /**
     * issue keys run from "issue001" to "issue008" under Event_issue.
     */
    public final static String Key_issue001 = "issue001";
    public final static String Key_issue002 = "issue002";
    public final static String Key_issue003 = "issue003";
    public final static String Key_issue004 = "issue004";
    public final static String Key_issue005 = "issue005";
    public final static String Key_issue006 = "issue006";
    public final static String Key_issue007 = "issue007";
    public final static String Key_issue008 = "issue008";
    /**
     * share has the longest run of keys, from "share001" to "share014".
     */
    public final static String Key_share001 = "share001";
    public final static String Key_share002 = "share002";
    public final static String Key_share003 = "share003";
    public final static String Key_share004 = "share004";
    public final static String Key_share005 = "share005";
    public final static String Key_share006 = "share006";
    public final static String Key_share007 = "share007";
    public final static String Key_share008 = "share008";
    public final static String Key_share009 = "share009";
    public final static String Key_share010 = "share010";
    public final static String Key_share011 = "share011";
    public final static String Key_share012 = "share012";
    public final static String Key_share013 = "share013";
    public final static String Key_share014 = "share014";
    /**
     * The "open" prefix matches none of the Event_ constants above.
     */
    public final static String Key_open001 = "open001";

    /**
     * Value_1 is the String "1", not an int, so matching it needs equals on text.
     */
    public final static String Value_1 = "1";
    public final static String Value_empty = "";
}
