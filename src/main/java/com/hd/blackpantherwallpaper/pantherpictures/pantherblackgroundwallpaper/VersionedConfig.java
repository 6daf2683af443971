package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

/**
 * Holder of a long and a RemoteConfig, with public fields and no behaviour.
 */
public class VersionedConfig
{
    public long cucumber;
    public RemoteConfig vanajit;
}
