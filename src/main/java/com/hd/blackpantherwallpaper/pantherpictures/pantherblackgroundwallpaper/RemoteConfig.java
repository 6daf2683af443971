/*
 * Holds fields that Gson fills from cached JSON; smtp reads only entity41 from it.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

public class RemoteConfig {

    public String entity11, entity12, entity21, entity22, entity31, entity32, entity41, entity42, eats, katy, classical, findlaw;
    public long chimney, pneumatic, cobb, forrest, counseling;

}
